/*
 * Open base for pending entries that overrides SummaryItem's total and currency with constructor
 * values.
 */
package com.quanorex.core.services.ass.responses.ancillaries

open class SummaryPendingItem(
    type: String,
    override val total: Double,
    override val currency: String
) : SummaryItem(type)
