/*
 * Converts a members API response DTO into the domain MemberModel in one nested constructor
 * expression, with no state kept between calls. Personal details may be absent as a whole, so
 * every read goes through safe calls. Plain text fields fall back to an empty string and optional
 * ones stay null, while the nested name, email, status, terms and other-status objects are built
 * anyway. Two date strings are parsed into LocalDate, and gender and registered identifier types
 * are mapped to enums. Lists of addresses, identifiers, schemes, accounts and partners are mapped
 * item by item, and a null list stays null rather than becoming empty.
 */
package com.quanorex.android.data.dto.member

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.StringUtils.isValidDNI
import com.quanorex.android.common.utils.StringUtils.isValidNIE
import com.quanorex.android.user_data.datasource.member.model.PartnerProductTierApiModel
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object MemberMapper {
    /**
     * Throws instead of returning a partial model in two cases: a date string that does not match
     * yyyy-MM-dd raises DateTimeParseException, and a partner without a product or product tier
     * fails the !! further down.
     */
    fun toDomain(membersResponseDTO: MembersResponseDTO): MemberModel {
        // Built on each call and used by both LocalDate.parse calls below; the pattern needs
        // two-digit month and day fields, so a value with a single-digit month is rejected.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // When memberPersonalDetails is null, the result still has a MemberPersonalDetailsModel
        // whose nested objects exist with empty-string or null fields, so reading
        // personName.firstName gives "" rather than a broken null chain.
        return MemberModel(
            memberPersonalDetails = MemberModel.MemberPersonalDetailsModel(
                enrolmentDate = membersResponseDTO.memberPersonalDetails?.enrolmentDate,
                termsAndConditions = MemberModel.TermsAndConditionsModel(
                    version = membersResponseDTO.memberPersonalDetails?.termsAndConditions?.version,
                    acceptedDate = membersResponseDTO.memberPersonalDetails?.termsAndConditions?.acceptedDate?.let {
                        // The acceptance date is parsed only when present; a null string leaves
                        // acceptedDate null while the version is still copied.
                        LocalDate.parse(
                            it,
                            formatter
                        )
                    }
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
                    dateOfBirth = membersResponseDTO.memberPersonalDetails?.person?.dateOfBirth?.let {
                        // Birth date uses the same formatter. The gender mapping that follows
                        // compares the raw string exactly, so only lowercase "male" and "female"
                        // map to enum values; "Male", any other value or a missing gender yields
                        // null.
                        LocalDate.parse(it, formatter)
                    },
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
                    postalAddresses = membersResponseDTO.memberPersonalDetails?.person?.postalAddresses?.map {
                        // Each postal address is copied field for field. A missing list stays
                        // null, so callers must handle both null and empty lists.
                        MemberModel.PersonModel.PostalAddressModel(
                            preferenceIndicator = it.preferenceIndicator,
                            city = it.city,
                            type = it.type,
                            addressLines = it.addressLines,
                            isMemberAvailable = it.isMemberAvailable,
                            postCode = it.postCode,
                            country = it.country,
                            state = it.state,
                            county = it.county,
                            shouldValidate = it.shouldValidate,
                            companyIdentifier = it.companyIdentifier,
                            jobPosition = it.jobPosition,
                            companyName = it.companyName,
                            companyIndustry = it.companyIndustry,
                            department = it.department,
                            additionalInfo = it.additionalInfo,
                            position = it.position,
                        )
                    },
                    telecomAddresses = membersResponseDTO.memberPersonalDetails?.person?.telecomAddresses?.map {
                        // Telecom entries are copied unchanged, with the same null-list behaviour
                        // as postal addresses.
                        MemberModel.PersonModel.TelecomAddressModel(
                            deviceType = it.deviceType,
                            type = it.type,
                            preferenceIndicator = it.preferenceIndicator,
                            number = it.number,
                            countryDiallingCode = it.countryDiallingCode,
                        )
                    },
                    emailAddress = MemberModel.PersonModel.EmailAddressModel(
                        email = membersResponseDTO.memberPersonalDetails?.person?.emailAddress?.email
                            ?: "",
                        isValid = membersResponseDTO.memberPersonalDetails?.person?.emailAddress?.isValid,
                    ),
                    registeredIdentifiers = membersResponseDTO.memberPersonalDetails?.person?.registeredIdentifiers?.map {
                        // Classification uses the identifier's type text and its issuing country,
                        // and also the person's country of residence from the outer DTO when no
                        // issuer is given; the token and issuer are copied as they are.
                        MemberModel.PersonModel.RegisteredIdentifierModel(
                            // National ids count as DNI only when issued in Spain (or, lacking an issuer, for Spanish residents)
                            type = when {
                                // The type text is lowercased before comparison, so "Nationality
                                // ID" also takes this branch; any other type becomes PASSPORT when
                                // it reads "passport" in any case, else UNKNOWN. The type is read
                                // without a safe call, so it must be non-null.
                                it.type.lowercase() == "nationality id" -> {
                                    // The branches are tried in order, so each later one only sees
                                    // identifiers the earlier ones let through.
                                    when {
                                        // Issued in ES: a token passing isValidDNI becomes DNI,
                                        // otherwise one passing isValidNIE becomes NIE, otherwise
                                        // UNKNOWN.
                                        it.countryOfIssue?.identifier == "ES" -> if (it.token.isValidDNI()
                                        ) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.DNI else if (it.token.isValidNIE()
                                        ) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE else MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                        // Any other non-null issuer: DNI is never assigned here,
                                        // so a token that passes both checks still becomes NIE,
                                        // and one that passes neither becomes UNKNOWN.
                                        it.countryOfIssue?.identifier != "ES" && it.countryOfIssue?.identifier != null -> if (it.token.isValidNIE()
                                        ) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE else MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                        // Only a null issuer reaches this branch, because both
                                        // non-null cases were handled above. If residence is
                                        // anything but ES, including null, the outcome is NIE or
                                        // UNKNOWN; for example, no issuer and no residence with an
                                        // NIE-valid token gives NIE. The else branch that follows
                                        // is therefore a null issuer with residence ES, which
                                        // tries DNI first, then NIE.
                                        it.countryOfIssue?.identifier != "ES" && membersResponseDTO.memberPersonalDetails?.person?.countryOfResidence != "ES" -> if (it.token.isValidNIE()
                                        ) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE else MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                        else -> if (it.token.isValidDNI()) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.DNI else if (it.token.isValidNIE()) MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.NIE else MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                                    }
                                }
                                else ->
                                    if (it.type.lowercase() == "passport") MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.PASSPORT else MemberModel.PersonModel.RegisteredIdentifierModel.RegisteredIdentifierTypeModel.UNKNOWN
                            },
                            token = it.token,
                            countryOfIssue = it.countryOfIssue?.let { country ->
                                MemberModel.PersonModel.CountryOfResidenceModel(
                                    type = country.type,
                                    identifier = country.identifier
                                )
                            },
                        )
                    },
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
                    isEligibleForCMA = membersResponseDTO.memberPersonalDetails?.otherStatuses?.isEligibleForCMA,
                ),
                schemes = membersResponseDTO.memberPersonalDetails?.schemes?.map {
                    // recognitionLevel is read without a safe call, so each scheme must carry one;
                    // its identifier, priority and dates are copied without parsing.
                    MemberModel.SchemeModel(
                        schemeIdentifier = it.schemeIdentifier,
                        recognitionLevel = MemberModel.SchemeModel.RecognitionLevelModel(
                            recognitionLevelIdentifier = it.recognitionLevel.recognitionLevelIdentifier,
                            priority = it.recognitionLevel.priority,
                            joinDate = it.recognitionLevel.joinDate,
                            expiryDate = it.recognitionLevel.expiryDate,
                        )
                    )
                }
            ),
            accounts = membersResponseDTO.accounts.map {
                // The accounts list is read directly, but its elements may be null. A null element
                // still produces an AccountsModel with all fields null, including Balance and
                // OutstandingLoan models holding a null amount and currency. Those two models are
                // created for every account, even when the source has no balance or loan.
                MemberModel.AccountsModel(
                    type = it?.type,
                    status = it?.status,
                    expiryDate = it?.expiryDate,
                    balance = MemberModel.AccountsModel.BalanceModel(
                        amount = it?.balance?.amount,
                        currency = it?.balance?.currency
                    ),
                    lastActivityDate = it?.lastActivityDate,
                    outstandingLoan = MemberModel.AccountsModel.OutstandingLoanModel(
                        amount = it?.outstandingLoan?.amount,
                        currency = it?.outstandingLoan?.currency,
                    ),
                )
            },

            partners = membersResponseDTO.partners?.map {
                // Partners are mapped only when the list is present. Each partner's product is
                // held here so that the tier switch and the product model read the same reference.
                val partnerProduct = it.partnerProduct
                // The !! makes a product and its tier mandatory: a partner missing either one
                // throws NullPointerException and aborts the whole mapping. After this line
                // partnerProduct is smart-cast to non-null.
                val productTier = when (partnerProduct?.productTier!!) {
                    // The when is an exhaustive expression over the API enum with no else, so
                    // adding a constant to PartnerProductTierApiModel stops this code from
                    // compiling until a branch is added here.
                    PartnerProductTierApiModel.BASIC -> PartnerProductTierDomainModel.BASIC
                    PartnerProductTierApiModel.PREMIUM -> PartnerProductTierDomainModel.PREMIUM
                    PartnerProductTierApiModel.ELITE -> PartnerProductTierDomainModel.ELITE
                    PartnerProductTierApiModel.UNKNOWN -> PartnerProductTierDomainModel.UNKNOWN
                }
                // Product fields are renamed into the domain shape, productName to name and
                // productDescription to description; priority and startDate are copied as they
                // are.
                val domainProduct = PartnerProductDomainModel(
                    identifier = partnerProduct?.identifier,
                    name = partnerProduct?.productName,
                    percentDiscount = partnerProduct?.percentDiscount,
                    description = partnerProduct?.productDescription,
                    tier = productTier,
                    priority = it.partnerProduct?.priority,
                    startDate = it.partnerProduct?.startDate
                )
                // One PartnerDomainModel is produced per input partner, in input order, wrapping
                // its identifier, name and type around the converted product.
                PartnerDomainModel(
                    identifier = it.partnerIdentifier,
                    name = it.partnerName,
                    type = it.type,
                    product = domainProduct
                )
            },
        )
    }
}
