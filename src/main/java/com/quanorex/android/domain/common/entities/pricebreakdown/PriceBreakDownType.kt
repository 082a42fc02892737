/*
 * Names the three kinds of breakdown that PriceBreakDownModel.type can tag.
 */
package com.quanorex.android.domain.common.entities.pricebreakdown

enum class PriceBreakDownType {
    BOOKING, ANCILLARY_SEAT_SELECTION, FLIGHT_CHANGE
}
