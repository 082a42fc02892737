package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal Clock (not in the tree): only what the package's own files call. */
public interface Clock {
    long now();
}
