package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class ds, not in the tree: only what the package's own files call. */
class ds {
}
