/*
 * Updates a frequent companion, identified by its id, with a save request, and maps the repository
 * result into the Either returned through the UseCase base class.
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

class UpdateFrequentCompanionUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository
) : UseCase<UpdateFrequentCompanionUseCase.Input, Unit>() {

    /**
     * The request type is the same one used for saving; companionId selects the companion it
     * applies to.
     */
    data class Input(
        val companionId: String,
        val request: SaveFrequentCompanionCloudRequest
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * As when saving, the fold lambdas return from buildUseCase directly, and the cast holds
         * only when the failure is an IberiaError.
         */
        frequentCompanionsRepository.updateFrequentCompanion(input.companionId, input.request)
            .fold(
                onSuccess = { return eitherSuccess(it) },
                onFailure = { return eitherFailure(it as IberiaError) }
            )
    }
}
