/*
 * Holds an emergency contact's country code and phone as nullable strings, serializable through
 * kotlinx.serialization.
 */
package com.quanorex.android.domain.common.entities.security.form

import kotlinx.serialization.Serializable

@Serializable
data class EmergencyContact(
    val emergencyContactCountryCode: String?,
    val emergencyContactPhone: String?,
)
