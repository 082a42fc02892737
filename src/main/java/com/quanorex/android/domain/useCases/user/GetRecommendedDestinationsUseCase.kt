/*
 * Builds the list of recommended destinations by loading origin cities, destination cities,
 * booking markets and the preferred booking market in turn. It adds the current geolocation when
 * one is available and passes everything to the user repository. Failures that are IberiaError
 * come back as Result.failure.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import com.quanorex.android.domain.useCases.geolocation.GetCurrentGeoLocationUseCase
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase
import javax.inject.Inject

class GetRecommendedDestinationsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val getCurrentGeoLocationUseCase: GetCurrentGeoLocationUseCase,
) : UseCaseInterface {

    suspend operator fun invoke(): Result<List<RecommendedDestination>> {
        return try {
            // Each getOrThrow rethrows its stored failure, so the first failing load stops the
            // remaining calls. An IberiaError lands in the catch below; any other exception is not
            // caught here and leaves the method.
            val originCities = locationRepository.getOriginCities().getOrThrow()
            val destinationCities = locationRepository.getDestinationCities().getOrThrow()
            val bookingMarkets = locationRepository.getBookingMarkets().getOrThrow()
            val market = getBookingMarketPreferenceUseCase().getOrThrow()

            // The location is optional: getDataOrNull gives null on failure, so the repository
            // gets a null geoLocation instead of the whole call failing.
            val geoLocation = getCurrentGeoLocationUseCase.execute(Unit).getDataOrNull()

            Result.success(userRepository.getRecommendedDestinations(
                market = market,
                originCities = originCities,
                destinationCities = destinationCities,
                markets = bookingMarkets,
                geoLocation = geoLocation
            ).getOrThrow())
        } catch (error: IberiaError) {
            // The caught error is returned as it is, not wrapped, so callers can check its
            // IberiaError type.
            Result.failure(error)
        }
    }
}
