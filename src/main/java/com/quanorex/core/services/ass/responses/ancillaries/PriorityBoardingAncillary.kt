/*
 * A priority boarding ancillary with an optional starting price. Its segments default to an empty
 * list when omitted.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class PriorityBoardingAncillary(
    currency: String?,
    status: AncillaryStatus,
    type: String,
    val priceFrom: Double?,
    val segments: List<AncillaryPriorityBoardingSegment> = emptyList()
) : Ancillary(currency, status, type)
