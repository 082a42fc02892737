/*
 * One passenger's seat charge; amount defaults to 0.0, and seat and currency may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemSeatPassenger(
    val id: String,
    val amount: Double = 0.0,
    val seat: Seat?,
    val currency: String?
)
