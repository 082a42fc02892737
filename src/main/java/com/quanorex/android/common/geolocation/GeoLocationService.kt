package com.quanorex.android.common.geolocation

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.error.IberiaError

/**
 * Both methods suspend, so callers need a coroutine; only the last-known variant declares the
 * Unknown error.
 */
interface GeoLocationService {

    /**
     * Returns full fledged current location
     *
     * @return Current [Geolocation].
     */
    suspend fun getCurrentLocation(): Geolocation

    /**
     * Returns last known location from platform.
     * Returns Unknown Error if there is no last known location information available.
     *
     * @return [Geolocation]
     */
    @Throws(IberiaError.CommonError.Unknown::class)
    suspend fun getLastKnownLocation(): Geolocation
}
