/*
 * Fetches the ancillaries summary again for a given flow id and booking locator, using the
 * repository overload that takes both, and maps the outcome into an Either in the same way as the
 * single-id summary use case.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class RefreshAncillarySummaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<RefreshAncillarySummaryUseCase.Input, AncillariesSummaryModel>() {
    override suspend fun buildUseCase(
        input: Input
    ): Either<AncillariesSummaryModel, IberiaError> {
        // A failure from the repository is cast to IberiaCommonError before wrapping, so callers
        // receive it through the IberiaError side.
        return ancillariesRepository.getAncillariesSummary(
            flowId = input.flowId,
            locator = input.locator
        ).fold(
            onSuccess = ::eitherSuccess,
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
    }

    data class Input(
        val flowId: String,
        val locator: String
    )
}
