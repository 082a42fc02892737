/*
 * Holds an aircraft code and description and hands the conversion to AircraftHelper.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.data.core.utils.AircraftHelper
import com.quanorex.android.domain.common.entities.common.Aircraft

data class AircraftDTO(
    val code: String? = null,
    val description: String? = null
) {

    /**
     * This DTO and the opCarrier value, which defaults to null, are both passed to the helper, and
     * the helper builds the Aircraft.
     */
    fun toDomain(opCarrier: String? = null): Aircraft {
        return AircraftHelper.checkAndReturnCorrectAircraft(this, opCarrier)
    }
}
