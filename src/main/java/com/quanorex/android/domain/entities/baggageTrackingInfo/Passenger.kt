/*
 * Pairs a passenger type and personal info with that passenger's items.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class Passenger(
    val passengerType: String,
    val personalInfo: PersonalInfo,
    val orderItems: List<OrderItem>
)
