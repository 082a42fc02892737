/*
 * Declares the data source behind fetching, cancelling and sending VIP lounge invitations; each
 * call suspends and returns a Kotlin Result of VipLoungesModel, which the use cases fold into
 * Either.
 */
package com.quanorex.android.domain.mmb.viplounges.repository

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesInvitationModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel

interface VipLoungesRepository {

    suspend fun getInvitations(
        flowId: FlowId,
        frequentFlyerNumber: String
    ): Result<VipLoungesModel>

    /**
     * Cancelling also yields a full VipLoungesModel rather than Unit.
     */
    suspend fun cancelInvitations(
        flowId: FlowId,
        invitationId: String
    ): Result<VipLoungesModel>

    suspend fun sendInvitations(
        invitation: VipLoungesInvitationModel
    ): Result<VipLoungesModel>
}
