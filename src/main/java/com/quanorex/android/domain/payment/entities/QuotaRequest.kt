/*
 * Holds string parameters for a quota request, each with a default value.
 */
package com.quanorex.android.domain.payment.entities

data class QuotaRequest(
    val value: String = "1",
    val issuesBanks: String = "0",
    val cardTypeId: String = "1"
)
