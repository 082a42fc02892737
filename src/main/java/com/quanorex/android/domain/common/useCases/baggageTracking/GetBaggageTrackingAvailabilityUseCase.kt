/*
 * Asks the baggage tracking repository whether tracking is available for a request and turns the
 * result into an Either, mapping a thrown IberiaCommonError to a failure.
 */
package com.quanorex.android.domain.common.useCases.baggageTracking

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.baggageTracking.BaggageTrackingRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetBaggageTrackingAvailabilityUseCase @Inject constructor(
    private val baggageTrackingRepository: BaggageTrackingRepository
) : UseCase<GetBaggageTrackingAvailabilityUseCase.Input, BaggageTrackingAvailabilityResponse>() {

    override suspend fun buildUseCase(input: Input): Either<BaggageTrackingAvailabilityResponse, IberiaError> {
        // getOrThrow unwraps the repository result. Only an IberiaCommonError is caught here, so
        // any other exception escapes buildUseCase instead of becoming a failure.
        return try {
            eitherSuccess(baggageTrackingRepository.getBaggageTrackingAvailability(input.request).getOrThrow())
        } catch (error: IberiaCommonError) {
            eitherFailure(error)
        }
    }

    /**
     * Single-field wrapper that the UseCase base class receives as this use case's input type.
     */
    data class Input(val request: BaggageTrackingAvailabilityRequest)
}
