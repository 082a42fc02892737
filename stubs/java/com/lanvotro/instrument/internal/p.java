package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class p, not in the tree: only what the package's own files call. */
final class p {
    static class b {
    }

    static final class a_2 extends b {
        final Object node;
        final boolean isVisible;

        a_2(Object node, boolean isVisible) {
            this.node = node;
            this.isVisible = isVisible;
        }
    }
}
