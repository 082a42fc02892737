package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal MainThreadRunner (not in the tree): only what the package's own files call. */
public interface MainThreadRunner {
    void runAsync(Runnable runnable);
    void runDelayed(Runnable runnable, int delayMs);
    void runNow(Runnable runnable);
    void runAfter(Runnable runnable, int delayMs);
}
