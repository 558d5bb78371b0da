/*
 * A Toast subclass that only passes the context on to Toast.
 */
package com.calvomex.topnews.dialog;

import android.content.Context;
import android.widget.Toast;

public class PromptyProfitToast extends Toast {
    public PromptyProfitToast(Context context) {
        super(context);
    }
}
