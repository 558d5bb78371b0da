/* Stand-in for LitePal's org.litepal.crud.async.UpdateOrDeleteExecutor (LitePal is not served). */
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor {

    /**
     * Only attaches the callback here; LitePal's listen also starts the work.
     */
    public void listen(UpdateOrDeleteCallback callback) {
        setListener(callback);
    }

    @Override
    protected void deliver(Object listener, Object result) {
        ((UpdateOrDeleteCallback) listener).onFinish(result == null ? 0 : (Integer) result);
    }
}
