/*
 * Groups the passenger seat choices for one segment id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.core.services.ass.requests.ancillaries.PassengerSeat

class SegmentSeatsSelection(
    val id: String,
    val passengers: List<PassengerSeat>
)
