/*
 * Pairs an Int unit count with a Double amount; equality compares both fields.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemPaidWithAmount(
    val units: Int,
    val amount: Double
)
