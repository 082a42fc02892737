/*
 * Asks the baggage tracking repository whether tracking is available for the given string input,
 * and turns the reply into an Either: the availability on success, or the IberiaError on failure.
 */
package com.quanorex.android.domain.useCases.baggageTracking

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingAvailability
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.baggageTracking.BaggageTrackingRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetBaggageTrackingAvailabilityUseCase @Inject constructor(
    private val baggageTrackingRepository: BaggageTrackingRepository
) : UseCase<String, BaggageTrackingAvailability>() {

    override suspend fun buildUseCase(input: String): Either<BaggageTrackingAvailability, IberiaError> {

        return try {
            val trackingAvailability =
                baggageTrackingRepository.getBaggageTrackingAvailability(input)
            // getOrThrow raises a failed repository result, so it lands in the catch below; any
            // exception that is not an IberiaError leaves buildUseCase uncaught.
            eitherSuccess(trackingAvailability.getOrThrow())
        } catch (e: IberiaError) {
            eitherFailure(e)
        }
    }
}
