/*
 * Immutable value types for a member enrollment request. The root model nests a person (name,
 * residence, language, enrolment type), optional credentials and terms acceptance, and data
 * classes give them value equality and copy.
 */
package com.quanorex.android.domain.common.entities.member

import java.time.LocalDate

data class EnrollmentModel(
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
        data class PersonNameModel(
            val familyName: String,
            val firstName: String,
            val secondFamilyName: String
        )

        /**
         * Only one constant exists, so every PersonModel carries NORMAL_ENROL.
         */
        enum class EnrolmentType {
            NORMAL_ENROL
        }
    }

    data class SecurityProfileModel(
        val username: String?,
        val password: String?
    )

    /**
     * acceptedDate is a LocalDate, so it holds no time or zone.
     */
    data class TermsAndConditionsModel(
        val version: String?,
        val acceptedDate: LocalDate?
    )
}
