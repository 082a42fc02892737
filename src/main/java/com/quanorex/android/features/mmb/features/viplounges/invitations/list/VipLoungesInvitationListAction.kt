/*
 * User actions the invitation list emits: picking a segment's invitation, or opening terms and
 * conditions.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list

sealed class VipLoungesInvitationListAction {

    data class OnClickSegment(val segmentInvitation: SegmentInvitationClick) : VipLoungesInvitationListAction()

    data object OnClickTermsAndConditions : VipLoungesInvitationListAction()

}
