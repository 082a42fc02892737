/*
 * Serializable city record for a segment, made of a code, a description and a geolocation.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.common.Geolocation
import java.io.Serializable

data class SegmentCityModel(
    val code: String,
    val description: String,
    val geolocation: Geolocation
) : Serializable
