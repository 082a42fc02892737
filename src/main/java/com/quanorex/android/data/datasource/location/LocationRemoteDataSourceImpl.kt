/*
 * Implements the location data source by passing each call unchanged to LocationService and
 * returning its result as is. Every method wraps its service call in the same try/catch. Any
 * Exception is given to RemoteDataSourceErrorHandler, and whatever the handler returns is thrown
 * in its place. Callers therefore receive the handler's exceptions rather than the ones raised by
 * the service.
 */
package com.quanorex.android.data.datasource.location

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneCodeDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO
import com.quanorex.android.data.dto.market.BookingMarketDTO
import com.quanorex.android.data.services.location.LocationService
import javax.inject.Inject

class LocationRemoteDataSourceImpl @Inject constructor(
    val locationService: LocationService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : LocationRemoteDataSource {
    override suspend fun getCountries(): List<CountryDTO> = try {
        locationService.getCountries()
    } catch (e: Exception) {
        // The value returned by handle is thrown here, so its type has to be a Throwable. Every
        // method below repeats this same mapping step.
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun getStates(countryCode: String): List<StateDTO> = try {
        locationService.getStates(countryCode)
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun getOriginCities(): List<CityDTO> = try {
        locationService.getOriginCities()
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun getDestinationCities(): List<CityDTO> = try {
        locationService.getDestinationCities()
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun getPhoneCodes(): List<PhoneCodeDTO> {
        return try {
            locationService.getPhoneCodes()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getBookingMarkets(): List<BookingMarketDTO> {
        return try {
            // Booking markets come from the service's getBookingConfig call, and its result is
            // returned directly as the market list.
            locationService.getBookingConfig()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
