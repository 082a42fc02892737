/*
 * One codeshare entry as three raw strings: a flight number, an fsCode and a relationship value,
 * none of them parsed or checked.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Codeshare(
    @field:SerializedName("flightNumber")
    val flightNumber: String,
    @field:SerializedName("fsCode")
    val fsCode: String,
    @field:SerializedName("relationship")
    val relationship: String
)
