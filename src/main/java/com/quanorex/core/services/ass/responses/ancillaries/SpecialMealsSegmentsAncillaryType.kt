/*
 * One special-meals segment entry: its status, an id, and passengers held both as plain strings
 * and as AncillarySeatPassenger values.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SpecialMealsSegmentsAncillaryType(
    val status: AncillaryStatus,
    val passengers: List<String>,
    val segmentPassengers: List<AncillarySeatPassenger>,
    val id: String
)
