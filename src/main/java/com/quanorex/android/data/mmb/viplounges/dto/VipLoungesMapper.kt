/*
 * Converts a lounge response DTO into the domain VipLoungesModel. Missing strings become empty
 * strings, missing counts become 0, and missing lists become empty lists. Segments and their
 * nested invitations are mapped in their received order. The marketing carrier code and flight
 * number are passed through as received.
 */
package com.quanorex.android.data.mmb.viplounges.dto

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel

object VipLoungesMapper {
    /**
     * The flowId is wrapped in FlowId even when absent, so a missing id yields a FlowId of an
     * empty string.
     */
    fun toDomain(dto: VipLoungesResponseDTO): VipLoungesModel = VipLoungesModel(
        FlowId(dto.flowId.orEmpty()),
        dto.frequentFlyer.orEmpty(),
        dto.locator.orEmpty(),
        dto.level.orEmpty(),
        dto.segments?.map { segment ->
            VipLoungesModel.Segment(
                segment.segmentId.orEmpty(),
                segment.originAirport.orEmpty(),
                segment.destinationAirport.orEmpty(),
                segment.originCityName.orEmpty(),
                segment.destinationCityName.orEmpty(),
                segment.totalInvitations ?: 0,
                segment.remainingInvitations ?: 0,
                segment.invitations?.map { invitation ->
                    VipLoungesModel.Invitation(
                        invitation.id ?: 0L,
                        invitation.locator.orEmpty(),
                        invitation.marketingCarrierCode,
                        invitation.marketingFlightNumber,
                        invitation.passengerName.orEmpty(),
                        invitation.passengerSurname.orEmpty(),
                        // Missing or unrecognised statuses map to UNKNOWN
                        invitation.status?.let {
                            try {
                                // valueOf needs the exact, case-sensitive constant name, so any
                                // other spelling throws IllegalArgumentException and is caught
                                // below.
                                VipLoungesModel.Invitation.Status.valueOf(it)
                            } catch (ignored: IllegalArgumentException) {
                                VipLoungesModel.Invitation.Status.UNKNOWN
                            }
                        } ?: VipLoungesModel.Invitation.Status.UNKNOWN
                    )
                }.orEmpty()
            )
        }.orEmpty()
    )
}
