/*
 * Saves a frequent companion by passing the request to the repository and turning its result into
 * the Either returned through the UseCase base class.
 */
package com.quanorex.android.domain.user.companions.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest
import javax.inject.Inject

class SaveFrequentCompanionUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository
) : UseCase<SaveFrequentCompanionUseCase.Input, Unit>() {

    data class Input(val request: SaveFrequentCompanionCloudRequest)

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * Each fold lambda returns straight out of buildUseCase, which compiles only because fold
         * is inline; the failure is cast to IberiaError, so the repository must fail with that
         * type.
         */
        frequentCompanionsRepository.saveFrequentCompanion(input.request)
            .fold(
                onSuccess = { return eitherSuccess(it) },
                onFailure = { return eitherFailure(it as IberiaError) }
            )
    }
}
