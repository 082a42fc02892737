/*
 * Fetches baggage tracking info for the given string input from the repository, and wraps it in an
 * Either with an IberiaError as the failure side.
 */
package com.quanorex.android.domain.useCases.baggageTracking

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.baggageTracking.BaggageTrackingRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetBaggageTrackingInfoUseCase @Inject constructor(
    private val baggageTrackingRepository: BaggageTrackingRepository
) : UseCase<String, BaggageTrackingInfo>() {

    override suspend fun buildUseCase(input: String): Either<BaggageTrackingInfo, IberiaError> {

        return try {
            val baggageTrackingInfo = baggageTrackingRepository.getBaggageTrackingInfo(input)
            // Unwrapping with getOrThrow moves a failed lookup into the catch; only an IberiaError
            // becomes a failure, and other exceptions propagate out of buildUseCase.
            eitherSuccess(baggageTrackingInfo.getOrThrow())
        } catch (e: IberiaError) {
            eitherFailure(e)
        }
    }
}
