/*
 * Returns the calendars that the repository reports as available, passing its list through
 * unchanged with no filtering or sorting of its own.
 */
package com.quanorex.android.domain.useCases.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.repository.calendar.CalendarRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetCalendarsUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    operator fun invoke(): List<CalendarDomainModel> {
        return repository.getAvailableCalendars()
    }
}
