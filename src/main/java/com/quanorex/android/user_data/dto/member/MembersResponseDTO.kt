/*
 * Holds a member response as a tree of data classes with no behaviour of their own. The top-level
 * class joins personal details, accounts and an optional partner list, and the nested classes
 * describe the person, schemes, accounts and status flags. Being data classes, the whole tree is
 * compared, hashed and copied by value, lists included. Non-null properties must be supplied
 * whenever an instance is built.
 */
package com.quanorex.android.user_data.dto.member

import com.quanorex.android.user_data.datasource.member.model.PartnerApiModel

/**
 * accounts is non-null, so an empty list stands for no accounts. partners may be null and reuses
 * the imported partner model rather than a nested type. All three properties are var, so a caller
 * can replace them after construction.
 */
data class MembersResponseDTO(
        var memberPersonalDetails: MemberPersonalDetailsDTO?,
        var accounts: List<AccountsDTO>,
        var partners: List<PartnerApiModel>?
) {
        /**
         * Details always carry a person, while status and schemes may be absent. Enrolment and
         * modification dates stay raw strings and are not parsed here.
         */
        data class MemberPersonalDetailsDTO(
                val enrolmentDate: String?,
                val termsAndConditions: TermsAndConditionsDTO?,
                var identifier: String?,
                var person: PersonDTO,
                var enrolmentChannel: String?,
                var status: StatusDTO?,
                var lastModified: String?,
                var languagePreference: String?,
                var profileStatus: String?,
                var otherStatuses: OtherStatusesDTO?,
                var schemes: List<SchemeDTO>?
        )

        /**
         * personName, locale and emailAddress are required. countryOfResidence is a plain string
         * here, unlike the structured CountryOfResidenceDTO that registered identifiers use.
         */
        data class PersonDTO(
                val personName: PersonNameDTO,
                val dateOfBirth: String?,
                val gender: String?,
                val ageCategory: String?,
                val locale: String,
                val maritalStatus: String?,
                val nationality: String?,
                val countryOfResidence: String?,
                val postalAddresses: List<PostalAddressDTO>?,
                val telecomAddresses: List<TelecomAddressDTO>?,
                val emailAddress: EmailAddressDTO,
                val registeredIdentifiers: List<RegisteredIdentifierDTO>?
        ) {
                data class PersonNameDTO(
                        val title: String?,
                        val firstName: String,
                        val familyName: String,
                        val secondFamilyName: String?
                )

                /**
                 * Only preferenceIndicator needs a real value; every other argument accepts null.
                 */
                data class PostalAddressDTO(
                        val preferenceIndicator: Boolean,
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
                        val position: String?
                )

                data class TelecomAddressDTO(
                        val deviceType: String,
                        val type: String,
                        val preferenceIndicator: Boolean,
                        val number: String,
                        val countryDiallingCode: String
                )

                /**
                 * Among these classes, only RegisteredIdentifierDTO uses this type, for both
                 * areaOfApplicability and countryOfIssue.
                 */
                data class CountryOfResidenceDTO(
                        val type: String,
                        val identifier: String
                )

                /**
                 * isValid is nullable, so null stays distinct from false.
                 */
                data class EmailAddressDTO(
                        val email: String,
                        val isValid: Boolean?
                )

                data class RegisteredIdentifierDTO(
                        val type: String,
                        val areaOfApplicability: CountryOfResidenceDTO?,
                        val token: String,
                        val countryOfIssue: CountryOfResidenceDTO?,
                        val expiryDate: String?
                )
        }

        /**
         * A scheme always has a recognition level object, though every field inside that object
         * may be null.
         */
        data class SchemeDTO(
                val schemeIdentifier: String,
                val recognitionLevel: RecognitionLevelDTO
        ) {
                data class RecognitionLevelDTO(
                        val recognitionLevelIdentifier: String?,
                        val priority: Long?,
                        val joinDate: String?,
                        val expiryDate: String?
                )
        }

        data class AccountsDTO(
                val type: String?,
                val status: String?,
                var expiryDate: String?,
                var balance: BalanceDTO?,
                var lastActivityDate: String?,
                var outstandingLoan: OutstandingLoanDTO?
        ) {
                /**
                 * BalanceDTO and OutstandingLoanDTO have the same fields but are separate types,
                 * so one cannot be passed where the other is expected. Amounts are strings, so any
                 * arithmetic needs the caller to parse them first.
                 */
                data class BalanceDTO(
                        val amount: String?,
                        val currency: String?
                )

                data class OutstandingLoanDTO(
                        val amount: String?,
                        val currency: String?
                )
        }

        data class StatusDTO(
                val code: String
        )

        /**
         * acceptedDate is required, while version may be null.
         */
        data class TermsAndConditionsDTO(
                val version: String?,
                val acceptedDate: String
        )

        /**
         * Every flag defaults to null, so OtherStatusesDTO() builds an instance with no flags set,
         * and named arguments can set any subset. Callers must handle null separately from false.
         */
        data class OtherStatusesDTO(
                val isLoanEnabled: Boolean? = null,
                val isEligibleForRewardFlightSaver: Boolean? = null,
                val isEmailValidated: Boolean? = null,
                val isThirdPartyRedemptionsEnabled: Boolean? = null,
                val isEligibleForAviosTransfer: Boolean? = null,
                val isRedemptionEnabled: Boolean? = null,
                val isEligibleForAviosPurchase: Boolean? = null,
                val isEligibleForAviosGift: Boolean? = null,
                val isEligibleForCMA: Boolean? = null
        )
}
