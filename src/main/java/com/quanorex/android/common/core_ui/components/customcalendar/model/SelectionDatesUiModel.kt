/*
 * A selected date range whose end date is optional (nullable).
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

import java.time.LocalDate

data class SelectionDatesUiModel(
    val selectionFrom: LocalDate,
    val selectionTo: LocalDate?
)
