/*
 * Fetches the states of one country by forwarding that country's code to the repository and
 * returning its Result unchanged.
 */
package com.quanorex.android.domain.useCases.location

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetStatesOfCountryUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCaseInterface {

    suspend operator fun invoke(country: Country): Result<List<State>> {
        // Only the country's code reaches the repository; its other fields play no part in the
        // lookup.
        return locationRepository.getStates(country.code)
    }

}
