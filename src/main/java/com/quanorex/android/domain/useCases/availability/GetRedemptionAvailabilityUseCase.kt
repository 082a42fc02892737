/*
 * Requests redemption availability for an Availability query and converts the repository's Result
 * into an Either whose success value may be null.
 */
package com.quanorex.android.domain.useCases.availability

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetRedemptionAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, RedemptionAvailabilityModel?>() {

    override suspend fun buildUseCase(input: Availability): Either<RedemptionAvailabilityModel?, IberiaError> {
        val result = availabilityRepository.getRedemptionAvailability(input)
        // fold is inline, so each return inside its lambdas leaves buildUseCase itself; both
        // branches return, so no path continues past the call.
        result.fold(
            {
                return eitherSuccess(it)
            },
            {
                // The failure is cast to IberiaError, so a failure of any other type throws
                // ClassCastException here instead of becoming an Either failure.
                return eitherFailure(it as IberiaError)
            }
        )
    }

}
