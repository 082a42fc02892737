/*
 * Pairs a latitude and a longitude, either of which may be null, and supports
 * java.io.Serializable.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Geolocation(
    val latitude: Double?,
    val longitude: Double?
): Serializable
