/*
 * Fetches flight information for a booking locator and surname by passing both straight to the
 * home repository and returning its Result unchanged.
 */
package com.quanorex.android.domain.useCases.home

import com.quanorex.android.domain.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.repository.customer.HomeRepository
import com.quanorex.android.domain.useCases.UseCaseInterface

import javax.inject.Inject

class GetFlightInfoUseCase @Inject constructor(
    private val repository: HomeRepository
) : UseCaseInterface {

    suspend operator fun invoke(locator: String, surname: String): Result<FlightInfoDomainModel> = repository.getFlightInfo(
        locator, surname
    )
}
