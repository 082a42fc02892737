/*
 * Maps a JSON object holding one integer under the key interpreted.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class NumHours(
    @SerializedName("interpreted")
    val interpreted: Int
)
