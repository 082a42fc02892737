/*
 * Holds an airport amount and an amount tied to an integer from/to range.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class BaggageAncillaryPriceRange(val airportAmount: Double, val amount: Double,
                                      val from: Int, val to: Int)
