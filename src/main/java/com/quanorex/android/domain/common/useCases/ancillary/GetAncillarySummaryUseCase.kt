/*
 * Loads the ancillaries summary for a flow id from the repository and returns it as an Either,
 * turning a repository failure into an IberiaCommonError failure.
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

class GetAncillarySummaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<String, AncillariesSummaryModel>() {
    override suspend fun buildUseCase(
        input: String
    ): Either<AncillariesSummaryModel, IberiaError> {
        // The repository result is folded: success data passes straight to eitherSuccess, and a
        // failure is cast to IberiaCommonError before being wrapped.
        return ancillariesRepository.getAncillariesSummary(input).fold(
            onSuccess = ::eitherSuccess,
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
    }
}
