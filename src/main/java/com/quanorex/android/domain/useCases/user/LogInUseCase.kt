/*
 * Logs a member in and builds the user profile that is stored on the device. buildUseCase pads the
 * username and authenticates to get a segment id. It then stores the credentials and fetches the
 * member, their progress trackers and their contact details, in that order, because the tracker
 * request needs a scheme identifier read from the member. buildCompleteUserResponseV2 maps these
 * results into one GetCompleteUserResponse and hands the points section to
 * mapProgressTrackersResponseToPoints, which picks trackers by identifier and works out remaining
 * points and flights from their threshold lists. The response is saved for the app and for the
 * widget before an optional marketing login, and a domain error at any step becomes a failure
 * result.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.removeLeadingZeros
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.member.ContactDetailsModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.common.entities.user.AlternativeContact
import com.quanorex.android.domain.common.entities.user.Company
import com.quanorex.android.domain.entities.user.GeneralInfo
import com.quanorex.android.domain.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.LargeFamilyData
import com.quanorex.android.domain.common.entities.user.Location
import com.quanorex.android.domain.common.entities.user.LoyaltyCard
import com.quanorex.android.domain.common.entities.user.PersonalInfo
import com.quanorex.android.domain.entities.user.Points
import com.quanorex.android.domain.common.entities.user.ResidentInfo
import com.quanorex.android.domain.entities.user.TermsAndConditions
import com.quanorex.android.domain.entities.user.UserCredentials
import com.quanorex.android.domain.repository.login.AuthRepository
import com.quanorex.android.domain.repository.member.MemberRepository
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase
import javax.inject.Inject

/**
 * The input is the user's credentials and the output carries no value, so callers learn only
 * success or failure; the built profile reaches them only through what UserRepository stores.
 */
class LogInUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val logInMarketingUseCase: LogInMarketingUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase
) : UseCase<UserCredentials, Unit>() {

    override suspend fun buildUseCase(input: UserCredentials): Either<Unit, IberiaError> {
        return try {
            // Usernames shorter than eight characters are left-padded with zeros, so "1234"
            // becomes "00001234"; longer names pass unchanged. The padded form is what both login
            // and setUserCredentials receive.
            val paddedUsername = input.name.padStart(8, '0')
            // The login result is the segment id. It identifies the member in the later member
            // requests and, with its leading zeros removed, becomes the ibPlusNumber of the
            // general, personal and company sections.
            val memberSegmentId = authRepository.login(
                name = paddedUsername,
                secret = input.secret
            ).getOrThrow()
            // Credentials are stored only after login succeeds but before the profile requests, so
            // they stay stored even if one of those later calls fails.
            userRepository.setUserCredentials(paddedUsername, input.secret)
            // A missing booking market preference is not an error: the market code is just omitted
            val bookingMarket = getBookingMarketPreferenceUseCase().getOrNull()
            val membersModel = memberRepository.members(
                identifier = memberSegmentId,
                market = bookingMarket?.marketCode.orEmpty()
            ).getOrThrow()
            // The scheme flagged as basic identifier supplies the scheme for the tracker request.
            // If none is found, the request is still made, with an empty scheme.
            val basicIdentifier = membersModel.memberPersonalDetails?.schemes?.find {
                it.isBasicIdentifier()
            }?.schemeIdentifier
            val progressTrackersModel = memberRepository.getProgressTrackers(
                identifier = memberSegmentId,
                scheme = basicIdentifier.orEmpty()
            ).getOrThrow()
            // Contact details are requested without the member id; only their phone number and
            // prefix are used, in the personal section.
            val contactDetailsModel = memberRepository.getContactDetails().getOrThrow()
            val userInfo = buildCompleteUserResponseV2(
                memberModel = membersModel,
                segmentId = memberSegmentId,
                progressTrackersModel,
                contactDetailsModel
            )
            // The same response is stored for the app and for the widget. If either call throws
            // the domain error, the marketing login below does not run.
            userRepository.saveUserInfo(userInfo)
            userRepository.saveUserInfoForWidget(userInfo)
            // Marketing login runs only when the loyalty card has a number, and its return value
            // is not read.
            userInfo.loyaltyCard?.ibPlusNumber?.let {
                logInMarketingUseCase.execute(
                    CustomerIdentifierRequestModel(
                        ffnumber = it
                    )
                )
            }
            eitherSuccess(Unit)
        } catch (exception: IberiaError) {
            // Only the domain error type is caught here, and it is passed through unchanged as the
            // failure; the steps after the throwing call do not run.
            eitherFailure(exception)
        }
    }

    /**
     * Makes no repository calls and only maps data. Missing nested member fields yield null or
     * empty values rather than errors.
     */
    private fun buildCompleteUserResponseV2(
        memberModel: MemberModel,
        segmentId: String,
        progressTrackerResponse: ProgressTrackersModel,
        contactDetail: ContactDetailsModel
    ): GetCompleteUserResponse {
        // The card takes its recognition level from the first scheme that is not a singular
        // identifier, while isSingular is true when any scheme is one. With no schemes, the card
        // has a null category, null dates and isSingular false.
        val recognitionLevel = memberModel.memberPersonalDetails?.schemes?.find {
            !it.isSingularIdentifier()
        }?.recognitionLevel
        val recognitionLevelIdentifier = recognitionLevel?.recognitionLevelIdentifier
        val sinceDate = recognitionLevel?.joinDate
        val expiryDate = recognitionLevel?.expiryDate
        val ibplusNumber = recognitionLevel?.recognitionLevelIdentifier
        val isIbPlusAvailable = memberModel.memberPersonalDetails?.schemes?.any {
            it.isSingularIdentifier()
        } ?: false
        val card = LoyaltyCard(
            category = recognitionLevelIdentifier,
            ibPlusNumber = ibplusNumber,
            creationDate = sinceDate,
            expirationDate = expiryDate,
            isSingular = isIbPlusAvailable
        )
        // Points are computed from the card built just above, so the card's category decides which
        // trackers and thresholds that method uses.
        val points = mapProgressTrackersResponseToPoints(
            segmentId,
            progressTrackerResponse,
            card,
            memberModel.avios
        )
        // Leading zeros are dropped from the segment id, so "00001234" gives "1234"; pinStatus is
        // always empty here.
        val general = GeneralInfo(
            ibPlusNumber = segmentId.removeLeadingZeros(),
            category = card.category.orEmpty(),
            avios = memberModel.avios,
            pinStatus = "",
            enrollmentDate = memberModel.memberPersonalDetails?.enrolmentDate
        )
        // Only the type of the preference address is read. A value equal to COMPANY_TYPE selects
        // COMMUNICATION_PREFERENCE_COMPANY, and anything else, null included, selects the personal
        // code.
        val preferences = memberModel.preferencePostalAddress
        val residence = run {
            val personalBasicPostalAddress = memberModel.personalPostalAddress
            val personalBasicFaxPersonalPostalAddressNumber =
                memberModel.personalFaxBusinessAddress?.number
            val personalBasicPhonePersonalPostalAddressNumber =
                memberModel.personalPhoneBusinessAddress?.number

            // Address lines are read by fixed position: ADDRESS_INDEX feeds address, NUMBER_INDEX
            // number and NUMBER_EXTRA_INDEX numberExtra. A shorter list leaves the later fields
            // null through getOrNull, and addressExtra comes from additionalInfo, not from a line.
            PersonalInfo.Residence(
                address = personalBasicPostalAddress?.addressLines?.getOrNull(ADDRESS_INDEX),
                number = personalBasicPostalAddress?.addressLines?.getOrNull(NUMBER_INDEX),
                addressExtra = personalBasicPostalAddress?.additionalInfo,
                numberExtra = personalBasicPostalAddress?.addressLines?.getOrNull(NUMBER_EXTRA_INDEX),
                postalCode = personalBasicPostalAddress?.postCode,
                town = personalBasicPostalAddress?.city,
                state = personalBasicPostalAddress?.state,
                region = personalBasicPostalAddress?.county,
                country = personalBasicPostalAddress?.country,
                phone = personalBasicPhonePersonalPostalAddressNumber,
                fax = personalBasicFaxPersonalPostalAddressNumber
            )
        }
        val personal = run {
            // Document type and id come from the first registered identifier only, and
            // countryOfIssue pairs that type with the nationality. Gender and contact phone become
            // empty strings when absent, while the other fields stay null.
            PersonalInfo(
                ibPlusNumber = segmentId.removeLeadingZeros(),
                title = memberModel.memberPersonalDetails?.person?.personName?.title,
                name = memberModel.memberPersonalDetails?.person?.personName?.firstName,
                surname1 = memberModel.memberPersonalDetails?.person?.personName?.familyName,
                surname2 = memberModel.memberPersonalDetails?.person?.personName?.secondFamilyName,
                documentType = memberModel.memberPersonalDetails?.person?.registeredIdentifiers?.firstOrNull()?.type?.name,
                documentId = memberModel.memberPersonalDetails?.person?.registeredIdentifiers?.firstOrNull()?.token,
                nationality = memberModel.memberPersonalDetails?.person?.nationality,

                countryOfIssue = PersonalInfo.CountryOfIssue(
                    type = memberModel.memberPersonalDetails?.person?.registeredIdentifiers?.firstOrNull()?.type?.name,
                    identifier = memberModel.memberPersonalDetails?.person?.nationality
                ),
                gender = memberModel.memberPersonalDetails?.person?.gender?.name.orEmpty(),
                birthDate = memberModel.memberPersonalDetails?.person?.dateOfBirth,
                maritalStatus = memberModel.memberPersonalDetails?.person?.maritalStatus,
                contactPhone = contactDetail.phone?.number.orEmpty(),
                contactPrefix = contactDetail.phone?.prefix,
                contactEmail = memberModel.memberPersonalDetails?.person?.emailAddress?.email,
                communicationPreference = if (preferences?.type == COMPANY_TYPE)
                    COMMUNICATION_PREFERENCE_COMPANY
                else
                    COMMUNICATION_PREFERENCE_PERSONAL,
                residence = residence
            )
        }
        val businessPostalAddressNumber =
            memberModel.businessAddress?.number
        val businessFaxPostalAddressNumber =
            memberModel.faxBusinessAddress?.number
        val company = run {
            // Only the first postal business address is used; a null or empty list leaves company
            // null in the response.
            val companyList = memberModel.postalBusinessAddresses
            if (companyList?.isNotEmpty() == true) {
                val businessPostalAddressFirst = companyList[0]
                // Here addressExtra is taken from the line at ADDRESS_EXTRA_INDEX, but the
                // Location built below takes addressExtra from additionalInfo, so that line is not
                // passed on. Phone and fax come from the member's business address fields, not
                // from this postal entry.
                val companyResidence = PersonalInfo.Residence(
                    address = businessPostalAddressFirst.addressLines?.getOrNull(ADDRESS_INDEX),
                    number = businessPostalAddressFirst.addressLines?.getOrNull(NUMBER_INDEX),
                    addressExtra = businessPostalAddressFirst.addressLines?.getOrNull(ADDRESS_EXTRA_INDEX),
                    numberExtra = businessPostalAddressFirst.addressLines?.getOrNull(NUMBER_EXTRA_INDEX),
                    postalCode = businessPostalAddressFirst.postCode,
                    town = businessPostalAddressFirst.city,
                    state = businessPostalAddressFirst.state,
                    region = businessPostalAddressFirst.country,
                    country = businessPostalAddressFirst.country,
                    phone = businessPostalAddressNumber,
                    fax = businessFaxPostalAddressNumber
                )
                Company(
                    ibPlusNumber = segmentId.removeLeadingZeros(),
                    position = businessPostalAddressFirst.position,
                    profession = businessPostalAddressFirst.jobPosition,
                    professionWebCode = null,
                    positionWebCode = null,
                    economicActivity = businessPostalAddressFirst.companyIndustry,
                    companyId = businessPostalAddressFirst.companyIdentifier,
                    companyName = businessPostalAddressFirst.companyName,
                    location = Location(
                        address = companyResidence.address,
                        number = companyResidence.number,
                        addressExtra = businessPostalAddressFirst.additionalInfo,
                        numberExtra = companyResidence.numberExtra,
                        postalCode = companyResidence.postalCode,
                        town = companyResidence.town,
                        state = companyResidence.state,
                        region = companyResidence.region,
                        country = companyResidence.country,
                        fax = companyResidence.fax,
                        phone = companyResidence.phone
                    ),
                    status = null
                )
            } else {
                null
            }
        }
        val termsAndConditions = run {
            TermsAndConditions(
                version = memberModel.memberPersonalDetails?.termsAndConditions?.version,
                acceptedDate = memberModel.memberPersonalDetails?.termsAndConditions?.acceptedDate
            )
        }
        // The large family, resident and alternative contact sections are always filled with nulls
        // or empty strings and never with member data.
        val familyData = LargeFamilyData(null, null, null)
        val residentInfo = ResidentInfo(null, null, null)
        val alternativeContact = AlternativeContact("", "", "")


        return GetCompleteUserResponse(
            generalInfo = general,
            personalInfo = personal,
            company = company,
            loyaltyCard = card,
            points = points,
            residentInfo = residentInfo,
            largeFamilyInfo = familyData,
            termsAndConditions = termsAndConditions,
            contactAlternative = alternativeContact
        )
    }

    /**
     * Builds the points section. Trackers are matched by identifier string, and the category
     * decides which tracker counts as current. The threshold whose text matches the category gives
     * the level, and the next higher threshold gives the target.
     */
    private fun mapProgressTrackersResponseToPoints(
        segmentId: String,
        response: ProgressTrackersModel,
        loyaltyCard: LoyaltyCard,
        avios: Int
    ): Points {
        // Accumulated points are the first current value of the TOTAL tracker, or 0 when it is
        // absent. They become historicElite, and the PLATINO rule below can use them in place of
        // the current count.
        val currentPointsProgressTracker =
            response.progressTrackers.find {
                it.progressTrackerIdentier.identifier == TOTAL_POINTS_PROGRESS_TRACKER_IDENTIFIER
            }
        val currentPoints = currentPointsProgressTracker
            ?.trackerAttributes
            ?.trackerCurrent
            ?.firstOrNull()
            ?.value
            ?.toFloat() ?: PROGRESS_TRACKER_MIN_VALUE

        val currentPlatinumPointsProgressTracker =
            response.progressTrackers.filter {
                it.progressTrackerIdentier.identifier == CURRENT_POINTS_PLATINUM_PROGRESS_TRACKER_IDENTIFIER
            }
        var strYearPlatinum: String? = null
        // The Platino year label is the text of the second current entry of the first 3100
        // tracker. It stays null when no 3100 tracker is present or it has fewer than two entries.
        if (currentPlatinumPointsProgressTracker.isNotEmpty()) {
            strYearPlatinum =
                currentPlatinumPointsProgressTracker[0].trackerAttributes.trackerCurrent.getOrNull(1)?.text
        }

        // The first current value of the preview tracker is read only by the PLATINO1 second-year
        // rule below.
        val currentPointsPlatinumPreviewProgressTracker =
            response.progressTrackers.find {
                it.progressTrackerIdentier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER_PREVIEW
            }

        val currentProgressState = currentPointsPlatinumPreviewProgressTracker
            ?.trackerAttributes
            ?.trackerCurrent
            ?.firstOrNull()
            ?.value
            ?.toFloat() ?: PROGRESS_TRACKER_MIN_VALUE

        // Picks the tracker that supplies current points, dates and thresholds. PLATINO1 and
        // PLATINO use the platinum tracker, both INFINITA spellings reuse the total tracker, and
        // any other category, null included, uses CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER.
        val currentPointsProgressTrackerID = when (loyaltyCard.category) {
            PLATINUM1_CATEGORY, PLATINUM_CATEGORY -> {
                response.progressTrackers.find {
                    it.progressTrackerIdentier.identifier == CURRENT_POINTS_PLATINUM_PROGRESS_TRACKER_IDENTIFIER
                }
            }
            INFINITA_PRIME_CATEGORY, INFINITA_CATEGORY -> {
                currentPointsProgressTracker
            }
            else -> {
                response.progressTrackers.find {
                    it.progressTrackerIdentier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER
                }
            }
        }

        // Declared as var because the PLATINO rule below may replace it with the accumulated
        // points; it is 0 when the chosen tracker or its current list is missing.
        var currentPointsProgressTrackerIDCurrent =
            currentPointsProgressTrackerID?.trackerAttributes?.trackerCurrent?.firstOrNull()
                ?.value?.toFloat()
                ?: PROGRESS_TRACKER_DEFAULT_VALUE

        val startDate = currentPointsProgressTrackerID?.qualificationStartDate
        val endDate = currentPointsProgressTrackerID?.qualificationEndDate


        // The level is the threshold whose text equals the card category, ignoring case, or 0 with
        // no match. For example, thresholds C=4000 and D=8000 with category "c" give 4000.
        var progressTrackerThresholdLevel = currentPointsProgressTrackerID
            ?.trackerAttributes
            ?.trackerThreshold
            ?.find {
                loyaltyCard.category.equals(
                    other = it.text,
                    ignoreCase = true
                )
            }?.value?.toFloat()
            ?: PROGRESS_TRACKER_DEFAULT_VALUE


        // The target is the smallest threshold strictly above the level. Sorted values 2000, 4000
        // and 8000 with level 4000 give 8000. When no value is higher the target is 0, so
        // pointsToNextCategory ends up clamped to 0.
        var finalPointsSent = currentPointsProgressTrackerID
            ?.trackerAttributes
            ?.trackerThreshold
            ?.sortedBy { it.value.toFloat() }
            ?.find {
                it.value.toFloat() > progressTrackerThresholdLevel
            }?.value
            ?.toFloat()
            ?: PROGRESS_TRACKER_MIN_VALUE

        // For PRIME_INFINITE_CATEGORY, the target is the tracker's end value instead of a
        // threshold.
        if (loyaltyCard.category == PRIME_INFINITE_CATEGORY) {
            finalPointsSent = currentPointsProgressTrackerID
                ?.trackerAttributes
                ?.trackerEnd
                ?.value
                ?.toFloat() ?: PROGRESS_TRACKER_MIN_VALUE
        }

        // Flights follow the same scheme as points on the CURRENT_FLIGHTS tracker: the level comes
        // from the threshold matching the category and the target from the next higher threshold,
        // both 0 when absent.
        val currentFlights = response.progressTrackers.find {
            it.progressTrackerIdentier.identifier == CURRENT_FLIGHTS_PROGRESS_TRACKER_IDENTIFIER
        }

        val currentFlightsAttributesCurrent = currentFlights?.trackerAttributes
            ?.trackerCurrent
            ?.firstOrNull()
            ?.value
            ?.toFloat()
            ?: PROGRESS_TRACKER_DEFAULT_VALUE

        val nextCategoryTrackerThresholdFlightsLevel = currentFlights?.trackerAttributes
            ?.trackerThreshold
            ?.find {
                loyaltyCard.category.equals(
                    other = it.text,
                    ignoreCase = true
                )
            }?.value
            ?.toFloat()
            ?: PROGRESS_TRACKER_DEFAULT_VALUE

        var finalNextCategoryTierValue = currentFlights?.trackerAttributes
            ?.trackerThreshold
            ?.sortedBy { it.value.toFloat() }
            ?.find {
                it.value.toFloat() > nextCategoryTrackerThresholdFlightsLevel
            }
            ?.value
            ?.toFloat()
            ?: PROGRESS_TRACKER_DEFAULT_VALUE

        // The same end-value override as for points, applied to the flight target.
        if (loyaltyCard.category == PRIME_INFINITE_CATEGORY) {
            finalNextCategoryTierValue = currentFlights
                ?.trackerAttributes
                ?.trackerEnd
                ?.value
                ?.toFloat() ?: PROGRESS_TRACKER_MIN_VALUE
        }


        val isPlatinum1 = loyaltyCard.category == "PLATINO"
        // For category PLATINO, the level is replaced by fixed steps of the selected current
        // value, whatever the year label: below 6250 it becomes 6250, otherwise 12500. For
        // example, 7000 gives 12500.
        if (isPlatinum1) {
            progressTrackerThresholdLevel =
                if (strYearPlatinum == PLATINUM_FIRST_YEAR) {
                    if (currentPointsProgressTrackerIDCurrent < 6250) 6250f else 12500f
                } else {
                    if (currentPointsProgressTrackerIDCurrent < 6250) 6250f else 12500f
                }
        }

        // Custom Platinum 2 years
        if (loyaltyCard.category == PLATINUM1_CATEGORY && strYearPlatinum == PLATINUM_SECOND_YEAR) {
            // The same steps apply to the preview value in this case; for example, a preview value
            // of 3000 gives 6250.
            progressTrackerThresholdLevel =
                if (currentProgressState < 6250) 6250f else 12500f
        }

        //Platinum new start
        if (loyaltyCard.category == PLATINUM_CATEGORY &&
            (progressTrackerThresholdLevel < currentPointsProgressTrackerIDCurrent || strYearPlatinum == PLATINUM_ZERO_YEAR)
        ) {
            // For PLATINO, the stepped level is below the current value only when that value is
            // above 12500. In that case, or with the year-0 label, totals and differences use the
            // accumulated points: current 13000 with level 12500 switches to the total tracker
            // value.
            currentPointsProgressTrackerIDCurrent = currentPoints
        }


        // Both differences are clamped at 0. A target of 8000 with current 5000 gives 3000 to
        // upgrade, and a level of 4000 with current 5000 gives 0 to keep.
        val pointsToNextCategory = maxOf(0f, finalPointsSent.minus(currentPointsProgressTrackerIDCurrent))
        val totalToNextCategory = maxOf(0f, progressTrackerThresholdLevel - currentPointsProgressTrackerIDCurrent)

        // The number of flights short of the flight threshold that matches the category, clamped
        // at 0.
        val totalToNextTier = maxOf(
            0f,
            nextCategoryTrackerThresholdFlightsLevel - currentFlightsAttributesCurrent
        )
        // The number of flights short of the next higher flight threshold, clamped at 0; it feeds
        // both keeping fields below.
        val flightsToNextFrequentFlyerCategory = finalNextCategoryTierValue
            .minus(
                currentFlightsAttributesCurrent
            )
            .let {
                maxOf(0f, it)
            }

        // Any category containing PLATINO, in any case, reports levelKeeping from the
        // points-to-target difference, and the other categories report the distance to the current
        // level.
        val computedFlightsToNextTier = if (loyaltyCard.category?.contains(
                "PLATINO",
                ignoreCase = true
            ) == true
        ) {
            pointsToNextCategory
        } else {
            totalToNextCategory
        }

        // Float values are truncated by toInt, so 3000.9 becomes 3000. ibPlusNumber here keeps the
        // segment id with its leading zeros, unlike the other sections.
        return Points(
            ibPlusNumber = segmentId,
            totals = Points.Totals(
                numberOfFlights = currentFlightsAttributesCurrent.toInt(),
                totalElite = currentPointsProgressTrackerIDCurrent.toInt(),
                balance = avios,
                historicElite = currentPoints.toInt()
            ),
            levelUpgrade = Points.LevelUpgrade(
                levelUpgrade = pointsToNextCategory.toInt(),
                levelKeeping = computedFlightsToNextTier.toInt(),
                numberOfFlightsForUpgrading = totalToNextTier.toInt(),
                ibNumberOfFlightsForUpgrading = finalNextCategoryTierValue.toInt(),
                numberOfFlightsForKeeping = flightsToNextFrequentFlyerCategory.toInt(),
                ibNumberOfFlightsForKeeping = flightsToNextFrequentFlyerCategory.toInt(),
                eliteCountingBeginDate = startDate,
                eliteCountingEndDate = endDate
            )
        )
    }

    /**
     * Category texts and tracker identifiers are compared as exact strings with ==, except where
     * ignoreCase is passed.
     */
    companion object {
        private const val CURRENT_FLIGHTS_PROGRESS_TRACKER_IDENTIFIER = "3000"
        private const val CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER = "2000"
        private const val CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER_PREVIEW = "5000"
        private const val CURRENT_POINTS_PLATINUM_PROGRESS_TRACKER_IDENTIFIER = "3100"
        private const val TOTAL_POINTS_PROGRESS_TRACKER_IDENTIFIER = "1000"


        private const val PRIME_INFINITE_CATEGORY = "Infinita Prime"
        private const val INFINITA_CATEGORY = "INFINITA"
        private const val INFINITA_PRIME_CATEGORY = "INFINITA PRIME"
        private const val PLATINUM_CATEGORY = "PLATINO"
        private const val PLATINUM1_CATEGORY = "PLATINO1"
        private const val PLATINUM_FIRST_YEAR = "Platino year: 1"
        private const val PLATINUM_SECOND_YEAR = "Platino year: 2"
        private const val PLATINUM_ZERO_YEAR = "Platino year: 0"
        private const val PROGRESS_TRACKER_DEFAULT_VALUE = 0f
        private const val PROGRESS_TRACKER_MIN_VALUE = 0f


        /**
         * These codes are written to communicationPreference in PersonalInfo.
         */
        private const val COMMUNICATION_PREFERENCE_PERSONAL = "1"
        private const val COMMUNICATION_PREFERENCE_COMPANY = "2"

        private const val DEFAULT_PIN_STATUS = "0"
        private const val DEFAULT_PROFESSION_WEB_CODE = ""

        private const val COMPANY_TYPE = "Business"

        /**
         * These are positions within the addressLines list of a postal address.
         */
        private const val ADDRESS_INDEX = 0
        private const val NUMBER_INDEX = 1
        private const val NUMBER_EXTRA_INDEX = 2
        private const val ADDRESS_EXTRA_INDEX = 3

        private const val DEFAULT_CONTACT_PHONE = ""
    }
}
