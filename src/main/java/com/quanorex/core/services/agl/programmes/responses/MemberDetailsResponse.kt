/*
 * Models a programme member's details as a tree of immutable Kotlin data classes, with enrolment,
 * status and link fields at the top and nested person, name, address and identifier types below.
 * The classes have no behaviour beyond what data classes generate: equality, copy, toString and
 * component functions. Nested types are reached through the outer name, for example
 * MemberDetailsResponse.Person.PersonName. Dates, codes and statuses stay raw strings, and nothing
 * here parses or validates them.
 */
package com.quanorex.core.services.agl.programmes.responses

/**
 * Every property must be supplied on construction. Only termsAndConditions may be null, and links
 * may be an empty list.
 */
data class MemberDetailsResponse(
        val enrolmentDate: String,
        val termsAndConditions: TermsAndConditions?,
        val memberIdentifier: MemberIdentifier,
        val person: Person,
        val enrolmentChannel: String,
        val status: Status,
        val lastModified: String,
        val otherStatuses: OtherStatuses,
        val profileStatus: String,
        val links: List<Link>
) {
    data class MemberIdentifier(val identifier: String)

    /**
     * Every flag defaults to null, so any subset can be passed. For example,
     * OtherStatuses(isLoanEnabled = true) leaves the other eight flags null. Null stays distinct
     * from false, so each flag has three states.
     */
    data class OtherStatuses(val isLoanEnabled: Boolean? = null,
                             val isEligibleForRewardFlightSaver: Boolean? = null,
                             val isEmailValidated: Boolean? = null,
                             val isThirdPartyRedemptionsEnabled: Boolean? = null,
                             val isEligibleForAviosTransfer: Boolean? = null,
                             val isRedemptionEnabled: Boolean? = null,
                             val isEligibleForAviosPurchase: Boolean? = null,
                             val isEligibleForAviosGift: Boolean? = null,
                             val isEligibleForCMA: Boolean? = null)

    data class Status(val code: String)

    /**
     * The version may be null, but acceptedDate is always required.
     */
    data class TermsAndConditions(val version: String?,
                                  val acceptedDate: String)

    /**
     * Only the name, date of birth, locale, marital status and email are required. The address and
     * identifier lists are nullable, so readers must handle both null and an empty list.
     */
    data class Person(
            val personName: PersonName,
            val dateOfBirth: String,
            val gender: String?,
            val ageCategory: String?,
            val locale: String,
            val maritalStatus: String,
            val nationality: String?,
            val countryOfResidence: String?,
            val postalAddresses: List<PostalAddress>?,
            val telecomAddresses: List<TelecomAddress>?,
            val emailAddress: EmailAddress,
            val registeredIdentifiers: List<RegisteredIdentifier>?)
    {
        data class PersonName(
                val title: String,
                val firstName: String,
                val familyName: String,
                val secondFamilyName: String?)

        /**
         * isValid is nullable, so the required email string can carry an unknown validity.
         */
        data class EmailAddress(val email: String,
                                val isValid: Boolean?)

        /**
         * Only preferenceIndicator is required; every other field, including the address lines,
         * may be null.
         */
        data class PostalAddress(val preferenceIndicator: Boolean,
                                 val city: String?,
                                 val type: String?,
                                 val addressLines: List<String>?,
                                 val isMemberAvailable: Boolean?,
                                 val postCode: String?,
                                 val country: String?,
                                 val state: String?,
                                 val county: String?,
                                 val shouldValidate: Boolean?,
                                 val companyIdentifier: String?,
                                 val jobPosition: String?,
                                 val companyName: String?,
                                 val companyIndustry: String?,
                                 val department: String?,
                                 val additionalInfo: String?,
                                 val position: String?)

        /**
         * All five fields are required, and the dialling code is held apart from the number.
         */
        data class TelecomAddress(
                val deviceType: String,
                val type: String,
                val preferenceIndicator: Boolean,
                val number: String,
                val countryDiallingCode: String)

        /**
         * Both country fields reuse the CountryOfResidence type; only countryOfIssue may be null.
         */
        data class RegisteredIdentifier(
                val type: String,
                val areaOfApplicability: CountryOfResidence,
                val token: String,
                val countryOfIssue: CountryOfResidence?,
                val expiryDate: String)

        /**
         * Pairs a type string with an identifier. RegisteredIdentifier uses it for both
         * areaOfApplicability and countryOfIssue.
         */
        data class CountryOfResidence(
                val type: String,
                val identifier: String)
    }

    /**
     * Holds a relation name and an href as plain strings, without any URL checking.
     */
    data class Link(val rel: String,
                    val href: String)
}
