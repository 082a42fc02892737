/*
 * Carries the three string values that make up a quota request.
 */
package com.quanorex.android.payment_data.dto.methods

data class QuotaRequestDTO(
    val value: String,
    val issuesBanks: String,
    val cardTypeIds: String
)
