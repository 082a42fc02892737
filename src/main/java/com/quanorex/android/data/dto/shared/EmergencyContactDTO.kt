/*
 * Holds an emergency contact's name and phone, plus a refused flag.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.data.core.dto.shared.common.PhoneDTO

data class EmergencyContactDTO(
    val refused: Boolean,
    val name: String?,
    val phone: PhoneDTO?
)
