/*
 * Parses a nullable string into an enum constant by exact, case-sensitive name, and returns a
 * default or null instead of throwing.
 */
package com.quanorex.android.common.common.utils

/**
 * For an enum with constant MEAL, "meal" returns default, because enumValueOf matches names
 * exactly.
 */
inline fun <reified T : Enum<T>> enumValueOrDefault(value: String?, default: T): T =
    value?.let {
        try {
            enumValueOf<T>(value)
        } catch(e: IllegalArgumentException) {
            default
        }
    } ?: default

/**
 * Both a null input and an unknown name give null.
 */
inline fun <reified T : Enum<T>> enumValueOrNull(value: String?): T? =
    value?.let {
        try {
            enumValueOf<T>(value)
        } catch(e: IllegalArgumentException) {
            null
        }
    }
