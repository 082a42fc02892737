/*
 * Pairs a segment id with the cabin class offered on that segment.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemUpgradingSegment(val segmentId : String, val cabinClass: SummaryItemUpgradingCabin)
