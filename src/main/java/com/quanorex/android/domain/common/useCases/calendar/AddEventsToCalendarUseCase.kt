/*
 * Adds a list of events to one chosen calendar by handing both straight to the calendar
 * repository.
 */
package com.quanorex.android.domain.common.useCases.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel
import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class AddEventsToCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    /**
     * Nothing is returned, so the caller learns nothing here about whether the write succeeded,
     * and an empty list is passed on as well.
     */
    operator fun invoke(calendar: CalendarDomainModel, events: List<EventDomainModel>) {
        repository.addEventsToCalendar(calendar, events)
    }
}
