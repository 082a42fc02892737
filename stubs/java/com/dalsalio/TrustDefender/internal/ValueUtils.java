package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal ValueUtils (not in the tree): only what the package's own files call. */
import java.util.Map;

final class ValueUtils {
    /** Puts the value under key unless it is null or empty; masked values keep only their length. */
    static void putValue(String value, boolean doMask, String key, Map map) {
        if (value == null || value.isEmpty()) return;
        map.put(key, doMask ? String.valueOf(value.length()) : value);
    }
}
