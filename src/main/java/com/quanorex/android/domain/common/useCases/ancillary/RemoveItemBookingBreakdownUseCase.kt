/*
 * Removes ancillary items from a booking and then rebuilds the breakdown data: the refreshed
 * ancillaries summary plus an optional points summary. Steps run in order: deletion, summary fetch
 * for the same flow id, then points built from that summary. A failed deletion or summary fetch
 * ends with a generic unknown error; a null points result does not.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class RemoveItemBookingBreakdownUseCase @Inject constructor(
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val buildAndGetPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase
) : UseCase<RemoveItemBookingBreakdownUseCase.Input, RemoveItemBookingBreakdownUseCase.Output>() {

    data class Input(
        val ancillariesData: AncillariesData,
        val request: List<DeleteAncillaryRequest>,
        val sectionId: String,
        val subsection: String,
        val itemId: String
    )

    data class Output(
        val summaryModel: AncillariesSummaryModel,
        val points: FlightPointsSummary?
    )

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        /**
         * Any non-success result of the deletion is discarded and replaced by Unknown, so the
         * original error does not reach the caller and no summary is fetched.
         */
        deleteAncillaryUseCase.execute(
            input = DeleteAncillaryUseCase.Input(
                flowId = input.ancillariesData.flowId,
                request = input.request
            )
        ).takeIf { it is Either.Success } ?: return eitherFailure(IberiaCommonError.CommonError.Unknown)

        /**
         * The summary is read only after the deletion succeeded, using the same flow id the delete
         * was sent with.
         */
        val breakdown =
            getAncillarySummaryUseCase.execute(input.ancillariesData.flowId)
        if (breakdown is Either.Success) {
            val summaryModel = breakdown.data
            // Order and fare models exist only on the FromBooking variant; other variants pass
            // null for both. getDataOrNull lets Output carry a null points value instead of
            // failing.
            val points = buildAndGetPointsSummaryUseCase.execute(
                input = BuildAndGetPointsSummaryUseCase.Input(
                    order = (input.ancillariesData as? AncillariesData.FromBooking)?.orderModel,
                    importOrder = null,
                    fareModel = (input.ancillariesData as? AncillariesData.FromBooking)?.fareModel,
                    ancillariesSummaryModel = summaryModel
                )
            ).getDataOrNull()
            return eitherSuccess(
                Output(
                    summaryModel = summaryModel,
                    points = points
                )
            )
        } else {
            return eitherFailure(IberiaCommonError.CommonError.Unknown)
        }
    }
}
