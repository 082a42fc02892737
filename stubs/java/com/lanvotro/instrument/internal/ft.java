package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class ft, not in the tree: only what the package's own files call. */
/** The SDK core is not here: its collector drops what it is given. */
final class ft {
    private static final ft instance = new ft();
    private final gd collector = new gd() {
        @Override
        public void a(fx transition) {
        }

        @Override
        public void b(fx transition) {
        }
    };

    static ft a() { return instance; }

    final gd W() { return collector; }
}
