/*
 * Holds a type string with parcial and refundable flags for a refund entry.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class TaxedRefundInfoDTO(
    val type: String,
    val parcial: Boolean,
    val refundable: Boolean
)
