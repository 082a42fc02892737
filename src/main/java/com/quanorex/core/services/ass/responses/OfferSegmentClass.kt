/*
 * Links a segment id, empty by default, to its cabin class, which may be null.
 */
package com.quanorex.core.services.ass.responses

class OfferSegmentClass(
	val segmentId: String = "",
	val cabinClass: CabinClass?
)
