/*
 * Requests redemption availability for a search and converts the repository's Result into an
 * Either. A successful call with no body is reported as the SuccessfulEmptyBody core error, so
 * callers never receive a null model.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetRedemptionAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, RedemptionAvailabilityModel>() {

    override suspend fun buildUseCase(input: Availability): Either<RedemptionAvailabilityModel, IberiaError> {
        // onFailure casts the exception to IberiaCommonError. Any other exception type makes the
        // cast throw a ClassCastException instead of yielding a failure.
        return availabilityRepository.getRedemptionAvailability(input).fold(
            onSuccess = { it?.eitherSuccess() ?: IberiaCoreError.SuccessfulEmptyBody.eitherFailure() },
            onFailure = { (it as IberiaCommonError).eitherFailure() }
        )
    }
}
