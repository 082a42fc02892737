/*
 * Builds the recommended destinations by loading origin cities, destination cities, booking
 * markets, the booking market preference and, when available, the current geolocation. All of
 * these are then passed to the user repository. The outcome is wrapped in a Result. Only an
 * IberiaCommonError thrown along the way becomes a failure, and any other exception reaches the
 * caller.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.geolocation.GetCurrentGeoLocationUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetRecommendedDestinationsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val getCurrentGeoLocationUseCase: GetCurrentGeoLocationUseCase
) : UseCaseInterface {

    suspend operator fun invoke(): Result<List<RecommendedDestination>> =
        try {
            // Each getOrThrow stops the sequence at the first failed load, so none of the later
            // lookups run.
            val originCities = locationRepository.getOriginCities().getOrThrow()
            val destinations = locationRepository.getDestinationCities().getOrThrow()
            val bookingMarkets =
                locationRepository.getBookingMarkets().getOrThrow()
            val marketPreference = getBookingMarketPreferenceUseCase()
                .getOrThrow()
            // Geolocation is optional: a failed lookup gives null instead of aborting.
            val geolocation = getCurrentGeoLocationUseCase.execute(Unit).getDataOrNull()
            val recommendedDestinations = userRepository.getRecommendedDestinations(
                marketPreference,
                originCities,
                destinations,
                bookingMarkets,
                geolocation
            ).getOrThrow()
            Result.success(recommendedDestinations)
        } catch (exception: IberiaCommonError) {
            Result.failure(exception)
        }
}
