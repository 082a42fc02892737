package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class k, not in the tree: only what the package's own files call. */
import java.lang.reflect.Field;

/** Watching a Compose state field needs the SDK's snapshot observer, which is not here: nothing is reported. */
final class k {
    interface Listener {
        void onChanged(Object value);
    }

    static void a(Object target, Field field, Listener listener) {
    }
}
