package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class gq, not in the tree: only what the package's own files call. */
interface gq<T> {
    p.b a(boolean isVisible);

    Object a();

    gq<?> b();

    Object c();
}
