/*
 * Holds a phone number split into a country code and the number, both required.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class PhoneDTO(
    val countryCode: String,
    val number: String
)
