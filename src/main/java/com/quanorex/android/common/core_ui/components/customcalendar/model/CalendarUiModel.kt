/*
 * Bundles the calendar state: the months to draw, the selected range, an optional scroll target
 * and a top-day flag.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

import java.time.LocalDate

data class CalendarUiModel(
    val calendarYear: List<CalendarMonth> = emptyList(),
    val selectionDates: SelectionDatesUiModel? = null,
    val calendarScrollTo: LocalDate? = null,
    val showTopDay: Boolean = true
)
