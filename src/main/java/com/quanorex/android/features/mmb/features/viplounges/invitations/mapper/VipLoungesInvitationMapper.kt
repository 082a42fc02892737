/*
 * Builds one SegmentInvitation per segment of the lounge model, keyed by segment id and its
 * origin-destination pair. Each existing invitation becomes a Created, Redeemed or Available entry
 * depending on its status, and free Available slots for the remaining count are appended after
 * them.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.mapper

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.InvitationInfo
import com.quanorex.android.features.mmb.features.viplounges.invitations.list.SegmentInvitation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VipLoungesInvitationMapper @Inject constructor() {

	fun toSegmentInvitation(model: VipLoungesModel): List<SegmentInvitation> {
		return model.segments.map { segment ->

			val invitationsInfo = segment.invitations.mapIndexed { index, invitation ->
				when (invitation.status) {
					VipLoungesModel.Invitation.Status.CREATED ->
						InvitationInfo.Created(
							id = invitation.id.toString(),
							name = UiText.DynamicString("${invitation.passengerName} ${invitation.passengerSurname}")
						)
					VipLoungesModel.Invitation.Status.REDEEMED ->
						InvitationInfo.Redeemed(
							id = invitation.id.toString(),
							name = UiText.DynamicString("${invitation.passengerName} ${invitation.passengerSurname}")
						)
					// An unknown status shows as a free slot numbered by its 1-based position in
					// the segment's invitations, so the third invitation gives Available(3).
					VipLoungesModel.Invitation.Status.UNKNOWN ->
						InvitationInfo.Available(index + 1)
				}
			}

			// Appended slots are numbered from 1, independently of the entries above. A remaining
			// count of zero or less gives an empty range and adds nothing.
			val newAvailableInvitations = (1..segment.remainingInvitations).map { index ->
				InvitationInfo.Available(index)
			}

			SegmentInvitation(
				segment.id,
				segment.originAirportCode to segment.destinationAirportCode,
				invitationsInfo + newAvailableInvitations
			)
		}
	}
}
