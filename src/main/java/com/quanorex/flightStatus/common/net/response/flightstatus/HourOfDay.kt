/*
 * Maps a JSON object whose requested text sits beside its integer interpretation.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class HourOfDay(
    @SerializedName("interpreted")
    val interpreted: Int,
    @SerializedName("requested")
    val requested: String
)
