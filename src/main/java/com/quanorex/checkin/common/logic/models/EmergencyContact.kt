/*
 * Models an emergency contact holding a PhoneDTO; the nested data class mirrors its fields with a
 * PhoneRequestDTO and, unlike the outer class, gets value equality.
 */
package com.quanorex.checkin.common.logic.models

import com.quanorex.android.data.core.dto.shared.common.PhoneDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneRequestDTO

class EmergencyContact(
    var name: String,
    var surname: String?,
    var phone: PhoneDTO,
    val refused: Boolean? = null
) {

    data class EmergencyContactRequest(
        var name: String,
        var surname: String?,
        var phone: PhoneRequestDTO,
        val refused: Boolean? = null
    )
}
