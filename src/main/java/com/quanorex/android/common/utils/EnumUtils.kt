/*
 * Parses an enum constant by its exact name. Null or unknown names fall back to the default or to
 * null.
 */
package com.quanorex.android.common.utils

inline fun <reified T : Enum<T>> enumValueOrDefault(value: String?, default: T): T {
    return try {
        value?.let { enumValueOf<T>(it) } ?: default
    } catch (_: IllegalArgumentException) {
        default
    }
}

inline fun <reified T : Enum<T>> enumValueOrNull(value: String?): T? {
    return try {
        value?.let { enumValueOf<T>(it) }
    } catch (_: IllegalArgumentException) {
        null
    }
}
