/*
 * Suspend contract for reading the device location; both calls may yield null. Through @Throws,
 * getLastKnownLocation declares the common unknown error for Java callers.
 */
package com.quanorex.android.common.common.geolocation

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError

interface GeoLocationService {

    suspend fun getCurrentLocation(): Geolocation?

    @Throws(IberiaCommonError.CommonError.Unknown::class)
    suspend fun getLastKnownLocation(): Geolocation?
}
