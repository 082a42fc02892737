/*
 * An amount tied to an integer range given by from and to bounds.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPriceRange(
    val from: Int,
    val to: Int,
    val amount: Double
)
