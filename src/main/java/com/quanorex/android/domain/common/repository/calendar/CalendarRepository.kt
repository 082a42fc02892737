/*
 * Declares plain, non-suspending calendar access: checking permissions, listing available
 * calendars, and adding a batch of events to one chosen calendar. None of its methods return a
 * Result.
 */
package com.quanorex.android.domain.common.repository.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel

interface CalendarRepository {
    fun hasPermissions(): Boolean
    fun getAvailableCalendars(): List<CalendarDomainModel>
    fun addEventsToCalendar(calendar: CalendarDomainModel, events: List<EventDomainModel>)
}
