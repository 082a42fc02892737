/*
 * Parses widget experience strings; only the exact text "SHORTS" selects SHORTS, and everything
 * else, null included, falls back to STORY.
 */
package com.calbedex.android_sdk.shared

enum class WidgetExperienceType(val value: String) {
    STORY("STORY"),
    SHORTS("SHORTS");

    companion object {
        fun parse(value: String?): WidgetExperienceType =
            when (value) {
                SHORTS.value -> SHORTS
                else -> STORY
            }
    }
}
