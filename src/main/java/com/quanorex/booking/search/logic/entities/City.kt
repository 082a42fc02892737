/*
 * Describes a city by its code, an optional description, its country and optional coordinates.
 * Equality and hashing use only the code, so two instances with the same code but different
 * details count as one in sets and maps. The label and picker conversion fall back to an empty
 * string for a null description.
 */
package com.quanorex.booking.search.logic.entities

import android.location.Location
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.services.loc.responses.entities.Country
import kotlinx.serialization.Serializable

@Serializable
data class City(val code: String = "",
                val description : String? = "",
                val country: Country,
                val timezone: String? = null,
                val latitude: Double? = null,
                val longitude: Double? = null) : java.io.Serializable {

    val countryCode: String get() = country.code

    /**
     * A description of Madrid with code MAD gives "Madrid (MAD)", and a null description gives "
     * (MAD)".
     */
    val label: String get() = (description?: "") + " ($code)"

    fun isMad() = code == "MAD"

    fun isBcn() = code == "BCN"

    fun toPickerSelectable() = PickerForAirportSelectable(code, this, description?: "", null, code, country.description?: "", false)

    /**
     * Metres from this city to the location; a city without coordinates counts as farthest.
     */
    fun distanceTo(location: Location): Float {
        if (latitude == null || longitude == null) return Float.MAX_VALUE
        // Location.distanceBetween writes the distance in metres into the first slot of this
        // array.
        val results = FloatArray(1)
        Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, results)
        return results[0]
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is City) return false

        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
