/*
 * Describes an upgrade offer and derives per-segment views from its segment-class pairs.
 */
package com.quanorex.common.ancillaries.old

import com.quanorex.checkin.models.CabinClass
import java.math.BigDecimal

data class Offer(
        val cabinClass: CabinClass?,
        val id: String?,
        val offerSegmentClasses: List<OfferSegmentClass>?,
        val totalAmount: BigDecimal?,
        val amountPerPassenger: BigDecimal?,
        val cabinLayout: String?,
        val cabinLayoutDescription: String?
) {
    /**
     * A null segment id becomes an empty string, so the list stays aligned with
     * offerSegmentClasses.
     */
    val segments: List<String>?
        get() = offerSegmentClasses?.map { it.segment ?: "" }

    val types: List<String?>?
        get() = offerSegmentClasses?.map { it.cabinClass?.type }

    /**
     * True only with two or more segments; a null list gives false.
     */
    val isCombined: Boolean
        get() = segments?.size?.let { it > 1 } ?: false
}
