/*
 * Request payload with the chosen issue bank and card type ids.
 */
package com.quanorex.android.data.dto.payment.methods

data class IssueBankRequestDTO(
    val issueBankId: String,
    val cardTypeId: String
)
