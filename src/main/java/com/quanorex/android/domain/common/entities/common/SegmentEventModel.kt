/*
 * Airport, city, country and terminal for one departure or arrival of a segment.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class SegmentEventModel(
    val airport: AirportModel,
    val city: SegmentCityModel,
    val country: Country,
    val terminal: String
) : Serializable
