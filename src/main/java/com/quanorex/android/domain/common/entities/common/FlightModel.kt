/*
 * Describes a flight's marketing and operating carriers, flight numbers, disclosure and aircraft,
 * and derives a flight number and operating-carrier checks from these fields. The flight number
 * lookup returns null when neither carrier has both a code and a number.
 */
package com.quanorex.android.domain.common.entities.common

import com.quanorex.android.domain.common.entities.checkin.CompanyModel
import com.quanorex.android.domain.common.entities.checkin.FlightNumberModel
import java.io.Serializable

data class FlightModel(
    val marketingCarrier: Carrier,
    val operationalCarrier: Carrier,
    val marketingFlightNumber: String,
    val operationalDisclosure: String,
    val aircraft: Aircraft,
    val operationalFlightNumber: String
):Serializable {
    // Prefers the marketing carrier's flight number, falling back to the operating carrier's.
    fun flightNumber(): FlightNumberModel? {
        // A carrier is used only when both its code and its number are non-empty, so code "AB"
        // with an empty marketing number falls through to the operating pair.
        return if (marketingCarrier.code.length > 0 && marketingCarrier.code.length > 0 && marketingFlightNumber.length > 0)
            // The carrier code fills both CompanyModel arguments.
            FlightNumberModel(
                CompanyModel(marketingCarrier.code, marketingCarrier.code),
                marketingFlightNumber
            )
        else if (operationalCarrier.code.length > 0 && operationalCarrier.code.length > 0 && operationalFlightNumber.length > 0)
            FlightNumberModel(
                CompanyModel(operationalCarrier.code, operationalCarrier.code),
                operationalFlightNumber
            )
        else
            null
    }

    /**
     * These checks read only the operating carrier, never the marketing one, and lowercase() makes
     * them case-insensitive, so "EB" and "Eb" both match "eb".
     */
    fun isWamos() = operationalCarrier.code.lowercase() == "eb"
    fun isIberoJet() = operationalCarrier.code.lowercase() == "e9"
    fun isPrivilege() = operationalCarrier.code.lowercase() == "p6"
    fun isHifly() = operationalCarrier.code.lowercase() == "3l"
}
