/*
 * Holds the client id and product of a loan option attached to a Nemuru payment detail.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class LoanOptionDTO(
    val clientId :String?,
    val product : String?
)
