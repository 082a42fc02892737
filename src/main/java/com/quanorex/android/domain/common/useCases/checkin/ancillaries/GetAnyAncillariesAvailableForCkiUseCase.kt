/*
 * Runs the combined ancillaries-and-summary use case and turns a successful result with nothing
 * available into a failure. Callers get a success only when isAnyAvailable reports true, and
 * failures from the combined use case pass through with their original error.
 */
package com.quanorex.android.domain.common.useCases.checkin.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAnyAncillariesAvailableForCkiUseCase @Inject constructor(
    private val getAncillariesAndAncillariesSummaryForCkiUseCase: GetAncillaryAndAncillarySummaryForCkiUseCase
) : UseCase<FlowId, AncillariesWithSummaryModel>() {

    override suspend fun buildUseCase(input: FlowId): Either<AncillariesWithSummaryModel, IberiaError> {
        return when (val result = getAncillariesAndAncillariesSummaryForCkiUseCase.execute(input)) {
            is Either.Success -> if (!result.data.ancillariesModel.isAnyAvailable()) {
                // NotAvailable carries the fetched model, so callers can still read the
                // ancillaries and summary from this failure.
                eitherFailure(IberiaCommonError.AncillaryError.NotAvailable(result.data))
            } else {
                eitherSuccess(result.data)
            }
            is Either.Failure -> eitherFailure(result.error)
            else -> result
        }
    }
}
