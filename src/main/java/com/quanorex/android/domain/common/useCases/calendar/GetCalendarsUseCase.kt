/*
 * Fetches the calendars that the repository reports as available and returns that list untouched.
 */
package com.quanorex.android.domain.common.useCases.calendar

import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetCalendarsUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    /**
     * No filtering or sorting happens here, so the repository's list comes back as given, even
     * when it is empty.
     */
    operator fun invoke(): List<CalendarDomainModel> {
        return repository.getAvailableCalendars()
    }
}
