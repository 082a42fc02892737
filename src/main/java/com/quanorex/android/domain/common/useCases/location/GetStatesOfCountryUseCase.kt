package com.quanorex.android.domain.common.useCases.location

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

/**
 * Use case to provide the list of states of a given country.
 */
class GetStatesOfCountryUseCase @Inject constructor(
  private val locationRepository: LocationRepository
) : UseCaseInterface {
  /**
   * Getting or loading the list of states from the given country.
   *
   * @param country the entity related to the country.
   *
   * @return [Result] with the list of states, or the failure if something goes wrong.
   */
  suspend operator fun invoke(country: Country): Result<List<State>> =
    locationRepository.getStates(countryCode = country.code)
}
