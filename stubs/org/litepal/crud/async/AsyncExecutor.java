/*
 * Stand-in for LitePal's org.litepal.crud.async.AsyncExecutor (LitePal is not served): runs the
 * database work of an *Async call on one worker thread, so async calls keep their order, and hands
 * the result to the listener on the main thread, whether listen() comes before or after the work
 * ends.
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutor {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "litepal-async");
        thread.setDaemon(true);
        return thread;
    });

    private Object listener;
    private Object result;
    private boolean done;

    public void submit(final Callable<?> work) {
        WORKER.execute(() -> {
            Object r = null;
            try {
                r = work.call();
            } catch (Exception e) {
                Log.e("LitePal", "async database work failed", e);
            }
            final Object finished = r;
            new Handler(Looper.getMainLooper()).post(() -> finish(finished));
        });
    }

    private synchronized void finish(Object r) {
        result = r;
        done = true;
        if (listener != null) deliver(listener, result);
    }

    protected synchronized void setListener(final Object l) {
        listener = l;
        if (done) {
            final Object r = result;
            new Handler(Looper.getMainLooper()).post(() -> deliver(l, r));
        }
    }

    /** Calls the listener with the work's result (null when the work failed). */
    protected abstract void deliver(Object listener, Object result);
}
