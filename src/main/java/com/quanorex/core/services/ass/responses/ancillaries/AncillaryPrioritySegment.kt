/*
 * Segment priority offer with nullable per-passenger prices and a total held as text.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryPrioritySegment(val id: String, val passengers: List<PassengerPrice>?, val total: String)
