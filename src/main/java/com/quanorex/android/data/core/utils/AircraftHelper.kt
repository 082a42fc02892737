/*
 * Turns a nullable aircraft DTO into a domain Aircraft, using empty strings for a missing code or
 * description, and relabels the description in one specific case.
 */
package com.quanorex.android.data.core.utils

import com.quanorex.android.data.core.dto.shared.common.AircraftDTO
import com.quanorex.android.domain.common.entities.common.Aircraft

object AircraftHelper {
    private const val AIRCRAFT_TO_CHANGE = "Airbus A321neo"
    private const val XLR_AIRCRAFT = "Airbus 321XLR"
    private const val XLR_AIRCRAFT_CODE = "32Q"
    private const val OP_CARRIER = "IB"

    fun checkAndReturnCorrectAircraft(dto: AircraftDTO?, opCarrier: String?): Aircraft {
        val code = dto?.code ?: ""
        var description = dto?.description ?: ""
        // Code and carrier match exactly and the description ignores case, so "airbus a321neo"
        // with 32Q and IB becomes XLR_AIRCRAFT.
        if (dto?.code == XLR_AIRCRAFT_CODE
            && opCarrier == OP_CARRIER
            && dto.description?.uppercase() == AIRCRAFT_TO_CHANGE.uppercase()
        ) {
            description = XLR_AIRCRAFT
        }
        return Aircraft(code, description)
    }
}
