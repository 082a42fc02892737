/*
 * Fetches the ancillaries summary for the identifier given as input and converts the repository's
 * Result into an Either for callers of UseCase.execute.
 */
package com.quanorex.android.domain.useCases.ancillary

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetAncillarySummaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<String, AncillariesSummaryModel>() {

    override suspend fun buildUseCase(input: String): Either<AncillariesSummaryModel, IberiaError> {
        ancillariesRepository.getAncillariesSummary(input).let {
            // Failures return early as eitherFailure with the cast error; otherwise getOrThrow
            // yields the summary, since a successful Result never throws.
            it.exceptionOrNull()?.let { iberiaError ->
                return eitherFailure(iberiaError as IberiaError)
            } ?: run {
                return eitherSuccess(it.getOrThrow())
            }
        }
    }
}
