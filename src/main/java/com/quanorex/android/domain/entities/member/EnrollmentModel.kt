/*
 * Models an enrollment request with required person details and language, a marketing consent
 * flag, and separate credential and terms parts. Only the invitation, credential, terms and
 * second-family-name fields accept null.
 */
package com.quanorex.android.domain.entities.member

import java.time.LocalDate

data class EnrollmentModel(
    val invitationIdentifier: String?,
    val marketingPermissions: Boolean,
    val person: PersonModel,
    val securityProfile: SecurityProfileModel,
    val termsAndConditions: TermsAndConditionsModel
) {
    data class PersonModel(
        val countryOfResidence: String,
        val email: String,
        val enrolmentType: EnrolmentType,
        val personName: PersonNameModel,
        val prefLanguage: String
    ) {
        enum class EnrolmentType {
            /**
             * This is the sole constant, so every PersonModel carries this value.
             */
            NORMAL_ENROL
        }

        data class PersonNameModel(
            val familyName: String,
            val firstName: String,
            val secondFamilyName: String?
        )
    }

    data class SecurityProfileModel(
        val username: String?,
        val password: String?
    )

    /**
     * The accepted date is a LocalDate, which holds a calendar date with no time or zone.
     */
    data class TermsAndConditionsModel(
        val version: String?,
        val acceptedDate: LocalDate?
    )
}
