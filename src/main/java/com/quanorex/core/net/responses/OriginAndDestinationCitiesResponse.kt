/*
 * Pairs origin and destination city lists for kotlinx serialization, and also supports Java
 * serialization with a fixed serialVersionUID.
 */
package com.quanorex.core.net.responses

import com.quanorex.booking.search.logic.entities.City
import kotlinx.serialization.Serializable

@Serializable
data class OriginAndDestinationCitiesResponse(
    val originCities: List<City>,
    val destinationCities: List<City>
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
