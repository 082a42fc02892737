/*
 * Immutable record of order, route, cabin, segment and slice identifiers, all strings, with
 * value-based equality.
 */
package com.quanorex.android.domain.common.entities.availability

data class AirShuttleCKIModel(
    val flowId: String,
    val orderId: String,
    val departureCode: String,
    val arrivalCode: String,
    val preferredCabin: String,
    val segmentId: String,
    val sliceId: String
)
