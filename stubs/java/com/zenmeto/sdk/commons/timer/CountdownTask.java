// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.timer.CountdownTask (not in the tree, not served):
// a timer task its screens schedule once a second; each run takes a second off the given duration (in
// milliseconds) and tells the listener the time left and the seconds elapsed, and at zero it reports the
// timeout once and cancels itself. While paused, runs are skipped.
package com.zenmeto.sdk.commons.timer;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public interface CountdownListener {
        default void onTick(long millisUntilFinished) { }

        default void onElapsedTime(long seconds) { }

        void onTimeout();
    }

    private final CountdownListener listener;
    private long remaining;
    private long elapsedSeconds;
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
        listener.onElapsedTime(elapsedSeconds++);
        remaining -= 1000;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
