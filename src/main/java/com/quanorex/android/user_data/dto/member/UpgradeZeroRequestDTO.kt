/*
 * Request body that wraps one user object, which holds a split member name, marketing consent,
 * country of residence, and security profile and terms types reused from EnrollmentRequestDTO.
 */
package com.quanorex.android.user_data.dto.member

data class UpgradeZeroRequestDTO(
    val user: UserDTO
) {
    data class UserDTO(
        val memberName: MemberNameDTO,
        val securityProfile: EnrollmentRequestDTO.SecurityProfileDTO,
        val termsAndConditions: EnrollmentRequestDTO.TermsAndConditionsDTO,
        val marketingPermissions: Boolean,
        val countryOfResidence: String
    ) {
        /**
         * Only secondSurname may be null; name and firstSurname must be given.
         */
        data class MemberNameDTO(
            val name: String,
            val firstSurname: String,
            val secondSurname: String?
        )
    }
}
