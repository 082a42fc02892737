/*
 * Gets the device location, giving the live lookup timeOutMillis. If that lookup times out or
 * gives null, it falls back to the last known location. Failures come back as Result.failure
 * rather than being thrown.
 */
package com.quanorex.android.data.repository

import com.quanorex.android.common.common.geolocation.GeoLocationService
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.geolocation.GeoLocationRepository

import javax.inject.Inject

import kotlinx.coroutines.withTimeoutOrNull

class GoogleGeoLocationRepository @Inject constructor(
    private val geoLocationService: GeoLocationService,
) : GeoLocationRepository {
    override suspend fun getCurrentLocation(timeOutMillis: Long): Result<Geolocation> {
        val geolocation = withTimeoutOrNull(timeOutMillis) {
            geoLocationService.getCurrentLocation()
        }
        if (geolocation != null) return Result.success(geolocation)

        // Fall back to the last known location when the current one times out
        return try {
            // A null last known location throws NullPointerException here.
            Result.success(geoLocationService.getLastKnownLocation()!!)
        } catch (e: IberiaCommonError) {
            Result.failure(e)
        } catch (e: Exception) {
            // Any other exception, including that NullPointerException, becomes Unknown, and the
            // original cause is not kept.
            Result.failure(IberiaCommonError.CommonError.Unknown)
        }
    }
}
