/* Stand-in for LitePal's org.litepal.crud.callback.SaveCallback (LitePal is not served). */
package org.litepal.crud.callback;

public interface SaveCallback {

    void onFinish(boolean success);
}
