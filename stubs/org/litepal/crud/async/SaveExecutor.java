/* Stand-in for LitePal's org.litepal.crud.async.SaveExecutor (LitePal is not served). */
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor {

    /**
     * Only attaches the callback here; LitePal's listen also starts the work.
     */
    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected void deliver(Object listener, Object result) {
        ((SaveCallback) listener).onFinish(Boolean.TRUE.equals(result));
    }
}
