package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class gd, not in the tree: only what the package's own files call. */
interface gd {
    void a(fx transition);

    void b(fx transition);
}
