/*
 * Maps the short status codes in Gson-parsed responses onto flight status constants, which also
 * implement Java serialization.
 */
package com.quanorex.flightStatus.common.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class FlightStatus : Serializable {
    @SerializedName("A")
    ACTIVE,

    @SerializedName("C")
    CANCELED,

    @SerializedName("D")
    DIVERTED,

    @SerializedName("L")
    LANDED,

    @SerializedName("NO")
    NOT_OPERATIONAL,

    @SerializedName("R")
    REDIRECTED,

    @SerializedName("S")
    SCHEDULED,

    @SerializedName("D")
    DELAYED,

    /**
     * LOADING and UNKNOWN have no code annotation, so Gson matches them only by their constant
     * names.
     */
    LOADING,
    UNKNOWN
}
