/*
 * Holds three strings: a quota value, issue-bank text and card type ID.
 */
package com.quanorex.android.data.dto.payment.methods

data class QuotaRequestDTO(
    val value: String,
    val issuesBanks: String,
    val cardTypeId: String
)
