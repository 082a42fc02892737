/*
 * Parses story text positions case-insensitively into INLINE, OUTSIDE_RIGHT or UNDEFINED, where
 * the literal text "undefined" gives UNDEFINED while null or unknown text gives null.
 */
package com.calbedex.android_sdk.shared

import java.util.Locale

internal enum class StoryTextPosition(val pos: String) {
    UNDEFINED("undefined"),
    INLINE("inline"),
    OUTSIDE_RIGHT("outside_right");

    companion object {
        fun parse(pos: String?): StoryTextPosition? =
            when (pos?.lowercase(Locale.ROOT)) {
                INLINE.pos -> INLINE
                OUTSIDE_RIGHT.pos -> OUTSIDE_RIGHT
                UNDEFINED.pos -> UNDEFINED
                else -> null
            }
    }
}
