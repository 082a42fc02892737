/*
 * Synchronous contract for adding events to a calendar, listing the available calendars and
 * checking permissions. The calendar argument to addEventsToCalendar may be null.
 */
package com.quanorex.android.domain.repository.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel

interface CalendarRepository {
    fun addEventsToCalendar(calendar: CalendarDomainModel?, events: List<EventDomainModel>)
    fun getAvailableCalendars(): List<CalendarDomainModel>
    fun hasPermissions(): Boolean
}
