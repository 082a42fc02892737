/*
 * Request naming the chosen issue bank id and card type id.
 */
package com.quanorex.android.payment_data.dto.methods

data class IssueBankRequestDTO(
    val issueBankId: String,
    val cardTypeId: String,
)
