package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ActivityTracker (not in the tree): only what the package's own files call. */
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker {
    public static class TrackedItem {
    }

    public interface Config {
        boolean isEnabled();
    }

    final List<TrackedItem> trackedItems = new CopyOnWriteArrayList<>();
    final Timer timer = new Timer(true);
    final Config config;

    public ActivityTracker(Config config) {
        this.config = config;
    }

    void process(TrackedItem item) {
    }

    void stopTracking() {
    }
}
