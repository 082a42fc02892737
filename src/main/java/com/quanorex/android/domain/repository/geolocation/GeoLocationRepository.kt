/*
 * Fetches the current location with a default timeout of 3000 ms. A successful result may carry
 * null.
 */
package com.quanorex.android.domain.repository.geolocation

import com.quanorex.android.domain.common.entities.common.Geolocation

interface GeoLocationRepository {

    suspend fun getCurrentLocation(
        timeOutMillis: Long = 3000L
    ): Result<Geolocation?>
}
