package com.quanorex.android.data.datasource.calendar.model

/**
 * A device calendar as the calendar provider lists it: its row id and name.
 */
data class CalendarDataModel(
    val id: Int,
    val name: String
)
