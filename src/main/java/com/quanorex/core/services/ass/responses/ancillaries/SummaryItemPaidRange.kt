/*
 * Pairs a unit count with an amount; as a data class, instances compare by value.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemPaidRange(
    val units: Int,
    val amount: Double
)
