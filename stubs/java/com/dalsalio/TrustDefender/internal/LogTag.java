package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal LogTag (not in the tree): only what the package's own files call. */
final class LogTag {
    static String of(Class<?> c) { return c.getSimpleName(); }
}
