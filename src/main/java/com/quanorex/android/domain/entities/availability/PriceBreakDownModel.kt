/*
 * Pairs a display-ready total with an optional booking or seat-selection breakdown.
 */
package com.quanorex.android.domain.entities.availability

import java.io.Serializable

/**
 * Both payloads are nullable and independent of type, which defaults to BOOKING.
 */
data class PriceBreakDownModel (
    val type : PriceBreakDownType = PriceBreakDownType.BOOKING,
    val totalToShow: String,
    val priceBreakDownBookingModel: PriceBreakDownBookingModel? = null,
    val priceBreakDownAncillarySeatSelectionModel: PriceBreakDownAncillarySeatSelectionModel? = null
) : Serializable
