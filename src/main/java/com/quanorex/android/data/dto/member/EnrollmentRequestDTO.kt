/*
 * Carries the data for an enrollment request: an optional invitation identifier, a
 * marketing-consent flag, and nested records for the person, security profile and terms
 * acceptance, with each nested class holding only plain fields.
 */
package com.quanorex.android.data.dto.member

data class EnrollmentRequestDTO(
    val invitationIdentifier: String?,
    val marketingPermissions: Boolean,
    val person: PersonDTO,
    val securityProfile: SecurityProfileDTO,
    val termsAndConditions: TermsAndConditionsDTO,
) {
    data class PersonDTO(
        val countryOfResidence: String,
        val email: String,
        val enrolmentType: String,
        val personName: PersonNameDTO,
        val prefLanguage: String
    ) {
        data class PersonNameDTO(
            val familyName: String,
            val firstName: String,
            val secondFamilyName: String?
        )
    }

    /**
     * Username and password are both nullable, so a request can carry a security profile without
     * credentials filled in.
     */
    data class SecurityProfileDTO(
        val username: String?,
        val password: String?
    )

    data class TermsAndConditionsDTO(
        val version: String?,
        val acceptedDate: String?
    )
}
