/*
 * Airport dictionary entry whose label reads "id (value)", with "null" for null parts.
 */
package com.quanorex.user.preferred_airport.domain

data class AirportItem(
    val id: String? = "",
    val value: String? = ""
) {
    val label: String
        get() {
            return "$id ($value)"
        }
}
