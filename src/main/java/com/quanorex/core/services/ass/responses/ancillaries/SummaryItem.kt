package com.quanorex.core.services.ass.responses.ancillaries

/**
 * Base of every item in an ancillaries summary. type tells the kind of item ("SEAT", "BAGGAGE",
 * ...); total and currency are null for the items that carry no amount.
 */
open class SummaryItem(
    val type: String,
    open val total: Double? = null,
    open val currency: String? = null
)
