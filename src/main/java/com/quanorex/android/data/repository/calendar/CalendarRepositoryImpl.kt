/*
 * Adapts the calendar data source to the domain repository: permission checks pass straight
 * through, calendars read from the data source are converted to domain models, and writes convert
 * the target calendar and every event to data models before handing them on in one call.
 */
package com.quanorex.android.data.repository.calendar

import com.quanorex.android.data.datasource.calendar.CalendarDataSource
import com.quanorex.android.data.datasource.calendar.mapper.toDomain
import com.quanorex.android.data.datasource.calendar.mapper.toData
import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel
import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import javax.inject.Inject

internal class CalendarRepositoryImpl @Inject constructor(
    private val dataSource: CalendarDataSource
) : CalendarRepository {
    override fun hasPermissions(): Boolean = dataSource.hasPermissions()
    override fun getAvailableCalendars(): List<CalendarDomainModel> = dataSource
        .getAvailableCalendars()
        .map { it.toDomain() }

    override fun addEventsToCalendar(
        calendar: CalendarDomainModel,
        events: List<EventDomainModel>
    ) {
        // Events are mapped in list order, and an empty list is still forwarded to the data
        // source.
        dataSource.addEventsToCalendar(calendar.toData(), events.map { it.toData() })
    }
}
