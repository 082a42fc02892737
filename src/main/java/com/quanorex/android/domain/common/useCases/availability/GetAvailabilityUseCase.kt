/*
 * Performs the main availability search for an Availability request via the
 * AvailabilityRepository. It maps the repository outcome into an Either holding either the
 * AvailabilityResult or the error.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetAvailabilityUseCase @Inject constructor(
    private val availabilityRepository: AvailabilityRepository
) : UseCase<Availability, AvailabilityResult>() {

    /**
     * fold maps each outcome to its Either side. The failure cast requires an IberiaCommonError,
     * and any other type throws ClassCastException at this point.
     */
    override suspend fun buildUseCase(
        input: Availability
    ): Either<AvailabilityResult, IberiaError> =
        availabilityRepository.getAvailability(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
