/*
 * Fetches the user's bookings from the check-in repository and, when that call succeeds, records
 * the import time flag and starts one background import per booking, with each order saved to the
 * local database. Each import is fire-and-forget, so the use case finishes before any import
 * completes, and it reports success whatever happens to the fetch or the imports.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTimeFlagImportOrderPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CallUserBookingsUseCase @Inject constructor(
    private val setTimeFlagImportOrderPreferenceUseCase: SetTimeFlagImportOrderPreferenceUseCase,
    private val checkInRepository: CheckInRepository,
    private val getImportOrderUseCase: GetImportOrderUseCase,
) : UseCase<Unit, Unit>() {

    override suspend fun buildUseCase(input: Unit): Either<Unit, IberiaError> {
        // If the fetch fails, the flag is not set and no import starts; with an empty list the
        // flag is still set.
        checkInRepository.getUserBookings().onSuccess { userBookings ->
            setTimeFlagImportOrderPreferenceUseCase()
            // Each booking is imported in the background; failures are ignored
            userBookings.forEach {
                // Each import runs on a new MainScope with the IO dispatcher and is never awaited
                // here.
                MainScope().launch(Dispatchers.IO) {
                    getImportOrderUseCase.execute(
                        GetImportOrderUseCase.Input(
                            locator = it.locator,
                            surname = it.surname,
                            savedToLocalDataBase = true
                        )
                    ).getDataOrNull()
                }
            }

        }
        return eitherSuccess(Unit)
    }

}
