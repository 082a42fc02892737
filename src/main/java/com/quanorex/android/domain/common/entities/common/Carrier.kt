package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

/**
 * Airline by IATA code and display name.
 */
data class Carrier(
    val code: String,
    val name: String
) : Serializable {
    companion object {
        val IB = Carrier("IB", "Iberia")
        val FI = Carrier("FI", "Icelandair")
        val YW = Carrier("YW", "Air Nostrum")
    }
}
