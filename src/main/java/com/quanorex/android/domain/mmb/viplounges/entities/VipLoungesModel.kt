/*
 * Describes a frequent flyer's VIP lounge entitlement for one booking locator, where each segment
 * holds its invitation quota, the count still remaining and the invitations already issued, each
 * with a status.
 */
package com.quanorex.android.domain.mmb.viplounges.entities

import com.quanorex.android.domain.common.entities.common.FlowId

data class VipLoungesModel(
    val flowId: FlowId,
    val frequentFlyerNumber: String,
    val locator: String,
    val level: String,
    val segments: List<Segment>
) {
    data class Segment(
        val id: String,
        val originAirportCode: String,
        val destinationAirportCode: String,
        val originCityName: String,
        val destinationCityName: String,
        val totalInvitations: Int,
        val remainingInvitations: Int,
        val invitations: List<Invitation>
    )

    data class Invitation(
        val id: Long,
        val locator: String,
        val marketingCarrierCode: String?,
        val marketingFlightNumber: String?,
        val passengerName: String,
        val passengerSurname: String,
        val status: Status
    ) {
        enum class Status {
            CREATED,
            REDEEMED,
            UNKNOWN
        }
    }

    /**
     * True whenever at least one segment exists, even if every segment has zero remaining
     * invitations; an empty segment list gives false.
     */
    val isAvailable: Boolean
        get() = segments.isNotEmpty()
}
