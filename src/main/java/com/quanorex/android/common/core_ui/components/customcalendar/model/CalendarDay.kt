/*
 * Data for one calendar cell, where a blank dayNumber marks padding and status and loading can be
 * changed.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

import com.quanorex.android.common.core_ui.utils.UiText

data class CalendarDay(
    val dayNumber: String,
    val dayLowestPrice: UiText?,
    val isPriceNotAvailable: Boolean = false,
    var status: DaySelectedStatus,
    val isBestPrice: Boolean = false,
    var loading: Boolean = false
)
