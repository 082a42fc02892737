/*
 * Deletes cached flight info keyed by a locator and a surname through the preferences repository,
 * then reports plain success.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class RemoveFlightInfoDataFromCache @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCase<RemoveFlightInfoDataFromCache.Input, Unit>() {

    /**
     * The locator and surname are passed to the repository in this order.
     */
    data class Input(val locator: String, val surname: String)

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        preferencesRepository.removeFlightInfoDataFromCache(input.locator, input.surname)
        /**
         * Success is returned whenever the repository call returns; this body never builds a
         * failure.
         */
        return eitherSuccess(Unit)
    }
}
