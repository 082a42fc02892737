/*
 * Builds the app's complete-user domain object, GetCompleteUserResponse, in one of two ways: from
 * a loyalty member record with its progress trackers and contact details, or from the lighter zero
 * personal and contact data. On the member path, the first non-singular scheme is chosen first.
 * That scheme gives the loyalty card, and the card is needed before points can be computed. The
 * residence for the personal address and the one for the first business address are then built and
 * fed into personal info and company data. The object keeps no state beyond constants, so its
 * calls can run in any order and from any thread.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.member.ContactDetailsModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.common.entities.user.AlternativeContact
import com.quanorex.android.domain.common.entities.user.Company
import com.quanorex.android.domain.common.entities.user.GeneralInfo
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.LargeFamilyData
import com.quanorex.android.domain.common.entities.user.Location
import com.quanorex.android.domain.common.entities.user.LoyaltyCard
import com.quanorex.android.domain.common.entities.user.PersonalInfo
import com.quanorex.android.domain.common.entities.user.Points
import com.quanorex.android.domain.common.entities.user.ResidentInfo
import com.quanorex.android.domain.common.entities.user.TermsAndConditions
import com.quanorex.android.domain.common.entities.user.zero.ZeroContactData
import com.quanorex.android.domain.common.entities.user.zero.ZeroPersonalData
import com.quanorex.android.domain.core.removeLeadingZeros

import java.time.LocalDate

object UserBuilderHelper {
    private const val DEFAULT_PROFESSION_WEB_CODE = ""
    private const val DEFAULT_CONTACT_PHONE = ""
    /**
     * The member path always reports PIN status "0". The zero path reports an empty string
     * instead.
     */
    private const val DEFAULT_PIN_STATUS = "0"
    /**
     * Chosen in getPersonalInfo: "2" only when the preferred postal address type equals "Business"
     * exactly, since the match is case-sensitive. Any other type, or a null address, gives "1".
     */
    private const val COMMUNICATION_PREFERENCE_PERSONAL = "1"
    private const val COMMUNICATION_PREFERENCE_COMPANY = "2"
    private const val COMPANY_TYPE = "Business"
    /**
     * Positions inside addressLines: 0 is the street, 1 the number, 2 the number extra and 3 the
     * address extra. The number extra comes before the address extra.
     */
    private const val ADDRESS_INDEX = 0
    private const val NUMBER_INDEX = 1
    private const val NUMBER_EXTRA_INDEX = 2
    private const val ADDRESS_EXTRA_INDEX = 3

    /**
     * Hands the tier and points calculation to MemberTierCalculationHelper, passing the member's
     * avios unchanged alongside the already built loyalty card.
     */
    fun mapProgressTrackersResponseToPointsRemake(
        response: ProgressTrackersModel,
        loyaltyCard: LoyaltyCard,
        avios: Int
    ): Points =
        MemberTierCalculationHelper.getTierPoints(
            response = response,
            loyaltyCard = loyaltyCard,
            avios = avios
        )

    fun buildCompleteUserResponse(
        memberModel: MemberModel,
        identifier: String,
        progressTrackerResponse: ProgressTrackersModel,
        contactDetail: ContactDetailsModel,
        belongsToFamilyAccount: Boolean,
        hasInvitationsToFamilyAccount: Boolean
    ): GetCompleteUserResponse {
        // First scheme that is not the singular identifier one
        val mainScheme =
            memberModel.memberPersonalDetails?.schemes?.firstOrNull { !it.isSingularIdentifier() }
        // When schemes is null, empty or holds only singular schemes, mainScheme is null. The card
        // then keeps its number and singular flag, but its category, name and dates are null.
        val loyaltyCard = getLoyaltyCard(identifier, mainScheme, memberModel)

        val points = mapProgressTrackersResponseToPointsRemake(
            response = progressTrackerResponse,
            loyaltyCard = loyaltyCard,
            avios = memberModel.avios
        )

        // Only the preferred address type is read from this value, to pick the communication
        // preference. The residence itself always comes from personalPostalAddress.
        val preferencePostalAddress = memberModel.preferencePostalAddress
        val residencePersonal = getResidence(
            memberModel.personalPostalAddress,
            memberModel.personalFaxBusinessAddress?.number,
            memberModel.personalPhoneBusinessAddress?.number,
            false
        )

        val personalInfo = getPersonalInfo(
            identifier,
            memberModel,
            contactDetail,
            preferencePostalAddress,
            residencePersonal
        )

        // Company data is built only from the first business postal address. A null or empty list
        // leaves company null. With isBusiness true, the phone and fax come from the business
        // records.
        val company: Company? = memberModel.postalBusinessAddresses?.firstOrNull()?.let {
            buildCompanyData(
                identifier = identifier,
                postalBusinessAddress = it,
                residenceBusiness = getResidence(
                    it,
                    memberModel.faxBusinessAddress?.number,
                    memberModel.businessAddress?.number,
                    true
                )
            )
        }

        // A null loyalty category becomes an empty string here. The enrolment date passes through
        // as it is and may be null.
        val generalInfo = GeneralInfo(
            ibPlusNumber = identifier.removeLeadingZeros(),
            category = loyaltyCard.category.orEmpty(),
            avios = memberModel.avios,
            pinStatus = DEFAULT_PIN_STATUS,
            enrollmentDate = memberModel.memberPersonalDetails?.enrolmentDate,
        )
        // Resident, large-family and alternative-contact data are never filled on this path. The
        // first two carry only nulls and the third carries empty strings.
        val residentInfo = ResidentInfo(null, null, null)
        val largeFamilyData = LargeFamilyData(null, null, null)
        val termsAndConditions = TermsAndConditions(
            version = memberModel.memberPersonalDetails?.termsAndConditions?.version,
            acceptedDate = memberModel.memberPersonalDetails?.termsAndConditions?.acceptedDate,
        )
        val alternativeContact = AlternativeContact(
            email = "",
            prefix = "",
            numberPhone = "",
        )
        val partners = memberModel.partners

        return GetCompleteUserResponse(
            generalInfo = generalInfo,
            personalInfo = personalInfo,
            company = company,
            loyaltyCard = loyaltyCard,
            belongsToFamilyAccount = belongsToFamilyAccount,
            hasInvitationsToFamilyAccount = hasInvitationsToFamilyAccount,
            points = points,
            residentInfo = residentInfo,
            largeFamilyInfo = largeFamilyData,
            termsAndConditions = termsAndConditions,
            contactAlternative = alternativeContact,
            partners = partners,
        )
    }

    /**
     * Street, number, number extra, postal code, town, country, state, phone and fax are copied
     * from the business residence. addressExtra is read straight from the postal address's
     * additionalInfo, so the residence's line-3 value is not used. Region, position web code,
     * company id and status are always null.
     */
    private fun buildCompanyData(
        identifier: String,
        postalBusinessAddress: MemberModel.PersonModel.PostalAddressModel,
        residenceBusiness: PersonalInfo.Residence
    ) = Company(
        ibPlusNumber = identifier.removeLeadingZeros(),
        position = postalBusinessAddress.position,
        profession = postalBusinessAddress.jobPosition,
        economicActivity = postalBusinessAddress.companyIndustry,
        professionWebCode = postalBusinessAddress.companyIdentifier,
        companyName = postalBusinessAddress.companyName,
        location = Location(
            address = residenceBusiness.address,
            number = residenceBusiness.number,
            addressExtra = postalBusinessAddress.additionalInfo,
            numberExtra = residenceBusiness.numberExtra,
            postalCode = residenceBusiness.postalCode,
            town = residenceBusiness.town,
            country = residenceBusiness.country,
            state = residenceBusiness.state,
            region = null,
            phone = residenceBusiness.phone,
            fax = residenceBusiness.fax,
        ),
        positionWebCode = null,
        companyId = null,
        status = null
    )

    /**
     * The identity document comes from the first registered identifier only. Its type name fills
     * both documentType and the country-of-issue type, while the nationality fills the
     * country-of-issue identifier. A missing gender or contact phone becomes an empty string, but
     * the contact prefix stays nullable.
     */
    private fun getPersonalInfo(
        identifier: String,
        memberModel: MemberModel,
        contactDetail: ContactDetailsModel,
        preferencePostalAddress: MemberModel.PersonModel.PostalAddressModel?,
        residencePersonal: PersonalInfo.Residence
    ): PersonalInfo {
        val person = memberModel.memberPersonalDetails?.person
        val personName = person?.personName
        val registeredIdentifier = person?.registeredIdentifiers?.firstOrNull()
        val gender = person?.gender?.name
        return PersonalInfo(
            ibPlusNumber = identifier.removeLeadingZeros(),
            title = personName?.title,
            name = personName?.firstName,
            surname1 = personName?.familyName,
            surname2 = personName?.secondFamilyName,
            documentType = registeredIdentifier?.type?.name,
            documentId = registeredIdentifier?.token,
            nationality = person?.nationality,
            countryOfIssue = PersonalInfo.CountryOfIssue(
                type = registeredIdentifier?.type?.name,
                identifier = person?.nationality,
            ),
            gender = gender.orEmpty(),
            birthDate = person?.dateOfBirth,
            maritalStatus = person?.maritalStatus,
            contactPhone = contactDetail.phone?.number.orEmpty(),
            contactPrefix = contactDetail.phone?.prefix,
            contactEmail = person?.emailAddress?.email,
            communicationPreference = when (preferencePostalAddress?.type) {
                COMPANY_TYPE -> COMMUNICATION_PREFERENCE_COMPANY
                else -> COMMUNICATION_PREFERENCE_PERSONAL
            },
            residence = residencePersonal,
        )
    }

    /**
     * Missing address lines, or a null address, give null fields through getOrNull, never an
     * exception. Phone and fax are still filled from the separate arguments. The country slot
     * takes the source's state, the state slot its county and region its country.
     * buildCompanyData reads country and state from these slots.
     */
    private fun getResidence(
        postalAddress: MemberModel.PersonModel.PostalAddressModel?,
        fax: String?,
        phone: String?,
        isBusiness: Boolean
    ) = PersonalInfo.Residence(
        address = postalAddress?.addressLines?.getOrNull(ADDRESS_INDEX),
        number = postalAddress?.addressLines?.getOrNull(NUMBER_INDEX),
        addressExtra = if (isBusiness) {
            postalAddress?.addressLines?.getOrNull(ADDRESS_EXTRA_INDEX)
        } else {
            postalAddress?.additionalInfo
        },
        numberExtra = postalAddress?.addressLines?.getOrNull(NUMBER_EXTRA_INDEX),
        postalCode = postalAddress?.postCode,
        town = postalAddress?.city,
        country = postalAddress?.state,
        state = postalAddress?.county,
        region = postalAddress?.country,
        phone = phone,
        fax = fax
    )

    /**
     * Category and name both receive the same recognition level identifier. isSingular looks at
     * every scheme of the member, not at the scheme passed in, and is false when schemes is null.
     */
    private fun getLoyaltyCard(
        identifier: String,
        schemeNoSingular: MemberModel.SchemeModel?,
        memberModel: MemberModel
    ): LoyaltyCard {
        val recognitionLevel = schemeNoSingular?.recognitionLevel
        return LoyaltyCard(
            ibPlusNumber = identifier.removeLeadingZeros(),
            category = recognitionLevel?.recognitionLevelIdentifier,
            name = recognitionLevel?.recognitionLevelIdentifier,
            creationDate = recognitionLevel?.joinDate,
            expirationDate = recognitionLevel?.expiryDate,
            isSingular = memberModel.memberPersonalDetails?.schemes?.any { it.isSingularIdentifier() } ?: false
        )
    }


    /**
     * Builds a minimal complete user from zero data. memberId is used as the number without
     * removing leading zeros, unlike the member path. The street number is turned into a string,
     * the contact phone is copied into the residence phone, and the country code fills both
     * nationality and residence region, while town and country stay null.
     */
    fun buildCompleteUserZeroResponse(
        personalData: ZeroPersonalData,
        contactData: ZeroContactData,
        memberId: String
    ): GetCompleteUserResponse {

        // Names containing '@' are replaced by an empty string
        val personalInfo = PersonalInfo(
            name = personalData.name?.let { name -> if (name.contains('@')) "" else name },
            surname1 = personalData.lastName?.let { name -> if (name.contains('@')) "" else name },
            gender = personalData.gender,
            birthDate = personalData.birthdate,
            contactEmail = contactData.email,
            contactPhone = contactData.phone?.number,
            contactPrefix = contactData.phone?.prefix,
            nationality = contactData.countryCode,
            residence = PersonalInfo.Residence(
                address = contactData.address?.street,
                number = contactData.address?.streetNumber?.toString(),
                addressExtra = null,
                numberExtra = contactData.address?.apartment,
                postalCode = contactData.postalCode,
                town = null,
                country = null,
                state = contactData.province,
                region = contactData.countryCode,
                phone = contactData.phone?.number,
                fax = null,
            ),
            childrensBirthday = personalData.childs,
            ibPlusNumber = memberId,
        )

        // The enrolment date is today's date from the system clock in the default time zone,
        // written as yyyy-MM-dd by LocalDate.toString. All other sections are null or false, and
        // the avios count is 0.
        return GetCompleteUserResponse(
            generalInfo = GeneralInfo(
                ibPlusNumber = memberId,
                category = "",
                avios = 0,
                pinStatus = "",
                enrollmentDate = LocalDate.now().toString()
            ),
            personalInfo = personalInfo,
            company = null,
            loyaltyCard = null,
            belongsToFamilyAccount = false,
            hasInvitationsToFamilyAccount = false,
            points = null,
            residentInfo = null,
            largeFamilyInfo = null,
            termsAndConditions = null,
            contactAlternative = null,
            partners = null,
        )

    }
}
