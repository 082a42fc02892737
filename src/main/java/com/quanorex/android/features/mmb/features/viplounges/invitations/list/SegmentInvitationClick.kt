/*
 * Pairs a tapped invitation with its segment's id.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

data class SegmentInvitationClick(val segmentId: String, val invitationInfo: InvitationInfo) {
    /**
     * Empty for an Available invitation.
     */
    val invitationId: String get() = invitationInfo.invitationId
}
