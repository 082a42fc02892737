/*
 * Request body for enrolling a member: a marketing consent flag, the person's name, country,
 * email, language and enrollment type, login credentials, and the terms version and acceptance
 * date, grouped by nested classes.
 */
package com.quanorex.android.user_data.dto.member

data class EnrollmentRequestDTO(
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
            val secondFamilyName: String
        )
    }

    /**
     * Both credentials are nullable, unlike the person fields, so a request can be built without
     * them.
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
