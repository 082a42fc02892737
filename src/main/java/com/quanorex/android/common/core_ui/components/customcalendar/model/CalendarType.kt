/*
 * Selection modes, single date or range, each with an integer code.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

enum class CalendarType(val type: Int) {
    ONE_DATE_SELECTION(1), RANGE_SELECTION(2)
}
