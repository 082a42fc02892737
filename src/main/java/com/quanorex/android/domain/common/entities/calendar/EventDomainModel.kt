/*
 * Immutable event value; description and location may be null, times are Long milliseconds.
 */
package com.quanorex.android.domain.common.entities.calendar

data class EventDomainModel(
    val title: String,
    val description: String?,
    val location: String?,
    val timeZoneId: String,
    val startDateMillis: Long,
    val endDateMillis: Long
)
