/*
 * Cabin class with code, type and text description, as held by OfferSegmentClass.
 */
package com.quanorex.core.services.ass.responses

class CabinClass(
	val code: String,
	val type: String,
	val description: String
)
