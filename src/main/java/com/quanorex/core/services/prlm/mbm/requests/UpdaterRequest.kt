/*
 * Models an update request as nested immutable data classes: the request holds an optional person
 * and optional terms acceptance, and the person nests addresses, a document, an email, phone
 * numbers and a name.
 */
package com.quanorex.core.services.prlm.mbm.requests

/**
 * Both properties default to null, so UpdaterRequest() with no arguments is a valid, empty
 * request.
 */
data class UpdaterRequest(
    val person: Person? = null,
    val termsAndConditions: TermsAndConditions? = null
) {

    /**
     * Lists are nullable, so a null list and an empty list are distinct values.
     */
    data class Person(
        val gender: String? = null,
        val dateOfBirth: String? = null,
        val countryOfResidence: String? = null,
        val nationality: String? = null,
        val postalAddresses: List<PostalAddress>? = null,
        val documentIdentifier: DocumentIdentifier? = null,
        val email: Email? = null,
        val phoneNumber: List<PhoneNumber>? = null,
        val personName: PersonName? = null
    ) {

        data class PostalAddress (
            val city: String? = null,
            val type: String? = null,
            val street: String? = null,
            val streetNumber: String? = null,
            val apartment: String? = null,
            val country: String? = null,
            val postCode: String? = null,
            val province: String? = null,
            val region: String? = null,
            val companyIdentifier: String? = null,
            val jobPosition: String? = null,
            val companyName: String? = null,
            val companyIndustry: String? = null,
            val departament: String? = null,
            val position: String? = null,
            val additionalInfo: String? = null,
            val preferenceIndicator: Boolean? = null
        )

        /**
         * documentType is the only non-null property here, so it must always be supplied.
         */
        data class DocumentIdentifier(
            val documentType: String,
            val documentNumber: String?,
            val countryOfIssue: String?
        )

        /**
         * email has no default and must be passed explicitly, even as null.
         */
        data class Email(
            val type: String? = null,
            val email: String?
        )

        /**
         * preferenceIndicator and number have no defaults and must be passed, possibly as null.
         */
        data class PhoneNumber(
            val preferenceIndicator: Boolean?,
            val number: String?,
            val type: String? = null,
            val countryDiallingCode: String? = null,
            val deviceType: String? = null
        )

        data class PersonName(
            val secondFamilyName: String?
        )
    }

    /**
     * Both values are plain strings, and no format is checked here.
     */
    data class TermsAndConditions(
        val version: String?,
        val acceptedDate: String?
    )
}
