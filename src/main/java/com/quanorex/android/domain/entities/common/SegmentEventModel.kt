/*
 * Serializable record of one end of a segment, grouping its airport, city, country and terminal.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.common.AirportModel
import java.io.Serializable

data class SegmentEventModel(
    val airport: AirportModel,
    val city: SegmentCityModel,
    val country: Country,
    val terminal: String
) : Serializable
