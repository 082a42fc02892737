/*
 * Request body for the member upgrade call, nesting the user's profile with an optional invitation
 * identifier.
 */
package com.quanorex.core.services.pzmm.mbm.requests

data class UpgradeRequest(
    val user: User,
    val invitationIdentifier: String?
) {
    /**
     * Both securityProfile and its password are nullable, so an upgrade may carry no password.
     */
    data class User(
        val memberName: MemberName,
        val securityProfile: SecurityProfile?,
        val termsAndConditions: TermsAndConditions,
        val marketingPermissions: Boolean,
        val countryOfResidence: String
    ) {
        /**
         * Only secondSurname may be null.
         */
        data class MemberName(
            val name: String,
            val firstSurname: String,
            val secondSurname: String?
        )
    }

    data class TermsAndConditions(
        val version: String?,
        val acceptedDate: String?
    )

    data class SecurityProfile(
        val password: String?
    )
}
