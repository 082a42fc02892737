/*
 * Reports whether calendar permissions are held by returning the repository's hasPermissions
 * answer unchanged, as a plain Boolean.
 */
package com.quanorex.android.domain.useCases.calendar

import com.quanorex.android.domain.repository.calendar.CalendarRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class HasCalendarPermissionsUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    operator fun invoke(): Boolean {
        return repository.hasPermissions()
    }
}
