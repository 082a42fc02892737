/*
 * Links widget layout kinds to LinearLayoutManager orientations in both directions, with carousel
 * horizontal and grid vertical.
 */
package com.calbedex.android_sdk.shared

import androidx.recyclerview.widget.LinearLayoutManager

enum class WidgetType(val value: String) {
    CAROUSEL("carousel"),
    GRID("grid");

    fun toOrientation() =
        if (this.name == CAROUSEL.name) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }

    companion object {
        /**
         * Any orientation other than HORIZONTAL maps to GRID.
         */
        fun fromOrientation(orientation: Int): WidgetType =
            if (orientation == LinearLayoutManager.HORIZONTAL) CAROUSEL else GRID

        /**
         * Only the exact string "carousel" gives CAROUSEL and null gives null; other text, such as
         * "list", becomes GRID.
         */
        fun parse(value: String?): WidgetType? =
            when (value) {
                CAROUSEL.value -> CAROUSEL
                null -> null
                else -> GRID
            }
    }
}
