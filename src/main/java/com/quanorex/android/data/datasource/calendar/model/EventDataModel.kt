/*
 * Holds one event to insert; a null description or location is left out of the inserted row.
 */
package com.quanorex.android.data.datasource.calendar.model

data class EventDataModel(
    val title: String,
    val description: String?,
    val location: String?,
    val timeZoneId: String,
    val startDateMillis: Long,
    val endDateMillis: Long
)
