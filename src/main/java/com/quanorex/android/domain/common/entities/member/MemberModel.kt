/*
 * Holds a member's profile as nested data classes for personal details, person, addresses,
 * identifiers, schemes and accounts, and derives values from them through computed getters. The
 * getters read the mutable memberPersonalDetails and accounts fields on every access, so
 * reassigning either field changes what they return. Address getters choose entries by matching
 * type and device-type strings. The avios value comes from the first reward account's balance
 * minus the first loan account's outstanding amount.
 */
package com.quanorex.android.domain.common.entities.member

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import java.time.LocalDate

/**
 * Data-class equality, hashCode and copy cover only the three constructor properties; the computed
 * getters below are derived from them, not stored.
 */
data class MemberModel(
    var memberPersonalDetails: MemberPersonalDetailsModel?,
    var accounts: List<AccountsModel>,
    var partners: List<PartnerDomainModel>?
) {

    /**
     * The type string decides which account the avios calculation reads: "LOAN" supplies
     * outstandingLoan and "TOTAL_REWARD" supplies balance.
     */
    data class AccountsModel(
        val type: String?,
        val status: String?,
        var expiryDate: String?,
        var balance: BalanceModel?,
        var lastActivityDate: String?,
        var outstandingLoan: OutstandingLoanModel?
    ) {
        data class BalanceModel(
            val amount: String?,
            val currency: String?
        )

        data class OutstandingLoanModel(
            val amount: String?,
            val currency: String?
        )
    }

    data class MemberPersonalDetailsModel(
        val enrolmentDate: String?,
        val termsAndConditions: TermsAndConditionsModel?,
        var identifier: String?,
        var person: PersonModel,
        var enrolmentChannel: String?,
        var status: StatusModel?,
        var lastModified: String?,
        var languagePreference: String?,
        var profileStatus: String?,
        var otherStatuses: OtherStatusesModel?,
        var schemes: List<SchemeModel>?
    )

    /**
     * Each flag defaults to null, so an absent flag stays distinct from an explicit false.
     */
    data class OtherStatusesModel(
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

    data class PersonModel(
        val personName: PersonNameModel,
        val dateOfBirth: LocalDate?,
        val gender: Gender?,
        val ageCategory: String?,
        val locale: String,
        val maritalStatus: String?,
        val nationality: String?,
        val countryOfResidence: String?,
        val postalAddresses: List<PostalAddressModel>?,
        val telecomAddresses: List<TelecomAddressModel>?,
        val emailAddress: EmailAddressModel,
        val registeredIdentifiers: List<RegisteredIdentifierModel>?,
    ) {
        // value is a plain constructor parameter with no val, so the code is not readable from an
        // instance; only the constant name is.
        enum class Gender(value: String) {
            MALE("1"),
            FEMALE("2")
        }

        data class PersonNameModel(
            val title: String,
            val firstName: String,
            val familyName: String,
            val secondFamilyName: String?
        )

        data class PostalAddressModel(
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

        data class TelecomAddressModel(
            val deviceType: String,
            val type: String,
            val preferenceIndicator: Boolean,
            val number: String,
            val countryDiallingCode: String
        )

        data class EmailAddressModel(val email: String, val isValid: Boolean?)

        data class RegisteredIdentifierModel(
            val type: RegisteredIdentifierTypeModel,
            val token: String,
            val countryOfIssue: CountryOfResidenceModel?
        ) {
            /**
             * Declaration order does not follow the codes, so ordinal differs from value; for
             * example, PASSPORT has ordinal 2 but value "5".
             */
            enum class RegisteredIdentifierTypeModel(val value: String) {
                DNI("4"),
                NIE("6"),
                PASSPORT("5"),
                UNKNOWN("10"),
            }
        }

        data class CountryOfResidenceModel(
            val type: String,
            val identifier: String
        )
    }

    data class SchemeModel(
        val schemeIdentifier: String,
        val recognitionLevel: RecognitionLevelModel
    ) {
        /**
         * The comparison is exact and case-sensitive, so "basic" returns false.
         */
        fun isBasicIdentifier() = schemeIdentifier == "BASIC"

        /**
         * Do not confuse BASIC and SINGULAR_SCHEME.
         * */
        fun isSingularIdentifier() = schemeIdentifier == "SINGULAR_SCHEME"

        data class RecognitionLevelModel(
            val recognitionLevelIdentifier: String?,
            val priority: Long?,
            val joinDate: String?,
            val expiryDate: String?,
        )
    }

    data class StatusModel(val code: String)

    data class TermsAndConditionsModel(val version: String?, val acceptedDate: LocalDate?)

    /**
     * Like the getters below, this reads the current memberPersonalDetails on each access.
     */
    val telecomAddress: List<PersonModel.TelecomAddressModel>?
        get() = memberPersonalDetails?.person?.telecomAddresses

    val postalAddresses: List<PersonModel.PostalAddressModel>?
        get() = memberPersonalDetails?.person?.postalAddresses

    /**
     * The match is case-sensitive on "Business", while the telecom getters below compare against
     * upper-case "BUSINESS".
     */
    val postalBusinessAddresses: List<PersonModel.PostalAddressModel>?
        get() = postalAddresses?.filter { it.type == "Business" }

    /**
     * Returns the first address in list order whose preferenceIndicator is true, or null when no
     * address has it set or the list is null.
     */
    val preferencePostalAddress: PersonModel.PostalAddressModel?
        get() = postalAddresses?.firstOrNull { it.preferenceIndicator }

    // Falls back to the first postal address when there is no home address
    val personalPostalAddress: PersonModel.PostalAddressModel?
        get() = postalAddresses?.firstOrNull { it.type == "Home" } ?: postalAddresses?.getOrNull(0)

    /**
     * Both deviceType and type must match, and the first match in list order wins. The three
     * getters below use the same rule with other pairs.
     */
    val businessAddress: PersonModel.TelecomAddressModel?
        get() = telecomAddress?.firstOrNull { it.deviceType == PHONE_TYPE && it.type == "BUSINESS" }

    val faxBusinessAddress: PersonModel.TelecomAddressModel?
        get() = telecomAddress?.firstOrNull { it.deviceType == FAX_TYPE && it.type == "BUSINESS" }
    val personalFaxBusinessAddress: PersonModel.TelecomAddressModel?
        get() = telecomAddress?.firstOrNull { it.deviceType == FAX_TYPE && it.type == "PERSONAL" }
    val personalPhoneBusinessAddress: PersonModel.TelecomAddressModel?
        get() = telecomAddress?.firstOrNull { it.deviceType == PHONE_TYPE && it.type == "PERSONAL" }

    /**
     * Only the first account of each type is used; any further LOAN or TOTAL_REWARD accounts are
     * ignored.
     */
    private fun firstLoanAccountOrNull() = accounts.firstOrNull { it.type == "LOAN" }
    private fun firstRewardAccountOrNull() = accounts.firstOrNull { it.type == "TOTAL_REWARD" }
    /**
     * A missing account, loan or amount counts as 0. toInt throws NumberFormatException on text
     * that is not a whole number, such as "12.5" or an empty string.
     */
    private val loanPoints get() = firstLoanAccountOrNull()?.outstandingLoan?.amount?.toInt() ?: 0
    private val rewardPoints get() = firstRewardAccountOrNull()?.balance?.amount?.toInt() ?: 0
    /**
     * For example, a reward balance of "1500" and a loan amount of "200" give 1300. With no reward
     * account and a loan of "50", the result is -50, so the value can go negative.
     */
    val avios get() = rewardPoints - loanPoints

    /**
     * These values are compared against TelecomAddressModel.deviceType in the telecom getters.
     */
    companion object {
        private const val PHONE_TYPE = "PHONE"
        private const val FAX_TYPE = "FAX"
    }
}
