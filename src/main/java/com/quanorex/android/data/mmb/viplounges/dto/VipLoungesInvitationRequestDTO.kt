/*
 * Carries the flow, segment, passenger and flight details for a lounge invitation request.
 */
package com.quanorex.android.data.mmb.viplounges.dto

data class VipLoungesInvitationRequestDTO(
    val flowId: String,
    val segmentId: String,
    val passengerName: String,
    val passengerSurname: String,
    val passengerEmail: String,
    val flightNumber: String
)
