/*
 * Holds a VIP lounge response as nested immutable data classes: the top level carries booking
 * fields and segments, and each segment carries invitation counts and its invitations. Every field
 * is nullable, so readers must handle absent values.
 */
package com.quanorex.android.data.mmb.viplounges.dto

data class VipLoungesResponseDTO(
    val flowId: String?,
    val frequentFlyer: String?,
    val locator: String?,
    val level: String?,
    val segments: List<Segment>?
) {
    /**
     * In this file, Invitation is only referenced through Segment.invitations.
     */
    data class Invitation(
        val id: Long?,
        val locator: String?,
        val marketingCarrierCode: String?,
        val marketingFlightNumber: String?,
        val passengerName: String?,
        val passengerSurname: String?,
        val status: String?
    )

    /**
     * Nothing here ties remainingInvitations to totalInvitations or to the size of invitations.
     */
    data class Segment(
        val segmentId: String?,
        val originAirport: String?,
        val destinationAirport: String?,
        val originCityName: String?,
        val destinationCityName: String?,
        val totalInvitations: Int?,
        val remainingInvitations: Int?,
        val invitations: List<Invitation>?
    )
}
