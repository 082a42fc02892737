/*
 * Requests a redemption fare from the availability repository and converts its result into the
 * Either returned by UseCase subclasses. A success carries the response model, and a failure
 * carries the repository's own error, downcast to IberiaCommonError.
 */
package com.quanorex.android.domain.common.useCases.fare

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetRedemptionFareUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<RedemptionFareRequest, RedemptionFareResponseModel>() {
    override suspend fun buildUseCase(input: RedemptionFareRequest): Either<RedemptionFareResponseModel, IberiaError> =
        availabilityRepository.getRedemptionFare(request = input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() }
        )
}
