/*
 * Asks the calendar repository whether calendar permissions are granted and returns its answer as
 * is, without requesting them.
 */
package com.quanorex.android.domain.common.useCases.calendar

import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class HasCalendarPermissionsUseCase @Inject constructor(
    private val repository: CalendarRepository
) : UseCaseInterface {

    operator fun invoke(): Boolean {
        return repository.hasPermissions()
    }
}
