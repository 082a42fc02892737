package com.quanorex.android.domain.entities.location

import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.entities.common.Country
import java.io.Serializable

/**
 *City model.
 *
 * @property code City code (e.g. AMS).
 * @property country Full [Country] object.
 * @property description Useful description of this city.
 * @property countryCode Country code of this city.
 * @property coordinate Optional coordinates in Lat Long.
 */
data class City(
    val code: String,
    val country: Country,
    val countryCode: String,
    val description: String,
    val coordinate: Coordinate?
) : Serializable
