/*
 * Describes an invitation payload whose type defaults to the constant below. The invitee must be
 * given as a single identifier string, while the inviter, benefit and person details are optional.
 */
package com.quanorex.android.domain.user.familyaccount.entities

data class FamilyAccountInvitationRequest(
    val invitationType: String = FAMILY_ACCOUNT_INVITATION_TYPE,
    val inviterFrequentFlyer: String? = null,
    val benefitIdentifier: String? = null,
    val invitee: InviteeModel,
    val person: PersonModel? = null
) {
    data class InviteeModel(
        val inviteeIdentifier: InviteeIdentifierModel,
    )

    data class InviteeIdentifierModel(
        val identifier: String,
    )

    data class PersonModel(
        val email: String? = null,
        val telecomAddress: String? = null,
        val dateOfBirth: String? = null,
        val personName: PersonNameModel? = null
    )

    /**
     * Unlike PersonModel's nullable fields, every name part here is a non-null String, so all five
     * must be supplied whenever personName is set.
     */
    data class PersonNameModel(
        val title: String,
        val firstName: String,
        val middleName: String,
        val familyName: String,
        val secondFamilyName: String,
    )

    companion object {
        const val FAMILY_ACCOUNT_INVITATION_TYPE = "HOUSEHOLD_INVITATION"
    }
}
