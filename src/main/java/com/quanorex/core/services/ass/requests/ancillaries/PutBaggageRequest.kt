/*
 * Because type comes first and has a default, leaving it out means slices must be passed by name.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PutBaggageRequest(
    val type: String = "BAGGAGE",
    val slices: List<BaggageSliceRequest>
)
