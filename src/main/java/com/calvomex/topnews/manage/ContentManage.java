/*
 * Keeps at most three open NewsContentActivity instances. Each one started is appended, and when a
 * fourth arrives the oldest is removed and finished if it is still alive.
 */
package com.calvomex.topnews.manage;

import com.calvomex.topnews.activity.NewsContentActivity;

import java.util.ArrayList;
import java.util.List;

public class ContentManage {
    private static ContentManage contentManage;
    private List<NewsContentActivity> mActivitys;

    private ContentManage() {
        mActivitys = new ArrayList<>();
    }

    public final static ContentManage getInstance() {
        if (contentManage == null) {
            contentManage = new ContentManage();
        }
        return contentManage;
    }

    public void startActivity(NewsContentActivity na) {
        // An already finishing activity is skipped, yet the size check below still runs.
        if (!na.isFinishing())
            mActivitys.add(na);
        if (mActivitys.size() > 3) {
            NewsContentActivity remove = mActivitys.remove(0);
            if (!remove.isFinishing())
                remove.finish();
        }
    }

    /**
     * Removes the first entry equal to na; breaking right after the removal stops the for-each
     * from going on over the changed list.
     */
    public void destoryActivity(NewsContentActivity na) {
        for (NewsContentActivity ac : mActivitys) {
            if (ac.equals(na)) {
                mActivitys.remove(ac);
                break;
            }
        }
    }
}
