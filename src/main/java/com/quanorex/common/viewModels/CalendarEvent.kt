/*
 * One calendar entry, with its start and end held as epoch milliseconds.
 */
package com.quanorex.common.viewModels

data class CalendarEvent(
    val title: String,
    val description: String?,
    val startDateMilis: Long,
    val endDateMilis: Long,
    val location: String?
)
