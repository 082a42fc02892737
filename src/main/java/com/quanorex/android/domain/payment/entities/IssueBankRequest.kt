/*
 * Bank and card type id pair; both default to fixed strings.
 */
package com.quanorex.android.domain.payment.entities

data class IssueBankRequest(
    val issueBankId: String = "0",
    val cardTypeId: String = "1"
)
