/*
 * Models the two ways the invitation form opens: empty for a segment, or editing an invitation
 * with its passenger names prefilled.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.model

import com.quanorex.android.domain.common.entities.common.FlowId

sealed class VipLoungesInvitationForm(private val flowId: FlowId) {

	data class Empty(val flowId: FlowId, val segmentId: String): VipLoungesInvitationForm(flowId)
	data class Edit(
		val flowId: FlowId,
		val invitationId: String,
		val passengerName: String,
		val passengerSurname: String
	): VipLoungesInvitationForm(flowId)
}
