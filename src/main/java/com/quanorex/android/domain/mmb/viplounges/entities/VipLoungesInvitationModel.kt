/*
 * Carries one VIP lounge invitation request: the flow and segment it belongs to, the flight
 * number, and the invited passenger's contact details.
 */
package com.quanorex.android.domain.mmb.viplounges.entities

import com.quanorex.android.domain.common.entities.common.FlowId

data class VipLoungesInvitationModel(
    val flowId: FlowId,
    val segmentId: String,
    val passenger: PassengerInvitation,
    val flightNumber: String
) {

    data class PassengerInvitation(
        val name: String,
        val surname: String,
        val email: String
    )
}
