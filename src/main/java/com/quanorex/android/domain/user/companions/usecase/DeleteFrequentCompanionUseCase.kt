package com.quanorex.android.domain.user.companions.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import javax.inject.Inject

/**
 * Use case to remove a companion from the list of frequent companions.
 *
 * @property frequentCompanionsRepository Repository to manage the list of frequent companions
 */
class DeleteFrequentCompanionUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository,
) : UseCase<DeleteFrequentCompanionUseCase.Input, Unit>() {

    /**
     * Maps the repository result onto Either, leaving the success value unchanged. Every failure
     * from the repository must be an IberiaError; any other throwable makes the cast throw
     * ClassCastException instead of returning a failure.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        frequentCompanionsRepository.deleteFrequentCompanion(companionId = input.companionId)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) },
            )

    /**
     * Use case input parameters
     *
     * @property memberIdentifier Identifier of the member
     * @property companionId Identifier of the frequent companion to remove
     */
    data class Input(
        val memberIdentifier: String,
        val companionId: String,
    )
}
