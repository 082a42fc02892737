/*
 * Carries a response to one invitation; only the identifier is required, and the type defaults to
 * the household constant.
 */
package com.quanorex.android.domain.user.familyaccount.entities

data class RespondToInvitationRequest(
    val invitationIdentifier: String,
    val invitationType: String = HOUSEHOLD_INVITATION,
    val frequentFlyer: String? = null,
    val dateOfBirth: String? = null
) {
    companion object {
        const val HOUSEHOLD_INVITATION = "HOUSEHOLD_INVITATION"
    }
}
