package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ActivityState (not in the tree): only what the package's own files call. */
public final class ActivityState {
    private static volatile boolean stopped = false;

    public static boolean isStopped() { return stopped; }

    static void setStopped(boolean value) { stopped = value; }
}
