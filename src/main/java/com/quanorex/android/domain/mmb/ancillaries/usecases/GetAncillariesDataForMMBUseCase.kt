/*
 * Builds the ancillaries data for a booking by running three use cases one after another, each
 * only after the previous one succeeded. The locally stored order found by locator and surname
 * supplies the country, which goes with the flow id to fetch the available ancillaries. The flow
 * id then fetches the summary. The first failure ends the chain: an order failure becomes
 * AncillaryError.Unknown, while ancillaries and summary failures pass their own error through.
 * Success wraps all three results, unless nothing is available and no upgrade bid is issued or
 * pending, which is also reported as Unknown.
 */
package com.quanorex.android.domain.mmb.ancillaries.usecases

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetAncillariesDataForMMBUseCase @Inject constructor(
    private val getAncillariesUseCase: GetAncillariesUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val getLocalImportOrderUseCase: GetLocalImportOrderUseCase
) : UseCase<GetAncillariesDataForMMBUseCase.Input, AncillariesData.FromMMB>() {

    /**
     * flowId keys both the ancillaries and summary requests, while locator and surname are used
     * only to look up the stored order.
     */
    data class Input(val flowId: String, val locator: String, val surname: String)

    override suspend fun buildUseCase(input: Input): Either<AncillariesData.FromMMB, IberiaError> {

        val orderSuccess = getLocalImportOrderUseCase.execute(
            GetLocalImportOrderUseCase.Input(
                input.locator,
                input.surname
            )
        )

        /**
         * These are declared without a value and assigned once inside the when below, so Kotlin's
         * definite assignment lets them stay vals.
         */
        val shoppingCartSuccess: Either<AncillariesModel, IberiaError>

        val summarySuccess: Either<AncillariesSummaryModel, IberiaError>

        val currCountry: String

        when (orderSuccess) {
            is Either.Success -> {
                // The country comes from the order's context metadata, not from Input, so an order
                // that cannot be loaded stops the whole chain.
                currCountry = orderSuccess.data.contextMetadata.country

                shoppingCartSuccess = getAncillariesUseCase.execute(
                    GetAncillariesUseCase.Input(
                        input.flowId,
                        currCountry
                    )
                )

                when (shoppingCartSuccess) {
                    is Either.Success -> {
                        summarySuccess = getAncillarySummaryUseCase.execute(input.flowId)
                        when (summarySuccess) {
                            is Either.Success -> {
                                // For example, if no ancillary is available but an upgrade bid is
                                // pending, the result is still a success; only all three being
                                // empty fails.
                                if (!shoppingCartSuccess.data.isAnyAvailable() &&
                                    summarySuccess.data.upgradingBidIssuedItem == null &&
                                    summarySuccess.data.upgradingBidPendingItem == null
                                ) {
                                    return eitherFailure(IberiaCommonError.AncillaryError.Unknown)
                                } else {
                                    return eitherSuccess(
                                        AncillariesData.FromMMB(
                                            shoppingCartSuccess.data,
                                            summarySuccess.data,
                                            orderSuccess.data
                                        )
                                    )
                                }
                            }

                            is Either.Failure -> {
                                // Summary errors pass through unchanged, and the ancillaries
                                // already fetched are discarded.
                                return eitherFailure(summarySuccess.error)
                            }
                        }
                    }

                    is Either.Failure -> {
                        return eitherFailure(shoppingCartSuccess.error)
                    }
                }
            }

            is Either.Failure -> {
                return eitherFailure(IberiaCommonError.AncillaryError.Unknown)
            }
        }
        return eitherFailure(IberiaCommonError.AncillaryError.Unknown)
    }
}
