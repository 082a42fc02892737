/*
 * Holds the data needed to enroll a member as one immutable tree of nested data classes: accepted
 * terms, personal details, login credentials, and campaign and enrolment identifiers. Callers
 * build the innermost values first and pass them outward, naming the nested types through their
 * outer classes, such as EnrollmentRequest.Member.Person. Equality and copy are generated for
 * every level.
 */
package com.quanorex.core.services.cust.requests

/**
 * The campaign and enrolment type are plain strings, and nothing here checks their values.
 */
data class EnrollmentRequest(
    val member: Member,
    val securityProfile: SecurityProfile,
    val campaignIdentifier: String,
    val enrolmentType: String,
) {
    data class Member(
        val termsAndConditions: TermsAndConditions,
        val person: Person
    ) {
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
            val invitation: Invitation
        ) {
            data class DocumentIdentifier(
                val documentType: String,
                val documentNumber: String?
            )

            data class Email(
                val email: String
            )

            data class Invitation(
                val invitationIdentifier: String
            )

            data class PersonName(
                val firstName: String,
                val familyName: String,
                val secondFamilyName: String?
            )

            data class PhoneNumber(
                val deviceType: String,
                val number: String?,
                val countryDiallingCode: String?,
                val type: String,
                val preferenceIndicator: String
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
        }

        data class TermsAndConditions(
            val version: String,
            val acceptedDate: String,
        )
    }

    data class SecurityProfile(
        val username: String,
        val password: String,
    )

}
