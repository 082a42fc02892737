/*
 * Nested immutable value types that gather a member's name, security profile, terms acceptance,
 * marketing consent and residence country under one user.
 */
package com.quanorex.android.domain.common.entities.member

data class UpgradeZeroModel(
    val user: UserZeroModel
) {

    data class UserZeroModel(
        val memberName: MemberNameModel,
        val securityProfileModel: EnrollmentModel.SecurityProfileModel,
        val termsAndConditionsModel: EnrollmentModel.TermsAndConditionsModel,
        val marketingPermissions: Boolean,
        val countryOfResidence: String,
    ) {
        /**
         * Only the second surname may be null; the name and first surname are required.
         */
        data class MemberNameModel(
            val name: String,
            val firstSurname: String,
            val secondSurname: String?
        )
    }
}
