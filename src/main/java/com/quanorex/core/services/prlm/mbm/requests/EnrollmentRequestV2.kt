/*
 * Holds an enrollment request as nested immutable data classes (invitation identifier, person
 * details, marketing consent, terms acceptance and security profile), all compared and copied by
 * value.
 */
package com.quanorex.core.services.prlm.mbm.requests

data class EnrollmentRequestV2(
    val invitationIdentifier: String,
    val person: Person,
    val marketingPermissions: Boolean,
    val termsAndConditions: TermsAndConditions,
    val securityProfile: SecurityProfile
) {

    data class Person(
        val personName: PersonName,
        val countryOfResidence: String,
        val prefLanguage: String,
        val email: String,
        val enrolmentType: String
    ) {
        /**
         * Only the second family name may be null.
         */
        data class PersonName(
            val firstName: String,
            val familyName: String,
            val secondFamilyName: String?
        )
    }

    data class TermsAndConditions(
        val version: String?,
        val acceptedDate: String?
    )

    /**
     * Both username and password are nullable, so either may be absent.
     */
    data class SecurityProfile(
        val username: String?,
        val password: String?
    )
}
