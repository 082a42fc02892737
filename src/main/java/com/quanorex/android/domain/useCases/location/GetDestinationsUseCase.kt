/*
 * Wraps the repository's destination-city lookup in an injectable use case whose invoke forwards
 * the call and returns its Result unchanged.
 */
package com.quanorex.android.domain.useCases.location

import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetDestinationsUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCaseInterface {

    /**
     * Nothing is filtered or cached here, so each call reaches the repository again.
     */
    suspend operator fun invoke(): Result<List<City>> {
        return locationRepository.getDestinationCities()
    }

}
