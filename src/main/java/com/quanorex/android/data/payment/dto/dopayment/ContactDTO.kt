/*
 * Pairs a required phone object with a non-null email string.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class ContactDTO(val phone: PhoneDTO, val email: String)
