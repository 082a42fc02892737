/*
 * Names the two kinds of breakdown a PriceBreakDownModel can carry.
 */
package com.quanorex.android.domain.entities.availability

enum class PriceBreakDownType {
    BOOKING,
    ANCILLARY_SEAT_SELECTION
}
