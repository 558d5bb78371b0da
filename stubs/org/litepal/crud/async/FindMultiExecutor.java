/* Stand-in for LitePal's org.litepal.crud.async.FindMultiExecutor (LitePal is not served). */
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;

public class FindMultiExecutor extends AsyncExecutor {

    /**
     * Only attaches the callback here; LitePal's listen also starts the work.
     */
    public void listen(FindMultiCallback callback) {
        setListener(callback);
    }

    @Override
    protected void deliver(Object listener, Object result) {
        ((FindMultiCallback) listener).onFinish(result == null ? new ArrayList<>() : (List<?>) result);
    }
}
