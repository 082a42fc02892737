/*
 * Fetches the ancillaries and the ancillaries summary of one flow at the same time and joins them
 * into one AncillariesWithSummaryModel, or returns a single failure if either part cannot be
 * unwrapped.
 */
package com.quanorex.android.domain.common.useCases.ancillary

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetAncillaryAndAncillarySummaryUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository
) : UseCase<GetAncillariesUseCase.Input, AncillariesWithSummaryModel>() {

    override suspend fun buildUseCase(
        input: GetAncillariesUseCase.Input
    ): Either<AncillariesWithSummaryModel, IberiaError> = coroutineScope {
        val ancillariesResponse = async {
            ancillariesRepository.getAncillaries(input.flowId, input.countryCode)
        }
        val summaryResponse = async {
            ancillariesRepository.getAncillariesSummary(input.flowId)
        }
        // awaitAll keeps list order, so index 0 is the ancillaries result and index 1 the summary;
        // the casts below rely on that order.
        val responses = listOf(ancillariesResponse, summaryResponse).awaitAll()
        // Ancillaries are unwrapped first, so if both results would throw, the ancillaries error
        // is the one returned.
        try {
            val ancillaries = responses[0].getOrThrow() as AncillariesModel
            val summary = responses[1].getOrThrow() as AncillariesSummaryModel
            eitherSuccess(
                AncillariesWithSummaryModel(
                    ancillariesModel = ancillaries, ancillariesSummaryModel = summary
                )
            )
        } catch (exception: Exception) {
            eitherFailure(exception as IberiaError)
        }
    }
}
