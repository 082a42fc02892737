/*
 * Posts runnables to an Android Handler after a fixed delay, with at most one post from this
 * runner pending at a time: schedule removes the previous post before adding the new one, and
 * cancel removes the last post.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;

public final class DelayedRunner {
    private final Handler handler;
    private final int delayMs;
    // last scheduled runnable, null until something is scheduled
    private MainThreadScheduler.ScheduledRunnable pending;

    public DelayedRunner(Handler handler, int delayMs) {
        this.handler = handler;
        this.delayMs = delayMs;
    }

    public final void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }

    public final void schedule(Runnable runnable) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }

        // A new wrapper object is stored so a later cancel or schedule can pass this exact
        // instance to removeCallbacks; pending is never reset, so cancelling after the run removes
        // nothing.
        pending = new MainThreadScheduler.ScheduledRunnable(runnable);
        handler.postDelayed(pending, delayMs);
    }
}
