/*
 * Loads a flow's ancillaries and their summary concurrently and merges both outcomes into one
 * Either. The ancillaries come as an Either from another use case and the summary as a Kotlin
 * Result from the repository. Both are awaited together and cast back by list position. An
 * ancillaries failure is passed on; otherwise a summary failure becomes the error, and with both
 * loaded the result succeeds only when some ancillary is available.
 */
package com.quanorex.android.domain.common.useCases.booking.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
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

class GetAncillaryAndAncillarySummaryForBkiUseCase @Inject constructor(
    private val getAncillariesForBkiUseCase: GetAncillariesForBkiUseCase,
    private val ancillariesRepository: AncillariesRepository,
) : UseCase<FlowId, AncillariesWithSummaryModel>() {

    /**
     * Covers the two generic casts below, which the compiler cannot check because the list mixes
     * both result types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun buildUseCase(input: FlowId): Either<AncillariesWithSummaryModel, IberiaError> = coroutineScope {
        // Ancillaries and their summary are loaded in parallel
        val ancillariesDeferred = listOf(
            async { getAncillariesForBkiUseCase.execute(input) },
            async { ancillariesRepository.getAncillariesSummary(input.value) },
        )
        // Inside coroutineScope, an exception thrown by either call cancels the other and is
        // rethrown from here, so no Either is produced in that case.
        val ancillariesDeferredResults = ancillariesDeferred.awaitAll()

        // Indices 0 and 1 follow the listOf order above, so reordering the async calls would break
        // both casts.
        val ancillariesResult = ancillariesDeferredResults[0] as Either<AncillariesModel, IberiaError>
        val ancillariesSummaryResult = ancillariesDeferredResults[1] as Result<AncillariesSummaryModel>

        if (ancillariesResult is Either.Success) {
            val ancillariesModel = ancillariesResult.data
            val ancillariesSummaryResultSuccess = ancillariesSummaryResult.getOrNull()
            // Once the summary has loaded, availability alone decides; NotAvailable still carries
            // the combined model, so the caller keeps the summary data.
            ancillariesSummaryResultSuccess?.let {
                val ancillariesWithSummaryModel = AncillariesWithSummaryModel(ancillariesModel, ancillariesSummaryResultSuccess)

                if (ancillariesModel.isAnyAvailable()) {
                    return@coroutineScope eitherSuccess(ancillariesWithSummaryModel)
                } else {
                    return@coroutineScope eitherFailure(IberiaCommonError.AncillaryError.NotAvailable(ancillariesWithSummaryModel))
                }
            }

            // This is reached only when the summary load failed, and its exception becomes the
            // error even though the ancillaries loaded.
            val ancillariesSummaryResultFailure = ancillariesSummaryResult.exceptionOrNull()
            ancillariesSummaryResultFailure?.let {
                return@coroutineScope eitherFailure(ancillariesSummaryResultFailure as IberiaCommonError)
            }
        }

        // An ancillaries failure wins, whatever the summary returned.
        if (ancillariesResult is Either.Failure) {
            return@coroutineScope eitherFailure(ancillariesResult.error)
        }

        // This is the fallback when none of the branches above returned.
        eitherFailure(IberiaCommonError.AncillaryError.Unknown)
    }

    data class Input(val flowId: String)
}
