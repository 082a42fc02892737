/*
 * Immutable nested data classes model one enrolment payload: a member with accepted terms,
 * personal details and an invitation, plus login credentials, a campaign identifier and an
 * enrolment type. They hold only strings, booleans and nested records, with no validation or
 * behaviour beyond what data classes generate.
 */
package com.quanorex.core.services.prlm.mbm.requests

data class EnrollmentRequest(
    val member: Member,
    val securityProfile: SecurityProfile,
    val campaignIdentifier: String,
    val enrolmentType: String
){
    data class Member(
        val termsAndConditions: TermsAndConditions,
        val person: Person,
        val invitation: Invitation
    ) {
        data class TermsAndConditions(
            val version: String,
            val acceptedDate: String
        )
        /**
         * Document, birth date, address and phone default to null, so callers may omit them, while
         * name, residence, nationality, email, marketing permission and preferred channel are
         * always required.
         */
        data class Person(
            val personName: PersonName,
            val countryOfResidence: String,
            val nationality: String,
            val documentIdentifier: DocumentIdentifier? = null,
            val dateOfBirth: String? = null,
            val postalAddress: PostalAddress? = null,
            val phoneNumber: PhoneNumber? = null,
            val email: Email,
            val marketingPermissions: Boolean,
            val preferredChannel: String,
        ) {
            data class PersonName(
                val firstName: String,
                val familyName: String,
                val secondFamilyName: String?
            )

            data class DocumentIdentifier(
                val documentType: String,
                val documentNumber: String?,
                val countryOfIssue: String?
            )

            data class PostalAddress(
                val type: String,
                val street: String,
                val streetNumber: String,
                val apartment: String?,
                val city: String,
                val postCode: String,
                val province: String?,
                val country: String,
                val preferenceIndicator: String
            )

            /**
             * Number and dialling code may be null even though the entry itself is present.
             */
            data class PhoneNumber(
                val deviceType: String,
                val number: String?,
                val countryDiallingCode: String?,
                val type: String,
                val preferenceIndicator: String,
            )

            data class Email(
                val email: String
            )
        }
    }
    /**
     * Declared on the outer request, yet Member resolves it through the enclosing class scope.
     */
    data class Invitation(
        val invitationIdentifier: String
    )
    data class SecurityProfile(
        val username: String,
        val password: String
    )
}
