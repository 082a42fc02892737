/*
 * Defines what the data layer needs from the device calendar: checking access, listing calendars,
 * and inserting events into one chosen calendar.
 */
package com.quanorex.android.data.datasource.calendar

import com.quanorex.android.data.datasource.calendar.model.CalendarDataModel
import com.quanorex.android.data.datasource.calendar.model.EventDataModel

interface CalendarDataSource {
    fun hasPermissions(): Boolean
    fun getAvailableCalendars(): List<CalendarDataModel>
    fun addEventsToCalendar(calendar: CalendarDataModel, events: List<EventDataModel>)
}
