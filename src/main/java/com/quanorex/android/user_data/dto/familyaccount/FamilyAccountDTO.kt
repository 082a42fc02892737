/*
 * Nullable data holders for a family account response, listing pending invitations and enrolled
 * members, where any field may be absent.
 */
package com.quanorex.android.user_data.dto.familyaccount

data class FamilyAccountDTO(
    val invitations: List<InvitationDTO>?,
    val members: List<MemberDTO>?
) {
    data class InvitationDTO(
        val emailAddress: String?,
        val expirationDate: String?,
        val invitationIdentifier: String?,
        val invitationSentDate: String?,
        val name: String?,
        val surname: String?,
        val frequentFlyerNumber: String?
    )

    /**
     * Dates stay raw strings here; FamilyAccountMapper parses them and turns missing or
     * unparseable values into null.
     */
    data class MemberDTO(
        val amount: Int?,
        val dateOfBirth: String?,
        val enrollDate: String?,
        val frequentFlyerNumber: String?,
        val headMember: Boolean?,
        val name: String?,
        val surname: String?
    )
}
