/*
 * Wraps one JSON flag, and if the interpreted key is absent, Gson leaves it false.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Utc(
        @SerializedName("interpreted")
        val interpreted: Boolean
)
