/*
 * Passenger data in which type, personal info and order items may all be null.
 */
package com.quanorex.android.data.dto.baggageTracking

data class PassengerDTO(
		val passengerType: String?,
		val personalInfo: PersonalInfoDTO?,
		val orderItems: List<OrderItemDTO>?
)
