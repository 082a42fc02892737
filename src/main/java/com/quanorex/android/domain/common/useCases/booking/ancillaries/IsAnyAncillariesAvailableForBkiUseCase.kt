/*
 * Runs the combined ancillaries-and-summary use case for a flow id and returns its Either
 * unchanged. The outcome is success only when the summary loaded and at least one ancillary is
 * available, and an error such as NotAvailable otherwise.
 */
package com.quanorex.android.domain.common.useCases.booking.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class IsAnyAncillariesAvailableForBkiUseCase @Inject constructor(
    private val getAncillariesAndAncillariesSummaryForBkiUseCase: GetAncillaryAndAncillarySummaryForBkiUseCase
) : UseCase<FlowId, AncillariesWithSummaryModel>() {

    override suspend fun buildUseCase(flowId: FlowId): Either<AncillariesWithSummaryModel, IberiaError> {
        val ancillariesResult = getAncillariesAndAncillariesSummaryForBkiUseCase.execute(flowId)

        // The mapped values below are not used; the result is returned as received
        if (ancillariesResult is Either.Success) {
            val ancillariesWithSummaryModel = ancillariesResult.data

            // The inner use case already turns a result with no available ancillary into
            // NotAvailable, so any Success seen here has one available.
            if (!ancillariesWithSummaryModel.ancillariesModel.isAnyAvailable()) {
                eitherFailure(IberiaCommonError.AncillaryError.NotAvailable(ancillariesWithSummaryModel))
            } else {
                eitherSuccess(ancillariesWithSummaryModel)
            }
        }

        if (ancillariesResult is Either.Failure) {
            eitherFailure(ancillariesResult.error)
        }

        // Failures, including NotAvailable with its combined model, reach the caller exactly as
        // the inner use case produced them.
        return ancillariesResult
    }
}
