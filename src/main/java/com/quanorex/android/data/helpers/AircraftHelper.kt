/*
 * Builds a domain Aircraft from a possibly null DTO, relabelling one specific carrier and aircraft
 * combination as the XLR model.
 */
package com.quanorex.android.data.helpers

import com.quanorex.android.data.core.dto.shared.common.AircraftDTO
import com.quanorex.android.domain.common.entities.common.Aircraft

object AircraftHelper {
    private const val AIRCRAFT_TO_CHANGE = "Airbus A321neo"
    private const val OP_CARRIER = "IB"
    private const val XLR_AIRCRAFT_CODE = "32Q"
    private const val XLR_AIRCRAFT = "Airbus 321XLR"

    fun checkAndReturnCorrectAircraft(aircraftDTO: AircraftDTO?, opCarrier: String?): Aircraft {
        // A null DTO or null code gives an empty code rather than failing.
        val code = aircraftDTO?.code.orEmpty()
        // IB flights with code 32Q reported as A321neo are shown as the XLR variant
        val description = if (aircraftDTO?.code == XLR_AIRCRAFT_CODE &&
            opCarrier == OP_CARRIER &&
            aircraftDTO?.description?.uppercase() == AIRCRAFT_TO_CHANGE.uppercase()
        ) {
            // The description match ignores case, so "AIRBUS A321NEO" also qualifies, but the code
            // and the carrier must match exactly.
            XLR_AIRCRAFT
        } else {
            aircraftDTO?.description.orEmpty()
        }
        return Aircraft(code, description)
    }
}
