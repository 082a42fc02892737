/*
 * Holds a flight's optional carrier and flight-number fields and reduces them to one FlightNumber,
 * preferring the marketing pair and falling back to the operational pair.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.FlightNumber

class Flight(
        val aircraft: Aircraft? = null,
        val marketingCarrier: Carrier? = null,
        val marketingFlightNumber: String? = null,
        val operationalCarrier: Carrier? = null,
        val operationalDisclosure: String? = null,
        val operationalFlightNumber: String? = null) {

    /**
     * Returns null unless a pair has both a non-empty carrier code and number; the code fills both
     * Company arguments, so code AB and number 123 give FlightNumber(Company(AB, AB), 123).
     */
    fun flightNumber(): FlightNumber? {
        val marketingCode = marketingCarrier?.code
        if (marketingCode != null && marketingCode.isNotEmpty() && !marketingFlightNumber.isNullOrEmpty())
            return FlightNumber(Company(marketingCode, marketingCode), marketingFlightNumber)

        val operationalCode = operationalCarrier?.code
        if (operationalCode != null && operationalCode.isNotEmpty() && !operationalFlightNumber.isNullOrEmpty())
            return FlightNumber(Company(operationalCode, operationalCode), operationalFlightNumber)

        return null
    }
}
