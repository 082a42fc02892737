package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ImpressionEntry (not in the tree): only what the package's own files call. */
public final class ImpressionEntry {
    private final String id;
    private final double threshold;
    private final boolean transientEntry;
    private ViewRef ref;
    private long startTime;
    private long visibleTime;
    private long duration;
    private boolean interacted;

    public ImpressionEntry(String id, ViewRef ref, double threshold, boolean transientEntry) {
        this.id = id;
        this.ref = ref;
        this.threshold = threshold;
        this.transientEntry = transientEntry;
    }

    public final String getId() { return id; }
    public final ViewRef getRef() { return ref; }
    public final void setRef(ViewRef ref) { this.ref = ref; }
    public final double getThreshold() { return threshold; }
    public final boolean isTransient() { return transientEntry; }
    public final void markInteracted() { interacted = true; }
    public final long getStartTime() { return startTime; }
    public final long getVisibleTime() { return visibleTime; }

    public final void setVisibleTime(long time) {
        visibleTime = time;
        if (time > 0 && startTime == 0) {
            startTime = time;
        } else if (time == 0) {
            startTime = 0;
        }
    }

    public final void setDuration(long duration) { this.duration = duration; }
    public final long getDuration() { return duration; }
    public final boolean isReportable() { return duration > 0 || interacted; }
}
