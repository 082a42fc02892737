/*
 * Groups the issued priority records of passengers under one segment id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class AncillaryIssuedPrioritySegment(
    val id: String,
    val passengers: List<AncillaryIssuedPriorityPassenger>
)
