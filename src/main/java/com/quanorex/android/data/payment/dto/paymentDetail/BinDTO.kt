/*
 * Card type, subtypes and issue country, all nullable but without defaults, so callers must pass
 * each one.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class BinDTO(
    val cardType: String?,
    val creditCardSubtype: String?,
    val creditCardType: String?,
    val issueCountry: String?,
    val numDigitosCVV: Int?
)
