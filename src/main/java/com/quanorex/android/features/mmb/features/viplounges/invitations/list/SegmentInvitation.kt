/*
 * Groups one segment's invitations with its pair of airport codes for display.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

data class SegmentInvitation(
        val segmentId: String,
        val airportCodes: Pair<String, String>,
        val invitations: List<InvitationInfo>
)
