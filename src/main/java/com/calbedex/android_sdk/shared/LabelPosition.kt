/*
 * Parses "in" or "out" after root-locale lowercasing, so "IN" also matches; null or other text
 * gives null.
 */
package com.calbedex.android_sdk.shared

import java.util.Locale

internal enum class LabelPosition(val pos: String) {
    IN("in"),
    OUT("out");

    companion object {
        fun parse(pos: String?): LabelPosition? =
            when (pos?.lowercase(Locale.ROOT)) {
                IN.pos -> IN
                OUT.pos -> OUT
                else -> null
            }
    }
}
