/*
 * Assembles the PassengersInfoViewModel for the passenger step of a booking from the presenter
 * state, the booking state and the login flag. The validator first yields one validity flag per
 * form, and that list feeds both the navigation scroll items and the all-valid flag passed to the
 * form builders. Price, on-hold banner text, on-hold bottom controls and earned point totals come
 * from the booking state's first offer and flight points. The form list comes either from the
 * passenger builder, fed with beneficiaries filtered by who has already been chosen and by age
 * band, or from the contact-info builder. The class keeps no state of its own, so each build call
 * recomputes everything from its arguments.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.points.PointType
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.passengers.logic.PassengersInfoPresenterState
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator
import com.quanorex.booking.passengers.logic.viewModels.PassengersInfoViewModel
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.services.avm.responses.OnHoldOption
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.Lists
import org.joda.time.LocalDate
import javax.inject.Inject

class PassengersInfoViewModelBuilder @Inject constructor(
    private val passengerFormInfoFieldsBuilder: PassengerFormInfoFieldsBuilder,
    private val passengersScrollViewModelsBuilder: PassengersScrollViewModelsBuilder,
    private val contactInfoFormFieldsBuilder: ContactInfoFormFieldsBuilder,
    private val passengersInfoValidator: PassengersInfoValidator,
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Both returned variants share every value computed before the branch and differ only in the
     * form field list and FormType. The passenger branch requires presenterState.currentPassenger
     * to be non-null, and the contact branch requires a non-empty passenger list.
     */
    fun build(
        presenterState: PassengersInfoPresenterState,
        bookingState: BookingState,
        isUserLogged: Boolean
    ): PassengersInfoViewModel {
        val passengersInfo: List<PassengerInfo> = presenterState.passengerInfoList
        val currentFormShowing = presenterState.currentFormShowing
        val securityInformationResponse: GetSecurityInformationResponse =
            bookingState.securityInformationResponse
        // One Boolean per form, in the order the scroll builder expects. The resident-discount
        // flag is passed because validity can depend on it.
        val validForms: List<Boolean> = passengersInfoValidator.getValidForms(
            presenterState, securityInformationResponse,
            bookingState.hasSelectedResidentDiscount()
        )
        val navigationScrollViewModels = passengersScrollViewModelsBuilder.build(
            currentFormShowing, passengersInfo, validForms
        )

        val formsAreValid = validForms.all { it } // If every form is valid
        val continueButtonText = localizationUtils.get(R.string.button_continue)
        // A null offer total is shown as 0.0 rather than failing.
        val currentPrize = bookingState.fareResponse.firstOffer.price.total ?: 0.0

        // The booking market's currency wins when a market is set. Otherwise the first currency in
        // the fare metadata is used, and it can be null when the list is null or empty. The result
        // is handed to getAsString as is.
        val currency = if (bookingState.bookingMarket != null) bookingState.bookingMarket!!.currency
            else bookingState.fareResponse.contextMetadata.currencies?.firstOrNull()
        val priceStr = currencyUtils.getAsString(currentPrize, currency)
        val continueButton = PriceBreakdownAccessViewModel(
            priceStr,
            false,
            true,
            localizationUtils.get(R.string.button_continue)
        )
        // A null and an empty on-hold list both count as 0, so later code can switch on a plain
        // Int.
        val onHoldOptionsSize =
            if (bookingState.fareResponse.firstOffer.onHoldOptions.isNullOrEmpty()) 0
            else bookingState.fareResponse.firstOffer.onHoldOptions!!.size
        // Picks the metadata currency whose code matches the currency of the first on-hold
        // option's price. It yields null when there are no options or no code matches, and the
        // same currency is then used to format both options' prices.
        val currencyOnHold =
            if (onHoldOptionsSize != 0) bookingState.fareResponse.contextMetadata.currencies?.firstOrNull { currencyOnHold ->
                currencyOnHold != null && bookingState.fareResponse.firstOffer.onHoldOptions?.first()?.price?.currency == currencyOnHold.code
            } else null
        // A null flightPoints, a null totals list, no AVIOS entry or a null amount all fall back
        // to 0, so the view model gets "0" rather than "null".
        val aviosEarned: Int? = bookingState.flightPoints?.totalPointsToEarned?.firstOrNull {
            it.code == PointType.AVIOS
        }?.amount ?: 0

        val tierPointsEarned = bookingState.flightPoints?.totalPointsToEarned?.firstOrNull {
            it.code == PointType.TIER_POINTS
        }?.amount ?: 0

        val onHoldTextBanner = getOnHoldText(
            onHoldOptionsSize,
            bookingState.fareResponse.firstOffer.onHoldOptions,
            currencyOnHold
        )
        val onHoldBottomControl = buildOnHoldBottom(
            bookingState.fareResponse.firstOffer.onHoldOptions,
            currencyOnHold
        )

        return if (presenterState.isShowingPassengerForm) {
            val formViewModels = getFormFieldsForCurrentPassenger(
                presenterState, bookingState, bookingState.securityInformationResponse, formsAreValid
            )
            PassengersInfoViewModel(
                continueButtonText,
                continueButton,
                navigationScrollViewModels,
                formViewModels,
                PassengersInfoViewModel.FormType.PASSENGER,
                onHoldTextBanner,
                onHoldBottomControl,
                aviosEarned.toString(),
                tierPointsEarned.toString()
            )
        } else {
            val formViewModels = getContactInfoFormFields(
                presenterState,
                formsAreValid,
                isUserLogged
            )
            PassengersInfoViewModel(
                continueButtonText,
                continueButton,
                navigationScrollViewModels,
                formViewModels,
                PassengersInfoViewModel.FormType.CONTACT_INFO,
                onHoldTextBanner,
                onHoldBottomControl,
                aviosEarned.toString(),
                tierPointsEarned.toString()
            )
        }
    }

    /**
     * Returns null when there are no on-hold options. Otherwise it returns one field for the first
     * option and a second field only when at least two exist. Any options beyond the second are
     * ignored, and the third slot is always null.
     */
    private fun buildOnHoldBottom(
        onHoldOptions: List<OnHoldOption>?,
        currency: Currency?
    ): BottomControlsViewModel? {
        if (onHoldOptions.isNullOrEmpty()) return null

        val onHoldOptionNumber = onHoldOptions.first().onHoldOptionId
        // The comparison is on a nullable Double, so a null total is not treated as free. It takes
        // the priced label with 0.0 formatted into {{price}} instead.
        val onHoldPrice = if (onHoldOptions.first().price.total == 0.0) {
            localizationUtils.get(R.string.button_onhold_option_free)
        } else {
            localizationUtils
                .get(R.string.label_prereserve_for)
                .replace(
                    "{{price}}",
                    currencyUtils.getAsString(
                        onHoldOptions.first().price.total ?: 0.0,
                        currency
                    )
                )
        }
        // Only exactly 24 hours selects the 24h clock. Any other value, such as 48 or 72, gets the
        // 72h icon.
        val onHoldIcon =
            if (onHoldOptions.first().hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h

        val fieldOnHoldOption1 =
            FieldViewModel(onHoldOptionNumber, onHoldPrice, onHoldIcon, true, true, true, false)

        // The second option is built the same way as the first: free label when its total equals
        // 0.0, otherwise the price label, and the icon chosen by hours.
        val twoOptionAvailable = onHoldOptions.size >= 2
        val fieldOnHoldOption2: FieldViewModel<Int>? = if (twoOptionAvailable) {
            val onHoldOptionNumber2 = onHoldOptions[1].onHoldOptionId
            val onHoldPrice2 = if (onHoldOptions[1].price.total == 0.0) {
                localizationUtils.get(R.string.button_onhold_option_free)
            } else {
                localizationUtils
                    .get(R.string.label_prereserve_for)
                    .replace(
                        "{{price}}",
                        currencyUtils.getAsString(
                            onHoldOptions[1].price.total ?: 0.0,
                            currency
                        )
                    )
            }
            val onHoldIcon2 =
                if (onHoldOptions[1].hours == 24) R.drawable.ic_clock_24h else R.drawable.ic_clock_72h

            FieldViewModel(onHoldOptionNumber2, onHoldPrice2, onHoldIcon2, true, true, true, false)
        } else {
            null

        }
        return BottomControlsViewModel(
            fieldOnHoldOption1,
            fieldOnHoldOption2,
            null
        )

    }

    /**
     * Chooses the banner text by option count. Zero options give null, and one option gives the
     * free or priced single-option text. For two options, with hours 24 and 72 and a second price
     * of 15.0, {{onhold1}} becomes "24", {{onhold2}} becomes "72" and {{onhold2_price}} becomes
     * 15.0 formatted in the given currency.
     */
    private fun getOnHoldText(
        onHoldOptionsSize: Int,
        onHoldOptions: List<OnHoldOption>?,
        currency: Currency?
    ): String? {
        return when (onHoldOptionsSize) {
            0 -> {
                null
            }
            1 -> {
                // Because this safe-call chain equals a non-null 0.0, the compiler knows
                // onHoldOptions is non-null inside the branch, so first() needs no !!.
                if (onHoldOptions?.first()?.price?.total == 0.0) {
                    localizationUtils
                        .get(R.string.label_onhold_description_one_option_free)
                        .replace(
                            "{{hours}}",
                            onHoldOptions.first().hours.toString()
                        )

                } else {
                    localizationUtils
                        .get(R.string.label_onhold_description_one_option)
                        .replace(
                            "{{onhold1}}",
                            onHoldOptions!!.first().hours.toString()
                        ).replace(
                            "{{onhold1_price}}",
                            currencyUtils.getAsString(
                                onHoldOptions.first().price.total ?: 0.0,
                                currency
                            )
                        )
                }
            }
            // The two-option template fills only the second option's price. The first option's
            // hours are inserted without a price.
            2 -> {
                localizationUtils
                    .get(R.string.label_onhold_description_two_options)
                    .replace(
                        "{{onhold1}}",
                        onHoldOptions!!.first().hours.toString()
                    )
                    .replace(
                        "{{onhold2}}",
                        onHoldOptions[1].hours.toString()
                    )
                    .replace(
                        "{{onhold2_price}}",
                        currencyUtils.getAsString(
                            onHoldOptions[1].price.total ?: 0.0,
                            currency
                        )
                    )
            }
            else -> {
                // More than two options give no banner text, even though buildOnHoldBottom still
                // builds controls for the first two.
                null
            }
        }
    }

    /**
     * The adult list is passed so the passenger builder can offer adult-related choices. The !! on
     * currentPassenger throws if the passenger form is shown with no current passenger.
     */
    private fun getFormFieldsForCurrentPassenger(
        presenterState: PassengersInfoPresenterState,
        bookingState: BookingState,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        formsAreValid: Boolean
    ): List<FieldViewModel<*>> {
        val passengersInfoAdults = presenterState.passengerInfoList.filter {
            it.`is`(PassengerType.ADULT)
        }

        val beneficiaries = getPossibleBeneficiaries(presenterState, bookingState)

        return with(passengerFormInfoFieldsBuilder) {
            getFormFieldsForPassenger(
                presenterState.currentPassenger!!,
                presenterState.hasAttemptedSubmitCurrentForm(),
                passengersInfoAdults,
                beneficiaries,
                getSecurityInformationResponse,
                bookingState.frequentFlyerTypes,
                formsAreValid,
                bookingState.hasSelectedResidentDiscount()
            )
        }
    }

    /**
     * The current passenger's own beneficiary stays selectable, since only other passengers'
     * choices are removed. currentPassenger!! is only evaluated when at least one beneficiary
     * survives the first filter.
     */
    private fun getPossibleBeneficiaries(
        presenterState: PassengersInfoPresenterState,
        bookingState: BookingState
    ): List<Beneficiary> {
        // Return empty list if there are no beneficiaries
        if (bookingState.beneficiaries == null || bookingState.beneficiaries!!.size == 0) {
            return Lists.of()
        }

        // Drop beneficiaries already chosen by other passengers and those not fitting the current passenger type
        val passengerInfos = presenterState.passengerInfoList
        val currentPassengerInfo = presenterState.currentPassenger
        val otherPassengerInfos = getOtherPassengersInfo(passengerInfos, currentPassengerInfo)
        val nonSelectedBeneficiaries =
            getNonSelectedBeneficiaries(bookingState.beneficiaries!!, otherPassengerInfos)
        return nonSelectedBeneficiaries.toMutableList().filter {
            isAvailableForCurrentPassengerInfo(it, currentPassengerInfo!!)
        }
    }

    /**
     * Age bands are measured back from today's date at call time. For example, a beneficiary born
     * one year and eleven months ago is after today minus two years, so they fit INFANT and fail
     * both CHILD and ADULT.
     */
    private fun isAvailableForCurrentPassengerInfo(
        beneficiary: Beneficiary,
        currentPassengerInfo: PassengerInfo
    ): Boolean {
        val passengerType = PassengerType.valueOf(currentPassengerInfo.passengerType)
        val beneficiaryBirthDate = beneficiary.birthDate
        if (beneficiaryBirthDate != null) {
            when (passengerType) {
                PassengerType.ADULT -> {
                    // A beneficiary born exactly 12 years ago today fits ADULT, and one born
                    // exactly 2 years ago today fits CHILD.
                    return !beneficiaryBirthDate.isAfter(LocalDate.now().minusYears(12))
                }
                PassengerType.CHILD -> {
                    return beneficiaryBirthDate.isAfter(LocalDate.now().minusYears(12)) &&
                            !beneficiaryBirthDate.isAfter(LocalDate.now().minusYears(2))
                }
                PassengerType.INFANT -> {
                    return beneficiaryBirthDate.isAfter(LocalDate.now().minusYears(2))
                }
            }
        }
        // A beneficiary with no birth date is offered to every passenger type. A passenger type
        // not matched in the when above also ends here and returns true. PassengerType.valueOf
        // throws if passengerType is not an enum constant name.
        return true
    }

    /**
     * The filter uses equals rather than identity, so any entry equal to the current passenger is
     * excluded, not just the same instance.
     */
    private fun getOtherPassengersInfo(
        passengerInfos: List<PassengerInfo>,
        currentPassengerInfo: PassengerInfo?
    ): List<PassengerInfo> = passengerInfos.filter { it != currentPassengerInfo }

    /**
     * A beneficiary is dropped if it equals the beneficiary held by any other passenger.
     * Passengers with no beneficiary remove nothing.
     */
    private fun getNonSelectedBeneficiaries(
        beneficiaries: List<Beneficiary>,
        otherPassengerInfos: List<PassengerInfo>
    ): List<Beneficiary> = beneficiaries.filter { beneficiary ->
        otherPassengerInfos.none { beneficiary == it.beneficiary }
    }

    private fun getContactInfoFormFields(
        presenterState: PassengersInfoPresenterState,
        formsAreValid: Boolean,
        isUserLogged: Boolean
    ): List<FieldViewModel<*>> {
        // The contact form takes isUserFlights from the first passenger only, so the list must not
        // be empty or this indexing throws.
        val isUserFlights = presenterState.passengerInfoList[0].isUserFlights
        return contactInfoFormFieldsBuilder.build(
            isUserFlights,
            presenterState.contactInfo,
            presenterState.registerInfo,
            presenterState.phoneCodes,
            presenterState.hasAttemptedSubmitCurrentForm(),
            formsAreValid, isUserLogged
        )
    }


}
