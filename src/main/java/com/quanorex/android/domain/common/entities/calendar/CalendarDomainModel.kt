/*
 * Plain immutable value pairing a calendar's numeric id with its name.
 */
package com.quanorex.android.domain.common.entities.calendar

data class CalendarDomainModel(
    val id: Int,
    val name: String
)
