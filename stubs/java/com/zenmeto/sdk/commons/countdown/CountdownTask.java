// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.countdown.CountdownTask (not in the tree, not served):
// a timer task its screens schedule once a second; each run takes a second off the given duration (in
// milliseconds) and tells the listener, and at zero it reports the timeout once and cancels itself. While
// paused, runs are skipped.
package com.zenmeto.sdk.commons.countdown;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public interface CountdownListener {
        default void onTick(long millisUntilFinished) { }

        void onTimeout();
    }

    private final CountdownListener listener;
    private long remaining;
    private volatile boolean paused;

    public CountdownTask(long durationMillis, CountdownListener listener) {
        this.remaining = durationMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (paused) return;
        if (remaining <= 0) {
            cancel();
            listener.onTimeout();
            return;
        }
        listener.onTick(remaining);
        remaining -= 1000;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
