/*
 * Travel preferences sent for saving; each field matches one in TravelPreferencesModel.
 */
package com.quanorex.android.domain.user.travelpreferences.entities

data class TravelPreferencesRequest(
    val airportCode: String,
    val blind: Boolean,
    val deaf: Boolean,
    val dietPreference: String,
    val seatPreference: String,
    val svan: Boolean,
    val wheelChair: String
)
