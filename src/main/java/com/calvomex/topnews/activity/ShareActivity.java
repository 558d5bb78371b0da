package com.calvomex.topnews.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Base of the screens that share: subclasses override dealShareResultEvent to act on a finished
 * share, and page scripts copy slogans through toCopy.
 */
public abstract class ShareActivity extends GiftAndActionActivity {

    /**
     * Called once a share has gone out; the base does nothing.
     */
    protected void dealShareResultEvent() {

    }

    /**
     * Puts text on the clipboard and tells the user; empty text is ignored.
     */
    protected void toCopy(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("slogan", content));
        call2UserWithImage(0, "复制成功");
    }
}
