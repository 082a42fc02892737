/*
 * Combines the check-in ancillaries and their summary for one flow into a single
 * AncillariesWithSummaryModel. Both requests start at the same time inside a coroutineScope. The
 * ancillaries come through GetAncillariesForCkiUseCase, which returns an Either, and the summary
 * comes straight from the repository, which returns a Result. The outcome is a success only when
 * both calls succeed.
 */
package com.quanorex.android.domain.common.useCases.checkin.ancillaries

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

class GetAncillaryAndAncillarySummaryForCkiUseCase @Inject constructor(
    private val getAncillariesForCkiUseCase: GetAncillariesForCkiUseCase,
    private val ancillariesRepository: AncillariesRepository
) : UseCase<FlowId, AncillariesWithSummaryModel>() {

    override suspend fun buildUseCase(input: FlowId): Either<AncillariesWithSummaryModel, IberiaError> {
        return coroutineScope {
            // Ancillaries and their summary are requested in parallel
            val ancillariesDeferred = listOf(
                async { getAncillariesForCkiUseCase.execute(input) },
                async { ancillariesRepository.getAncillariesSummary(input.value) }
            )

            // awaitAll suspends until both requests finish, and if either coroutine throws, the
            // scope cancels the other and rethrows. The two deferreds have different result types,
            // so the list is loosely typed and each element is cast back below by index. Those
            // indexes must match the order of the list above.
            val results = ancillariesDeferred.awaitAll()

            @Suppress("UNCHECKED_CAST")
            val ancillariesResult = results[0] as Either<AncillariesModel, IberiaError>
            @Suppress("UNCHECKED_CAST")
            val ancillariesSummaryResult = results[1] as Result<AncillariesSummaryModel>

            // Ancillaries are checked first. For example, ancillaries success plus summary failure
            // yields the summary's error, while an ancillaries failure yields Unknown whatever the
            // summary returned.
            if (ancillariesResult is Either.Success) {
                if (ancillariesSummaryResult.isSuccess) {
                    val ancillariesSummary = ancillariesSummaryResult.getOrThrow()
                    eitherSuccess(
                        AncillariesWithSummaryModel(
                            ancillariesModel = ancillariesResult.data,
                            ancillariesSummaryModel = ancillariesSummary
                        )
                    )
                } else {
                    // The summary's exception is cast to IberiaError and returned as the failure,
                    // and AncillaryError.Unknown is used only when no exception is present.
                    ancillariesSummaryResult.exceptionOrNull()?.let { eitherFailure(it as IberiaError) }
                        ?: ancillariesSummaryResult.exceptionOrNull()?.let { eitherFailure(it as IberiaError) }
                        ?: eitherFailure(IberiaCommonError.AncillaryError.Unknown)
                }
            } else {
                // The ancillaries error itself is dropped here, so every ancillaries failure
                // becomes AncillaryError.Unknown.
                eitherFailure(IberiaCommonError.AncillaryError.Unknown)
            }
        }
    }
}
