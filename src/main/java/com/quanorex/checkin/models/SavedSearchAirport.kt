/*
 * Airport kept with a saved search, with data-class equality over code, name and nullable city.
 */
package com.quanorex.checkin.models

data class SavedSearchAirport(
    val code: String,
    val name: String,
    val city: String? = ""
)
