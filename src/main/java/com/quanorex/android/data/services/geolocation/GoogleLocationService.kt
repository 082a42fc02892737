/*
 * Answers both location requests with the same value: the newest last known fix across every
 * enabled provider of the platform LocationManager, mapped to a Geolocation of latitude and
 * longitude. No new fix is requested, so getCurrentLocation may return an old position.
 */
package com.quanorex.android.data.services.geolocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.quanorex.android.common.common.geolocation.GeoLocationService
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError

/**
 * Reads locations from the platform LocationManager; without a permission or a fix it yields null.
 */
class GoogleLocationService(private val context: Context) : GeoLocationService {

    private val locationManager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    override suspend fun getCurrentLocation(): Geolocation? = latestLocation()?.toGeolocation()

    @Throws(IberiaCommonError.CommonError.Unknown::class)
    override suspend fun getLastKnownLocation(): Geolocation? = latestLocation()?.toGeolocation()

    @SuppressLint("MissingPermission")
    private fun latestLocation(): Location? = try {
        // A provider with no cached fix yields null and is dropped, so one empty provider cannot
        // hide another's fix; maxByOrNull keeps the largest time, the newest.
        locationManager?.let { manager ->
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }
    } catch (e: SecurityException) {
        null
    }

    private fun Location.toGeolocation() = Geolocation(latitude = latitude, longitude = longitude)
}
