/*
 * Immutable value holding a passenger type string, a PersonalInfo and a list of order items.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Passenger(
    val passengerType: String,
    val personalInfo: PersonalInfo,
    val orderItems: List<OrderItem>
)
