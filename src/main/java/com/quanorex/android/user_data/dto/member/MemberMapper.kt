/*
 * Converts one member API response into the domain MemberModel in a single pass, reading nested
 * nullable DTO fields through safe calls. Text fields such as names, locale, marital status, email
 * and status code fall back to empty strings, while most other scalars stay null. Two dates are
 * parsed into LocalDate, and gender, identifier types and partner tiers become enums with
 * fallbacks. Identifier types are classified with the StringUtils DNI and NIE validators, using
 * the country of issue and the country of residence. The mapper holds no state between calls.
 */
package com.quanorex.android.user_data.dto.member

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.StringUtils.isValidDNI
import com.quanorex.android.common.common.utils.StringUtils.isValidNIE
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierApiModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Singleton with no fields; each call builds its own formatter, so results depend only on the
 * argument.
 */
object MemberMapper {
    /**
     * Builds the whole model in one expression, with no partial result on error: a malformed date
     * string makes LocalDate.parse throw DateTimeParseException out of this method. The accounts
     * list is mapped without a safe call, so it must be non-null, though its elements may be null.
     * A null partners list gives null partners, and an empty list gives an empty list.
     */
    fun toDomain(membersResponseDTO: MembersResponseDTO): MemberModel {
        // Needs a four-digit year and two-digit month and day, so a value without leading zeros,
        // with slashes, or with a time part fails to parse. Only acceptedDate and dateOfBirth go
        // through it; enrolmentDate, lastModified, account dates and scheme dates pass through
        // unchanged.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Wrapper models such as TermsAndConditionsModel, PersonModel, PersonNameModel,
        // EmailAddressModel, StatusModel and OtherStatusesModel are built even when
        // memberPersonalDetails is null. Callers then get wrappers with null or empty fields
        // rather than null wrappers. Lists such as postal and telecom addresses, registered
        // identifiers and schemes stay null when absent. Gender matches only the exact lowercase
        // strings "male" and "female", so "Male" maps to null.
        return MemberModel(
            memberPersonalDetails = MemberModel.MemberPersonalDetailsModel(
                enrolmentDate = membersResponseDTO.memberPersonalDetails?.enrolmentDate,
                termsAndConditions = MemberModel.TermsAndConditionsModel(
                    version = membersResponseDTO.memberPersonalDetails?.termsAndConditions?.version,
                    acceptedDate = membersResponseDTO.memberPersonalDetails?.termsAndConditions?.acceptedDate?.let {
                        // Parsed only when the string is present; an empty string is still passed
                        // to parse and throws.
                        LocalDate.parse(it, formatter)
                    },
                ),
                identifier = membersResponseDTO.memberPersonalDetails?.identifier,
                person = MemberModel.PersonModel(
                    personName = MemberModel.PersonModel.PersonNameModel(
                        title = membersResponseDTO.memberPersonalDetails?.person?.personName?.title
                            ?: "",
                        firstName = membersResponseDTO.memberPersonalDetails?.person?.personName?.firstName
                            ?: "",
                        familyName = membersResponseDTO.memberPersonalDetails?.person?.personName?.familyName
                            ?: "",
                        secondFamilyName = membersResponseDTO.memberPersonalDetails?.person?.personName?.secondFamilyName,
                    ),
                    dateOfBirth = if (membersResponseDTO.memberPersonalDetails?.person?.dateOfBirth != null) {
                        // Uses the same yyyy-MM-dd pattern as acceptedDate; an absent value yields
                        // null, but a present value in another format aborts the whole mapping.
                        LocalDate.parse(
                            membersResponseDTO.memberPersonalDetails?.person?.dateOfBirth,
                            formatter
                        )
                    } else null,
                    gender = when (membersResponseDTO.memberPersonalDetails?.person?.gender) {
                        "male" -> MemberModel.PersonModel.Gender.MALE
                        "female" -> MemberModel.PersonModel.Gender.FEMALE
                        else -> null
                    },
                    ageCategory = membersResponseDTO.memberPersonalDetails?.person?.ageCategory,
                    locale = membersResponseDTO.memberPersonalDetails?.person?.locale ?: "",
                    maritalStatus = membersResponseDTO.memberPersonalDetails?.person?.maritalStatus
                        ?: "",
                    nationality = membersResponseDTO.memberPersonalDetails?.person?.nationality,
                    countryOfResidence = membersResponseDTO.memberPersonalDetails?.person?.countryOfResidence,
                    postalAddresses = membersResponseDTO.memberPersonalDetails?.person?.postalAddresses?.map { postalAddressApiModel ->
                        MemberModel.PersonModel.PostalAddressModel(
                            postalAddressApiModel.preferenceIndicator,
                            postalAddressApiModel.city,
                            postalAddressApiModel.type,
                            postalAddressApiModel.addressLines,
                            postalAddressApiModel.isMemberAvailable,
                            postalAddressApiModel.postCode,
                            postalAddressApiModel.country,
                            postalAddressApiModel.state,
                            postalAddressApiModel.county,
                            postalAddressApiModel.shouldValidate,
                            postalAddressApiModel.companyIdentifier,
                            postalAddressApiModel.jobPosition,
                            postalAddressApiModel.companyName,
                            postalAddressApiModel.companyIndustry,
                            postalAddressApiModel.department,
                            postalAddressApiModel.additionalInfo,
                            postalAddressApiModel.position,
                        )
                    },
                    telecomAddresses = membersResponseDTO.memberPersonalDetails?.person?.telecomAddresses?.map { telecomAddressApiModel ->
                        MemberModel.PersonModel.TelecomAddressModel(
                            telecomAddressApiModel.deviceType,
                            telecomAddressApiModel.type,
                            telecomAddressApiModel.preferenceIndicator,
                            telecomAddressApiModel.number,
                            telecomAddressApiModel.countryDiallingCode,
                        )
                    },
                    emailAddress = MemberModel.PersonModel.EmailAddressModel(
                        email = membersResponseDTO.memberPersonalDetails?.person?.emailAddress?.email
                            ?: "",
                        isValid = membersResponseDTO.memberPersonalDetails?.person?.emailAddress?.isValid
                    ),
                    registeredIdentifiers = membersResponseDTO.memberPersonalDetails?.person?.registeredIdentifiers?.map { registeredIdentifiersApiModel ->
                        MemberModel.PersonModel.RegisteredIdentifierModel(
                            registeredIdentifiersApiModel.type.lowercase()
                                .let {
                                    // The type is lowercased first, so "Passport" and "PASSPORT"
                                    // both match below. Every identifier ends as DNI, NIE,
                                    // PASSPORT or UNKNOWN, and token and country of issue are
                                    // copied as they are.
                                    return@let when {
                                        // Must equal "nationality id" exactly after lowercasing;
                                        // extra spaces or other wording fall through to UNKNOWN.
                                        it == "nationality id" -> {
                                            // Documents tied to Spain may be a DNI; any other is checked only as NIE
                                            if (registeredIdentifiersApiModel.countryOfIssue?.identifier == "ES"
                                                || (registeredIdentifiersApiModel.countryOfIssue?.identifier == null
                                                    && membersResponseDTO.memberPersonalDetails?.person?.countryOfResidence == "ES")
                                            ) {
                                                // Reached when the issue country is "ES", or when it
                                                // is missing and the person resides in "ES". Both
                                                // the issue country check and the residence check
                                                // are case-sensitive, so "es" takes the non-Spanish
                                                // paths.
                                                return@let when {
                                                    // DNI is tested before NIE, so a token accepted by
                                                    // both validators is reported as DNI.
                                                    registeredIdentifiersApiModel.token.isValidDNI() -> {
                                                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.DNI
                                                    }
                                                    // A Spanish-context token that fails the DNI test
                                                    // but passes the NIE test becomes NIE; one that
                                                    // fails both becomes UNKNOWN.
                                                    registeredIdentifiersApiModel.token.isValidNIE() -> {
                                                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE
                                                    }
                                                    else -> MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                                }
                                            } else if (registeredIdentifiersApiModel.countryOfIssue?.identifier != null) {
                                                // The issue country is known and is not "ES". Only
                                                // the NIE test applies here, so a token that would
                                                // pass isValidDNI still becomes UNKNOWN.
                                                return@let when {
                                                    registeredIdentifiersApiModel.token.isValidNIE() -> {
                                                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE
                                                    }
                                                    else -> MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                                }
                                            } else {
                                                // No issue country and a residence other than "ES",
                                                // or no residence at all. For example, with
                                                // residence "FR", a token passing isValidNIE becomes
                                                // NIE and anything else becomes UNKNOWN, the same
                                                // outcome as the previous branch.
                                                return@let when {
                                                    registeredIdentifiersApiModel.token.isValidNIE() -> {
                                                        MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE
                                                    }
                                                    else -> MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                                }
                                            }

                                        }
                                        // Compares a freshly lowercased type rather than the let
                                        // parameter, with the same effect; only "passport" in any
                                        // letter case maps here. No token validation is done for
                                        // passports.
                                        registeredIdentifiersApiModel.type.lowercase() == "passport" -> {
                                            MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.PASSPORT
                                        }
                                        else -> {
                                            // Any other type string ends here, including an empty
                                            // one, whatever the token looks like.
                                            MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                        }
                                    }
                                },
                            registeredIdentifiersApiModel.token,
                            registeredIdentifiersApiModel.countryOfIssue?.let {
                                // Copies the issue country into CountryOfResidenceModel with its
                                // type and identifier unchanged; a missing country of issue gives
                                // null.
                                MemberModel.PersonModel.CountryOfResidenceModel(
                                    type = it.type,
                                    identifier = it.identifier
                                )
                            }
                        )
                    }
                ),
                enrolmentChannel = membersResponseDTO.memberPersonalDetails?.enrolmentChannel,
                status = MemberModel.StatusModel(
                    code = membersResponseDTO.memberPersonalDetails?.status?.code ?: ""
                ),
                lastModified = membersResponseDTO.memberPersonalDetails?.lastModified,
                languagePreference = membersResponseDTO.memberPersonalDetails?.languagePreference,
                profileStatus = membersResponseDTO.memberPersonalDetails?.profileStatus,
                otherStatuses = MemberModel.OtherStatusesModel(
                    isLoanEnabled = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isLoanEnabled,
                    isEligibleForRewardFlightSaver = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForRewardFlightSaver,
                    isEmailValidated = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEmailValidated,
                    isThirdPartyRedemptionsEnabled = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isThirdPartyRedemptionsEnabled,
                    isEligibleForAviosTransfer = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForAviosTransfer,
                    isRedemptionEnabled = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isRedemptionEnabled,
                    isEligibleForAviosPurchase = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForAviosPurchase,
                    isEligibleForAviosGift = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForAviosGift,
                    isEligibleForCMA = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForCMA
                ),
                schemes = membersResponseDTO.memberPersonalDetails?.schemes?.map { schemesApiModel ->
                    MemberModel.SchemeModel(
                        schemeIdentifier = schemesApiModel.schemeIdentifier,
                        recognitionLevel = MemberModel.SchemeModel.RecognitionLevelModel(
                            recognitionLevelIdentifier = schemesApiModel.recognitionLevel.recognitionLevelIdentifier,
                            priority = schemesApiModel.recognitionLevel.priority,
                            joinDate = schemesApiModel.recognitionLevel.joinDate,
                            expiryDate = schemesApiModel.recognitionLevel.expiryDate
                        )
                    )
                }
            ),
            accounts = membersResponseDTO.accounts.map { accountsApiModel ->
                MemberModel.AccountsModel(
                    type = accountsApiModel?.type,
                    status = accountsApiModel?.status,
                    expiryDate = accountsApiModel?.expiryDate,
                    balance = MemberModel.AccountsModel.BalanceModel(
                        amount = accountsApiModel?.balance?.amount,
                        currency = accountsApiModel?.balance?.currency
                    ),
                    lastActivityDate = accountsApiModel?.lastActivityDate,
                    outstandingLoan = MemberModel.AccountsModel.OutstandingLoanModel(
                        amount = accountsApiModel?.outstandingLoan?.amount,
                        currency = accountsApiModel?.outstandingLoan?.currency
                    ),
                )
            },
            partners = membersResponseDTO.partners?.map { partnerDTO ->
                PartnerDomainModel(
                    identifier = partnerDTO.partnerIdentifier,
                    name = partnerDTO.partnerName,
                    type = partnerDTO.type,
                    product = partnerDTO.partnerProduct.let { partnerProductDTO ->
                        PartnerProductDomainModel(
                            identifier = partnerProductDTO?.identifier,
                            name = partnerProductDTO?.productName,
                            percentDiscount = partnerProductDTO?.percentDiscount,
                            description = partnerProductDTO?.productDescription,
                            tier = when (partnerProductDTO?.productTier) {
                                // partnerProduct is passed to let without a safe call, so a
                                // PartnerProductDomainModel is always created and its fields are
                                // null when the product is absent. A null product or a null tier
                                // reaches the else branch and becomes UNKNOWN.
                                PartnerProductTierApiModel.BASIC -> PartnerProductTierDomainModel.BASIC
                                // Each API tier maps to the domain tier of the same name, so
                                // BASIC, PREMIUM and ELITE pass through unchanged.
                                PartnerProductTierApiModel.PREMIUM -> PartnerProductTierDomainModel.PREMIUM
                                // The else branch also covers any API tier constant not listed
                                // here.
                                PartnerProductTierApiModel.ELITE -> PartnerProductTierDomainModel.ELITE
                                else -> PartnerProductTierDomainModel.UNKNOWN
                            },
                            priority = partnerProductDTO?.priority,
                            startDate = partnerProductDTO?.startDate,
                        )
                    },
                )
            }
        )
    }
}
