/*
 * Holds at most one pending article push and routes push payloads. sendPushMessage parses JSON
 * into a JpushModel on the main thread. Unless the platform value is "1", an article push (type
 * "0") is opened or stored, and a page push (type "1") is posted on the default EventBus. An
 * article push opens its screen when OnlineConfiguration reports the main activity exists.
 * Otherwise it is saved for msgIsAble and getRemoveMsg, and lunchAPP is called.
 */
package com.calvomex.topnews.manage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calvomex.topnews.activity.Action1Activity;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.SimpleNewsContentActivity;
import com.calvomex.topnews.model.JpushModel;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SafeObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgManage {

    //实例对象
    private static MsgManage instance;
    private List<JpushModel> mJpushModelist;
    /**
     * Captured from the main looper so runOnUiThread can tell whether it is already on the main
     * thread.
     */
    private final Handler mainHandler;
    private final Thread mainThread;

    private MsgManage() {
        Looper mainLooper = Looper.getMainLooper();
        mainThread = mainLooper.getThread();
        mainHandler = new Handler(mainLooper);
        mJpushModelist = new ArrayList<>();
    }

    /**
     * Creates the single instance lazily, taking the lock only while none exists yet.
     */
    public static MsgManage getInstance() {
        if (instance == null) {
            synchronized (MsgManage.class) {
                if (instance == null) {
                    instance = new MsgManage();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the action inline on the main thread; from any other thread it is queued on the main
     * looper and runs later.
     */
    private  void runOnUiThread(Runnable action) {
        if (Thread.currentThread() != mainThread) {
            mainHandler.post(action);
        } else {
            action.run();
        }
    }

    /**
     * 保存文章信息
     * @param msg
     */
    public  void SaveMsg(JpushModel msg) {
        // Clearing first keeps only the most recent message.
        mJpushModelist.clear();
        mJpushModelist.add(msg);
    }
    /**
     * 保存文章信息
     * @param msg
     */
    public  void saveMsgOrLunchApp(Context context, JpushModel msg) {
        if (OnlineConfiguration.getInstance().isMainActivityisexisted()) {
            jump2SimpleNews(context,msg.getArticleid(),msg.getModel(),msg.getTitleurl(),"1");
        } else {
            SaveMsg(msg);
            lunchAPP(context);
        }

    }

    /**
     * 获取
     * @return
     */
    public JpushModel getRemoveMsg() {
        // Throws IndexOutOfBoundsException on an empty list, so callers check msgIsAble first.
        return mJpushModelist.remove(0);
    }
    /**
     * 获取
     * @return
     */
    public boolean msgIsAble() {
        return !mJpushModelist.isEmpty();
    }

    /**
     * "page" with a non-empty url opens ActionActivity and "pagefull" opens Action1Activity.
     * Anything else, including "page" with an empty url, opens SimpleNewsContentActivity with
     * articleid, model and cType. Here cType only picks the log label and is passed on.
     */
    public  void jump2SimpleNews(final Context context, String articleid, String model, String url, String cType) {
            XLog.i("网页跳转,跳转类型="+getJumpType(cType));
            if ("page".equals(model) && !TextUtils.isEmpty(url))
                context.startActivity(ActionActivity.getNewIntent(context ,url));//跳转到网页
            else if ("pagefull".equals(model) && !TextUtils.isEmpty(url))
                context.startActivity(Action1Activity.getIntent(context,url));//跳转到网页
            else
                context.startActivity(SimpleNewsContentActivity.getIntent(context, articleid,model,cType));
    }

    /**
     * Maps "0", "1" and "2" to log labels; any other value, null included, gets the fallback
     * label.
     */
    private String getJumpType(String type) {
        if ("0".equals(type)) {
            return "相关推荐";
        } else if ("1".equals(type)) {
            return "推送";

        } else if ("2".equals(type)) {
            return "历史记录";
        } else {

            return "为止错误";
        }

    }

    public void lunchAPP(Context context) {
    }


    public  void sendPushMessage(Context context, String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    JpushModel jpushData = gson.fromJson(data, JpushModel.class);
                    // Goes on only when parsing gave an object and the platform value, read
                    // through getSafeString with default "1", is not "1". The push type is read
                    // the same way with default "0".
                    if (jpushData != null && !"1".equals(SafeObjectUtils.getSafeString(jpushData.getPushPlatform(), "1"))) {
                        if ("0".equals(SafeObjectUtils.getSafeString(jpushData.getPushtype(), "0"))) {//推送文章
                            getInstance().saveMsgOrLunchApp(context,jpushData);
                        } else if ("1".equals(jpushData.getPushtype())) {//网页推送
                            EventBus.getDefault().post(jpushData);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught and logged; other exceptions propagate out of
                    // the posted runnable.
                    XLog.e(e.toString());
                }
            }
        });

    }
}
