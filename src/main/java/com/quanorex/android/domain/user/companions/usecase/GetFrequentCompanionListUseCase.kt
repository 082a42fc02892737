/*
 * Fetches the member's frequent companions from the repository and converts the repository's
 * success or failure into the domain Either type that UseCase callers receive. A failure is passed
 * on by casting it to IberiaError.
 */
package com.quanorex.android.domain.user.companions.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import javax.inject.Inject

/**
 * Use case to get the member's frequent companions.
 *
 * @property frequentCompanionsRepository Repository with the member's frequent companions
 */
class GetFrequentCompanionListUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository,
) : UseCase<Unit, List<FrequentCompanionModel>>() {

    /**
     * The list is passed through unchanged, even when it is empty. Unlike the family-account use
     * case, companions without a frequent flyer profile are kept, and no per-companion details are
     * loaded.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<FrequentCompanionModel>, IberiaError> =
        frequentCompanionsRepository.getFrequentCompanionList()
        .fold(
            onSuccess = {
                eitherSuccess(it)
            },
            onFailure = { eitherFailure(it as IberiaError) }
        )
}
