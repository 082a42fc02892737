/*
 * Timer task that runs the tracker's process step on each tracked item. Once the tracker's config
 * is disabled or ActivityState reports stopped, it cancels the timer, stops tracking and clears
 * the items.
 */
package com.lanvotro.instrument.internal;

import java.util.TimerTask;

final class ResetTimerTask extends TimerTask {
    private ActivityTracker tracker;

    ResetTimerTask(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        try {
            for (ActivityTracker.TrackedItem item : this.tracker.trackedItems) {
                this.tracker.process(item);
            }
            if (!this.tracker.config.isEnabled() || ActivityState.isStopped()) {
                this.tracker.timer.cancel();
                this.tracker.stopTracking();
                this.tracker.trackedItems.clear();
            }
        } catch (Throwable th) {
        }
    }
}
