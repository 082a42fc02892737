package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal LogTags (not in the tree): only what the package's own files call. */
final class LogTags {
    static String forClass(Class<?> c) { return c.getSimpleName(); }
    static String tagFor(Class<?> c) { return c.getSimpleName(); }
    static void log(String tag, String message) { }
    static void error(String tag, String message) { }
    static void logError(String tag, String message, Throwable t) { }
}
