/*
 * Travel preferences as returned by the repository or rebuilt from a saved request.
 */
package com.quanorex.android.domain.user.travelpreferences.entities

data class TravelPreferencesModel(
    val airportCode: String,
    val blind: Boolean,
    val deaf: Boolean,
    val dietPreference: String,
    val seatPreference: String,
    val svan: Boolean,
    val wheelChair: String
)
