/*
 * Pairs a contact name with a Phone and marks it for both kotlinx and Java serialization.
 */
package com.quanorex.android.domain.common.entities.security.form

import com.quanorex.android.domain.common.entities.common.Phone
import kotlinx.serialization.Serializable

@Serializable
data class EmergencyContactModel(
    val name: String,
    val phone: Phone
): java.io.Serializable
