/*
 * Gson fills this request object from JSON, matching each SerializedName key and building nested
 * values as their own classes.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * Only url is a plain string, and every other field is a nested object.
 */
data class Request(
        @SerializedName("airport")
        val airport: AirportX,
        @SerializedName("date")
        val date: Date,
        @SerializedName("extendedOptions")
        val extendedOptions: ExtendedOptions,
        @SerializedName("hourOfDay")
        val hourOfDay: HourOfDay,
        @SerializedName("nonstopOnly")
        val nonstopOnly: NonstopOnly,
        @SerializedName("numHours")
        val numHours: NumHours,
        @SerializedName("url")
        val url: String,
        @SerializedName("utc")
        val utc: Utc
)
