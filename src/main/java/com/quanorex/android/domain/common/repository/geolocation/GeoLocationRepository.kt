/*
 * Declares a suspending current-location lookup bounded by a timeout in milliseconds. Callers that
 * omit the timeout get 3000, which is three seconds.
 */
package com.quanorex.android.domain.common.repository.geolocation

import com.quanorex.android.domain.common.entities.common.Geolocation

interface GeoLocationRepository {

    suspend fun getCurrentLocation(timeOutMillis: Long = 3000): Result<Geolocation>
}
