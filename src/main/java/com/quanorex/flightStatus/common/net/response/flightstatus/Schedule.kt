/*
 * Holds schedule details that Gson reads from JSON.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * Elements of the two List<Any> fields stay untyped, so Gson yields maps, strings or doubles for
 * them.
 */
data class Schedule(
    @SerializedName("downlines")
    val downlines: List<Any>,
    @SerializedName("flightType")
    val flightType: String,
    @SerializedName("restrictions")
    val restrictions: String,
    @SerializedName("serviceClasses")
    val serviceClasses: String,
    @SerializedName("uplines")
    val uplines: List<Any>
)
