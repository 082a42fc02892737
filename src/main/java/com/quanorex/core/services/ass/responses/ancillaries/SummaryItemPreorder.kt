/*
 * Preorder summary item whose segment list may be null and reuses the seat segment type.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPreorder(
    currency: String?,
    total: Double?,
    type: String,
    val segments: List<AncillarySeatSegment>?
) : SummaryItem(type, total, currency)
