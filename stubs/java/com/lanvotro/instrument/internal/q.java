package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class q, not in the tree: only what the package's own files call. */
final class q {
    /** Whether navigation tracking is on; off here. */
    static boolean d() {
        return false;
    }
}
