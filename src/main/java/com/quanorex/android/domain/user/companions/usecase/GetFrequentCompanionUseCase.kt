/*
 * Looks up one frequent companion by id and maps the repository outcome to the domain Either. A
 * successful lookup can still return no companion, and this use case turns that case into an
 * error, so callers get either a model or a failure.
 */
package com.quanorex.android.domain.user.companions.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import javax.inject.Inject

/**
 * Use case to get the details of a given frequent companion.
 *
 * @property frequentCompanionsRepository Repository with the member's frequent companions
 */
class GetFrequentCompanionUseCase @Inject constructor(
    private val frequentCompanionsRepository: FrequentCompanionsRepository,
) : UseCase<GetFrequentCompanionUseCase.Input, FrequentCompanionModel>() {

    /**
     * Repository failures are forwarded by casting them to IberiaError. Only a success that
     * carries a non-null companion becomes a success here.
     */
    override suspend fun buildUseCase(input: Input): Either<FrequentCompanionModel, IberiaError> =
        frequentCompanionsRepository
        .getFrequentCompanion(companionId = input.companionId)
        .fold(
            onSuccess = { companion ->
                companion?.let {
                    // If the repository call succeeds but returns null, the elvis branch reports
                    // the generic Unknown common error instead of a null success.
                    eitherSuccess(it)
                } ?: eitherFailure(IberiaCommonError.CommonError.Unknown)
            },
            onFailure = { eitherFailure(it as IberiaError) },
        )

    /**
     * companionId is the key passed to the repository lookup.
     */
    data class Input(
        val memberIdentifier: String,
        val companionId: String,
    )
}
