/*
 * Carries one tax line with amount and currency; description and country may be null.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class TaxDTO(
    val code: String,
    val amount: Double,
    val currency: String,
    val description: String?,
    val country: String?
)
