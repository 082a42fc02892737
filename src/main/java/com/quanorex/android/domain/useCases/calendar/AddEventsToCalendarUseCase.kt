/*
 * Adds a list of events to a given calendar by passing both, unchanged, to the injected
 * CalendarRepository, with no checks of its own.
 */
package com.quanorex.android.domain.useCases.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel
import com.quanorex.android.domain.repository.calendar.CalendarRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class AddEventsToCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    operator fun invoke(
        calendar: CalendarDomainModel,
        events: List<EventDomainModel>
    ) {
        // The call returns nothing, so a caller learns of a problem only if the repository throws.
        repository.addEventsToCalendar(calendar, events)
    }
}
