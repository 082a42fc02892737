/*
 * Builds the view model for paying with a saved profile card by combining the presenter state, the
 * payment state and the validation result. `build` reads the payment-methods response and works
 * out two things from it: the required billing fields and the allowed card types. It then filters
 * and orders the stored cards and turns each screen element into a field view model. Most fields
 * go through helpers inherited from the base builder, and the card logo and expiry fields use the
 * private helpers below. Every field gets the same `isDirty` flag and its validity for its own
 * `Id` from `validation`, so the whole form is marked dirty as one unit.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.builder.BasePaymentViewModelBuilder
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenterState
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.PaymentWithProfileCardsViewModel
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

/**
 * `dateUtils` is used only to format the on-hold deadline; the other dependencies are passed
 * straight to the base builder.
 */
class PaymentWithProfileCardsViewModelBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    currencyUtils: CurrencyUtils,
    bookingTripInfoViewModelBuilder: BookingTripInfoViewModelBuilder,
    val dateUtils: DateUtils
) : BasePaymentViewModelBuilder(localizationUtils, currencyUtils, bookingTripInfoViewModelBuilder) {

    /**
     * The caller must have loaded `paymentMethodsResponse` and `countries`, because the `!!`
     * throws on null. `issuingCountry` must also match one of the country codes, or `first` throws
     * `NoSuchElementException`.
     */
    fun build(
        presenterState: PaymentWithProfileCardsPresenterState,
        suitableForPaymentState: SuitableForPaymentState,
        validation: ValidationResult<BasePaymentViewController.Id>
    ): PaymentWithProfileCardsViewModel =
        suitableForPaymentState.paymentMethodsResponse!!.let { paymentMethodsResponse ->
            val selectedDiscount = suitableForPaymentState.selectedDiscount

            // Required fields come from the IberiaPay method, then from the on-hold method, then
            // an empty list. An empty list makes every `contains` check below false for street,
            // city, zip code and state.
            val requiredFields =
                paymentMethodsResponse.iberiaPayPaymentMethod?.requiredFields
                    ?: paymentMethodsResponse.onHoldIberiaPaymentMethod?.requiredFields
                    ?: listOf()

            // The chosen country object is needed only to look up its states. The picker itself is
            // built from the full `countries` list.
            val country = suitableForPaymentState.countries!!.first { it.code == presenterState.issuingCountry }
            // `states` may be null or empty. That decides whether the state is entered with the
            // picker or the free-text region field further down.
            val states = suitableForPaymentState.getStatesForCountry(country)
            // Card types come from the Avios-adjusted IberiaPay method only when all three
            // conditions hold: the discount is Avios, it has an amount, and the response has no
            // dedicated Avios method. For example, an Avios discount with `aviosAmount` 5000 and
            // no `aviosPaymentMethod` takes this branch. The same discount with an
            // `aviosPaymentMethod` present takes the else branch.
            val creditCardTypes: List<CreditCardType> = if (selectedDiscount?.isAvios() == true &&
                selectedDiscount.aviosAmount != null &&
                paymentMethodsResponse.aviosPaymentMethod == null
            ) {
                // When the base helper returns no method, the list is empty. An empty list then
                // rejects every profile card in `isValidProfileCard`.
                getAviosIberiaPayPaymentMethod(paymentMethodsResponse, selectedDiscount)?.types ?: listOf()
            } else {
                // This branch uses the same fallback order as the required fields: IberiaPay, then
                // on-hold, then empty.
                paymentMethodsResponse.iberiaPayPaymentMethod?.types
                    ?: paymentMethodsResponse.onHoldIberiaPaymentMethod?.types
                    ?: listOf()
            }

            // Default card goes first
            val validProfileCards: List<ProfileCard> =
                suitableForPaymentState.profileCards
                    ?.filter { isValidProfileCard(it, presenterState.issuingCountry, creditCardTypes) }
                    ?.sortedByDescending(ProfileCard::defaultCard)
                    ?: listOf()

            // The state requirement is split between two fields. The picker is required only when
            // states exist, and the `REGION` text field only when `states` is null or empty, so at
            // most one of them gets the required flag. The price footer is computed for the
            // selected card's type, so fees follow the card the user has chosen.
            return PaymentWithProfileCardsViewModel(
                flightInfoHeader = getFlightInfoHeader(suitableForPaymentState),
                paymentMethods = getPaymentMethodsList(presenterState.paymentMethodId, paymentMethodsResponse),
                profileCards = getProfileCards(
                    validProfileCards,
                    paymentMethodsResponse,
                    creditCardTypes,
                    presenterState,
                    validation
                ),
                selectedProfileCard = presenterState.selectedCardIdx,
                issuingCountry = getPickerFieldViewModel(
                    Id.ISSUING_COUNTRY,
                    suitableForPaymentState.countries!!,
                    presenterState.issuingCountry,
                    true,
                    true,
                    presenterState.isDirty,
                    validation
                ),
                email = getTextFieldViewModel(
                    Id.CARDHOLDER_EMAIL,
                    presenterState.email,
                    suitableForPaymentState.isCheckin,
                    true,
                    presenterState.isDirty,
                    validation
                ),
                street = getTextFieldViewModel(
                    Id.STREET,
                    presenterState.selectedProfileCard.street,
                    requiredFields.contains(RequiredPaymentField.billTo_street1),
                    true,
                    presenterState.isDirty,
                    validation,
                    40
                ),
                city = getTextFieldViewModel(
                    Id.CITY,
                    presenterState.selectedProfileCard.city,
                    requiredFields.contains(RequiredPaymentField.billTo_city),
                    true,
                    presenterState.isDirty,
                    validation,
                    30
                ),
                zipCode = getTextFieldViewModel(
                    Id.ZIP_CODE,
                    presenterState.selectedProfileCard.zipCode,
                    requiredFields.contains(RequiredPaymentField.billTo_postalCode),
                    true,
                    presenterState.isDirty,
                    validation,
                    10
                ),
                statePicker = getPickerFieldViewModel(
                    Id.STATE,
                    states,
                    presenterState.selectedProfileCard.state,
                    requiredFields.contains(RequiredPaymentField.billTo_State) &&
                        states?.isNotEmpty() == true,
                    true,
                    presenterState.isDirty,
                    validation
                ),
                stateField = getTextFieldViewModel(
                    Id.REGION,
                    presenterState.selectedProfileCard.region ?: "",
                    requiredFields.contains(RequiredPaymentField.billTo_State) &&
                        (states == null || states.isEmpty()),
                    true,
                    presenterState.isDirty,
                    validation
                ),
                discount = getDiscountShortcut(suitableForPaymentState),
                termsAndConditions = getTermsAndConditionsCheckbox(
                    presenterState.termsAndConditions,
                    paymentMethodsResponse.termsAndConditions
                ),
                priceFooter = getTotalPrice(
                    presenterState.paymentMethodId,
                    presenterState.selectedProfileCard.cardType,
                    paymentMethodsResponse,
                    selectedDiscount
                ),
                onHoldTimeLimit = getOnHoldTimeLimit(suitableForPaymentState)
            )
        }

    /**
     * Returns an empty string unless the state is a booking with a non-empty `onHoldOptionId`. In
     * that case the first offer's `onHoldOptions` must be non-null and contain that id; otherwise
     * `!!` or `first` throws. The label is built by replacing `{{onhold}}` in the localized text
     * with the option's hours, matching case exactly because `ignoreCase` is false. A space, the
     * formatted time limit and the reference city in parentheses are then appended.
     */
    private fun getOnHoldTimeLimit(state: SuitableForPaymentState): String {
        // The safe cast gives null for states that are not booking states, such as check-in, and
        // the elvis operator then falls back to an empty string.
        return (state as? BookingState)?.let { bookingState ->
            bookingState.onHoldOptionId?.takeIf { it.isNotEmpty() }?.let { selectedOnHoldId ->
                bookingState.fareResponse.firstOffer.onHoldOptions!!.let { onHoldOptions ->
                    onHoldOptions.first { onHoldOption ->
                        onHoldOption.onHoldOptionId == selectedOnHoldId
                    }.let { selectedOnHoldOption ->
                        localizationUtils.get(R.string.label_onhold_info_time_remaining)
                            .replace(
                                "{{onhold}}",
                                selectedOnHoldOption.hours.toString(),
                                false
                            ) + " " +
                            dateUtils.getFriendlyHourWithDayAndMonth(selectedOnHoldOption.timeLimits) +
                            " (" + selectedOnHoldOption.referenceCity.description + ")"
                    }
                }
            }
        } ?: ""
    }

    /**
     * A stored card is offered only when all four hold: its address country code equals
     * `issuingCountry`, its `cardTypeId` is among the allowed types, and both name and surname are
     * non-null. For example, a card from ES with an allowed type passes when the issuing country
     * is ES and fails when it is FR.
     */
    private fun isValidProfileCard(
        profileCard: ProfileCard,
        issuingCountry: String?,
        creditCardTypes: List<CreditCardType>
    ): Boolean =

        with(profileCard) {
            // Cards without an address country are rejected before any other check runs.
            profileAddressInfo?.country != null || return@isValidProfileCard false
            // A null `issuingCountry` is compared as an empty string, so it matches only a card
            // whose country code is empty.
            return this.profileAddressInfo
                ?.country
                ?.code == (issuingCountry ?: "") &&
                creditCardTypes.any { it.cardTypeId == cardTypeId } &&
                nameOnCard != null &&
                surnameOnCard != null
        }

    /**
     * Each card's position `i` in the filtered, default-first list also indexes
     * `presenterState.profileCards`. The presenter's list must therefore be in the same order and
     * at least as long, or the lookup throws. An empty `validProfileCards` gives an empty list.
     */
    private fun getProfileCards(
        validProfileCards: List<ProfileCard>,
        paymentMethodsResponse: GetPaymentMethodsResponse,
        creditCardTypes: List<CreditCardType>,
        presenterState: PaymentWithProfileCardsPresenterState,
        validation: ValidationResult<Id>
    ): List<PaymentWithProfileCardsViewModel.ProfileCardViewModel> =
        validProfileCards.takeIf { it.isNotEmpty() }?.let { validCards ->
            return validCards.mapIndexed { i: Int, profileCard: ProfileCard ->
                val creditCardType =
                    creditCardTypes.firstOrNull { profileCard.cardTypeId == it.cardTypeId }
                // The fee comes from the matching card type's `totalFee` and is formatted in the
                // response currency. A card with no matching type shows a fee of 0.0.
                val transactionFee = currencyUtils.getAsString(
                    creditCardType?.totalFee ?: 0.0,
                    paymentMethodsResponse.currency
                )

                // The edited expiration date wins over the stored one
                var formattedExpireDate: String? =
                    presenterState.profileCards[i].expirationDate?.toString()
                        .takeUnless { it.isNullOrEmpty() } ?: profileCard.formattedExpireDate

                // The CVV typed by the user is kept per card index, so switching cards does not
                // mix up their values.
                val usedCVV =
                    presenterState.profileCards[i].cvv
                // A CVV is mandatory only when the matching type says so. For a mandatory CVV the
                // type's CVV length is passed to the helper, and 0 is passed otherwise.
                val isCVVMandatory = creditCardType?.cvv?.isMandatory ?: false

                // `profileCardId` must be non-null, or `!!` throws. The cardholder line joins the
                // name and surname with a single space.
                PaymentWithProfileCardsViewModel.ProfileCardViewModel(
                    id = profileCard.profileCardId!!,
                    logo = getImageResourceFieldViewModel(
                        Id.CARD_LOGO,
                        getCardTypeLogo(creditCardType?.cardTypeCode),
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    description = getTextFieldViewModel(
                        Id.CARD_DESCRIPTION,
                        profileCard.description,
                        true,
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    fees = getTextFieldViewModel(
                        Id.CARD_FEES,
                        "${localizationUtils.get(R.string.label_credit_card_fee)} $transactionFee",
                        true,
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    number = getTextFieldViewModel(
                        Id.CARD_NUMBER,
                        profileCard.stylizedCardNumber,
                        true,
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    nameAndSurname = getTextFieldViewModel(
                        Id.CARDHOLDER_NAME,
                        "${profileCard.nameOnCard} ${profileCard.surnameOnCard}",
                        true,
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    expiration = getExpirationFieldViewModel(
                        Id.EXPIRATION,
                        formattedExpireDate,
                        true,
                        presenterState.isDirty,
                        validation
                    ),
                    cvv = getTextFieldViewModel(
                        Id.CVV,
                        usedCVV,
                        isCVVMandatory,
                        true,
                        presenterState.isDirty,
                        validation,
                        if (isCVVMandatory) creditCardType?.cvv?.length ?: 0 else 0,
                        false
                    ),
                    isDefault = profileCard.defaultCard
                )
            }
        } ?: listOf()

    /**
     * Wraps a drawable resource id in a field whose text is that id as a string and whose value is
     * the id itself. The second flag is always true, and validity is looked up for this field's
     * `Id`.
     */
    private fun getImageResourceFieldViewModel(
        id: Id,
        resourceId: Int,
        isVisible: Boolean,
        isDirty: Boolean,
        validation: ValidationResult<Id>
    ): FieldViewModel<Int> =
        FieldViewModel(
            id.name,
            resourceId.toString(),
            resourceId,
            isVisible,
            true,
            validation.isValid(id),
            isDirty
        )

    /**
     * Uses the same expiry text as both hint and value, so an empty field still shows the stored
     * date. A null `text` reaches the builder unchanged.
     */
    private fun getExpirationFieldViewModel(
        id: Id,
        text: String?,
        isVisible: Boolean,
        isDirty: Boolean,
        validation: ValidationResult<Id>
    ): TextFieldViewModel =
        TextFieldViewModelBuilder(id.name)
            .setHint(text)
            .setValue(text)
            .setVisible(isVisible)
            .setDirty(isDirty)
            .setValid(validation.isValid(id))
            .build()
}
