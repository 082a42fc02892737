/*
 * Day, month, year and an interpreted form, all kept as unparsed strings named by the Gson
 * annotations.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Date(
    @field:SerializedName("day")
    val day: String,
    @field:SerializedName("interpreted")
    val interpreted: String,
    @field:SerializedName("month")
    val month: String,
    @field:SerializedName("year")
    val year: String
)
