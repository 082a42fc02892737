/*
 * Deletes one ancillary bid, then fetches the ancillary list and the summary for the same flow at
 * the same time, writes both into the caller's AncillariesData and returns that object. The
 * refresh starts only after the delete has succeeded; a failed delete returns at once. The locator
 * and country come from whichever variant, check-in or MMB, the input holds.
 */
package com.quanorex.android.domain.common.useCases.ancillary.bids

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DeleteBidAndRefreshUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository,
    private val localeInfo: LocaleInfo,
) : UseCase<DeleteBidAndRefreshUseCase.Input, AncillariesData>() {

    override suspend fun buildUseCase(input: Input): Either<AncillariesData, IberiaError> = coroutineScope {
        val flowID = input.ancillariesData.flowId

        // Check-in data uses its GDS locator and MMB data uses its order locator; any other
        // variant gives an empty string, which is still passed to the summary request.
        val locator = when (val ancillariesData = input.ancillariesData) {
            is AncillariesData.FromCheckIn -> ancillariesData.checkInInfoModel.gdsLocator
            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.locator
            else -> ""
        }

        val ancillaryDeleteResult = ancillariesRepository.deleteAncillary(
            flowId = flowID,
            request = listOf(input.request)
        )
        val exception = ancillaryDeleteResult.exceptionOrNull()
        // A failed delete stops here, so no refresh runs after a deletion that did not go through.
        if (exception != null) {
            return@coroutineScope eitherFailure(exception as IberiaCommonError)
        }
        // On a success result this only returns the value, which is not used.
        ancillaryDeleteResult.getOrThrow()

        // Check-in uses the device locale country, MMB uses the imported order's context country,
        // and any other variant gives an empty string.
        val country = when (val ancillariesData = input.ancillariesData) {
            is AncillariesData.FromCheckIn -> localeInfo.country
            is AncillariesData.FromMMB -> ancillariesData.importOrderModel.contextMetadata.country
            else -> ""
        }
        val calls = listOf(
            async {
                ancillariesRepository.getAncillaries(
                    flowId = flowID,
                    countryCode = country
                )
            },
            async {
                ancillariesRepository.getAncillariesSummary(
                    flowId = flowID,
                    locator = locator
                )
            }
        )
        // awaitAll keeps the order of the calls list, so the destructuring gives the ancillaries
        // result first and the summary second.
        val (ancillariesResult, summaryResult) = calls.awaitAll()
        try {
            // Both getOrThrow calls run before any update, so if either fetch failed, the input is
            // left unchanged and the catch returns the failure.
            val ancillariesModel = ancillariesResult.getOrThrow() as AncillariesModel
            val summaryModel = summaryResult.getOrThrow() as AncillariesSummaryModel
            // Both updates change the input object in place, and that same instance is returned as
            // the success value.
            input.ancillariesData.updateAncillaries(ancillariesModel)
            input.ancillariesData.update(summaryModel)
            eitherSuccess(input.ancillariesData)
        } catch (e: Exception) {
            return@coroutineScope eitherFailure(e as IberiaError)
        }
    }

    /**
     * Pairs the data to refresh with one delete request, which is sent as a one-element list.
     */
    data class Input(
        val ancillariesData: AncillariesData,
        val request: DeleteAncillaryRequest
    )
}
