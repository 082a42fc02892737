/*
 * Groups flow, order, route, cabin, segment and slice identifiers as plain strings in one
 * immutable value.
 */
package com.quanorex.android.domain.entities.availability

data class AirShuttleCKIModel(
    val flowId: String,
    val orderId: String,
    val departureCode: String,
    val arrivalCode: String,
    val preferredCabin: String,
    val segmentId: String,
    val sliceId: String
)
