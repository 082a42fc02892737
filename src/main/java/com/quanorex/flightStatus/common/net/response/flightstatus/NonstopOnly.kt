/*
 * Maps a JSON object holding one boolean under the key interpreted.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class NonstopOnly(
    @SerializedName("interpreted")
    val interpreted: Boolean
)
