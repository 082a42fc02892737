package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class eo, not in the tree: only what the package's own files call. */
import java.util.Set;

/** Session settings are passed to the SDK core, which is not here: they are kept only. */
final class eo {
    static volatile boolean enabled;
    static volatile Set<String> tags;
    static volatile String label;

    static void a(boolean value) { enabled = value; }

    static void a(Set<String> value) { tags = value; }

    static void a(String value) { label = value; }
}
