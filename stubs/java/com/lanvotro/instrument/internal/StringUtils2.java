package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal StringUtils2 (not in the tree): only what the package's own files call. */
import java.util.regex.Pattern;

public final class StringUtils2 {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    /** True when the pattern matches the text; an invalid pattern is compared as plain text. */
    public static boolean matches(String text, String pattern) {
        try {
            return Pattern.compile(pattern).matcher(text).find();
        } catch (Throwable t) {
            return text.contains(pattern);
        }
    }
}
