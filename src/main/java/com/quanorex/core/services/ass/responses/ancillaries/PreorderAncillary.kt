/*
 * A preorder ancillary with an optional external URL and an optional list of seat segments.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class PreorderAncillary (
    currency: String?,
    status: AncillaryStatus,
    type: String,
    val externalUrl: String?,
    val segments: List<AncillarySeatSegment>?
) : Ancillary(currency, status, type)
