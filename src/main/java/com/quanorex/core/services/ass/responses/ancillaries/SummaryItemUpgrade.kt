/*
 * Holds one upgrade offer with its segment cabins and per-passenger amount, which defaults to 0.0.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemUpgrade(val id : String, val offerSegmentsClass: List<SummaryItemUpgradingSegment>, val amountPerPassenger: Double = 0.0 )
