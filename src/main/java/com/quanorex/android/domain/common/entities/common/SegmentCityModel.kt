/*
 * A city's code, description and geolocation, as SegmentEventModel holds it.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class SegmentCityModel(
    val code: String,
    val description: String,
    val geolocation: Geolocation
) : Serializable
