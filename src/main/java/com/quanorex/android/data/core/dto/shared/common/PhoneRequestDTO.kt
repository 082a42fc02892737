/*
 * Holds a nullable phone country code and number, with no mapping.
 */
package com.quanorex.android.data.core.dto.shared.common

data class PhoneRequestDTO(
    val countryCode: String?,
    val number: String?
)
