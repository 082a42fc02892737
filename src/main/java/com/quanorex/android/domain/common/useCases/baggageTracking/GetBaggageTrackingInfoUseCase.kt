/*
 * Looks up baggage tracking details for the string input through the repository and returns them
 * as an Either, converting a thrown IberiaCommonError into a failure.
 */
package com.quanorex.android.domain.common.useCases.baggageTracking

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.baggageTracking.BaggageTrackingRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetBaggageTrackingInfoUseCase @Inject constructor(
    private val baggageTrackingRepository: BaggageTrackingRepository
) : UseCase<String, BaggageTrackingInfo>() {
    override suspend fun buildUseCase(input: String): Either<BaggageTrackingInfo, IberiaError> {
        return try {
            // The input string goes to the repository unchanged and getOrThrow unwraps its result.
            // Exceptions other than IberiaCommonError are not caught and propagate to the caller.
            eitherSuccess(baggageTrackingRepository.getBaggageTrackingInfo(input).getOrThrow())
        } catch (error: IberiaCommonError) {
            eitherFailure(error)
        }
    }
}
