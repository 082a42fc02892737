/*
 * A seat ancillary whose segment list defaults to empty, not null, when not supplied.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SeatAncillary(
    currency: String?,
    status: AncillaryStatus,
    type: String,
    val segments: List<AncillarySeatSegment> = emptyList()
) : Ancillary(currency, status, type)
