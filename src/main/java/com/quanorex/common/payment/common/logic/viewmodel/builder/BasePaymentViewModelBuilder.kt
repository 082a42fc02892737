package com.quanorex.common.payment.common.logic.viewmodel.builder

import com.quanorex.Features
import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.logic.viewmodel.DiscountShortcutViewModel
import com.quanorex.common.payment.common.logic.viewmodel.ExpirationViewModel
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodViewModel
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodsViewModel
import com.quanorex.common.payment.common.net.entities.Discount.DiscountType
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id.*
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.ppm.responses.AviosAvailableDiscount
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.IberiaPaymentMethod
import com.quanorex.core.services.ppm.responses.PayPalPaymentMethod
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.VoucherPaymentMethod
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.core.utils.ValidationResult

/**
 * Class to build the view models to display in the controller
 */
abstract class BasePaymentViewModelBuilder(
        val localizationUtils: LocalizationUtils,
        val currencyUtils: CurrencyUtils,
        val bookingTripInfoViewModelBuilder: BookingTripInfoViewModelBuilder?) {

    /**
     * Creates the flight info header;
     *
     * @param suitableForPaymentState The state
     */
    protected fun getFlightInfoHeader(
            suitableForPaymentState: SuitableForPaymentState): BookingTripInfoViewModel? {
        // A true isBooking is taken to mean the state is a BookingState; the cast throws
        // otherwise. In that case the builder must also be non-null, because the build call below
        // uses !!.
        return if (suitableForPaymentState.isBooking) {
            val bookingState = suitableForPaymentState as BookingState
            // With no current search there is nothing to describe, so the header is null even for
            // a booking.
            bookingState.currentSearch?.let { tripRequest ->
                val isOneWay = tripRequest.tripType == TripType.ONE_WAY
                // The trip summary is always shown and the flight detail section always hidden in
                // this header.
                bookingTripInfoViewModelBuilder!!.build(
                        departureCityCode = tripRequest.departureCity?.code ?: "",
                        arrivalCityCode = tripRequest.arrivalCity?.code ?: "",
                        sliceType = if (isOneWay) SliceType.OUTBOUND else SliceType.RETURN,
                        showSummaryIcon = true,
                        arrowUp = false)
            }
        } else {
            null
        }
    }

    /**
     * That method creates a list of PaymentMethodViewModels from an API response
     *
     * @param selectedPaymentMethodId The selected payment method
     * @param paymentMethodsResponse  The response from [GetPaymentMethodsResponse]
     */
    protected fun getPaymentMethodsList(selectedPaymentMethodId: PaymentMethodId,
                                        paymentMethodsResponse: GetPaymentMethodsResponse): PaymentMethodsViewModel {

        // One card entry stands for both the regular and the on-hold Iberia card methods. It
        // appears if either is offered and is marked selected for either id, so the user sees one
        // card option whichever variant the response carries. It carries the on-hold id while that
        // variant is selected.
        val iberiaPay: PaymentMethodViewModel? = if (paymentMethodsResponse.iberiaPayPaymentMethod == null
                && paymentMethodsResponse.onHoldIberiaPaymentMethod == null) {
            null
        } else {
            PaymentMethodViewModel(
                    paymentMethodId = if (selectedPaymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY)
                        PaymentMethodId.ONHOLD_IBERIA_PAY else PaymentMethodId.IBERIA_PAY,
                    imageResoure = R.drawable.ic_card,
                    text = localizationUtils.get(R.string.label_credit_card),
                    selected = selectedPaymentMethodId == PaymentMethodId.IBERIA_PAY
                            || selectedPaymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY)
        }

        // The on-hold entry reuses the card icon and label, so it is told apart from the Iberia
        // card entry only by its id.
        val onHold: PaymentMethodViewModel? = if (paymentMethodsResponse.onHoldPaymentMethod != null) {
            PaymentMethodViewModel(
                    paymentMethodId = PaymentMethodId.ONHOLD,
                    imageResoure = R.drawable.ic_card,
                    text = localizationUtils.get(R.string.label_credit_card),
                    selected = (selectedPaymentMethodId == PaymentMethodId.ONHOLD))
        } else {
            null
        }

        // PayPal is listed only when the response offers it and the PAYPAL feature flag is on.
        // Either condition alone hides it.
        val paypal: PaymentMethodViewModel? = if (paymentMethodsResponse.paypalPaymentMethod != null
                && Features.PAYPAL) {
            PaymentMethodViewModel(
                    paymentMethodId = PaymentMethodId.PAYPAL,
                    imageResoure = R.drawable.ic_paypal_p,
                    text = localizationUtils.get(R.string.label_paypal),
                    selected = selectedPaymentMethodId == PaymentMethodId.PAYPAL)
        } else {
            null
        }
        val voucher: PaymentMethodViewModel? = if (paymentMethodsResponse.voucherPaymentMethod != null) {
            PaymentMethodViewModel(
                    paymentMethodId = PaymentMethodId.VOUCHER,
                    imageResoure = R.drawable.ic_discount,
                    text = localizationUtils.get(R.string.label_voucher),
                    selected = selectedPaymentMethodId == PaymentMethodId.VOUCHER)
        } else {
            null
        }
        // The Avios entry uses the FULL_PAY_AVIOS id and shares the discount icon with the voucher
        // entry.
        val avios: PaymentMethodViewModel? = if (paymentMethodsResponse.aviosPaymentMethod != null) {
            PaymentMethodViewModel(
                    paymentMethodId = PaymentMethodId.FULL_PAY_AVIOS,
                    imageResoure = R.drawable.ic_discount,
                    text = localizationUtils.get(R.string.label_avios),
                    selected = selectedPaymentMethodId == PaymentMethodId.FULL_PAY_AVIOS)
        } else {
            null
        }

        // Each method the response does not offer stays null, so the view can skip it.
        return PaymentMethodsViewModel(
                creditCard = iberiaPay,
                payPal = paypal,
                fullVoucher = voucher,
                fullAvios = avios,
                onHoldFree = onHold)
    }

    /**
     * Builds a view model for the discount shortcut
     *
     * @param suitableForPaymentState The state the creates the view model
     */
    protected fun getDiscountShortcut(
            suitableForPaymentState: SuitableForPaymentState): DiscountShortcutViewModel {
        // A new builder is created on every call, so no discount state is kept between calls.
        return DiscountShortcutViewModelBuilder(localizationUtils, currencyUtils).build(suitableForPaymentState)
    }

    /**
     * Returns the view model for the terms and conditions
     *
     * @param isChecked              True if terms are checked
     * @param termsAndConditionsText The terms text to show in the checkbox
     */
    protected fun getTermsAndConditionsCheckbox(isChecked: Boolean,
                                                termsAndConditionsText: String?): CheckboxFieldViewModel {
        // The terms checkbox is always enabled and visible and never carries dirty or validity
        // flags. Its id is fixed to TERMS_AGREEMENT.
        return CheckboxFieldViewModelBuilder(Id.TERMS_AGREEMENT.name)
                .setHint(termsAndConditionsText)
                .setEnabled(true)
                .setValue(isChecked)
                .setVisible(true)
                .build()
    }

    /**
     * Gets the total price depending on the currently selected payment method and selected discount
     *
     * @param paymentMethodId         The payment method id to retrieve the amount
     * @param cardType                The selected card type (if any)
     * @param paymentMethodsResponse  The response from [GetPaymentMethodsResponse]
     * @param selectedDiscount        The selected discount (if applies)
     */
    protected fun getTotalPrice(paymentMethodId: PaymentMethodId,
                                cardType: String?,
                                paymentMethodsResponse: GetPaymentMethodsResponse,
                                selectedDiscount: SelectedDiscount?): PriceBreakdownAccessViewModel {
        // The total shown depends on the method. Only the Iberia card and PayPal branches read an
        // amount from the response. ONHOLD and every other id show zero in the response currency.
        return when (paymentMethodId) {
            PaymentMethodId.IBERIA_PAY,
            PaymentMethodId.ONHOLD_IBERIA_PAY -> {
                // When the first available method is a voucher, the card branch shows a zero total
                // regardless of card type or discount.
                when (paymentMethodsResponse.firstAvailablePaymentMethod) {
                    is VoucherPaymentMethod -> {
                        PriceBreakdownAccessViewModel(
                                price = currencyUtils.getAsString(0.0, paymentMethodsResponse.currency),
                                showPerPassenger = false,
                                showArrow = true,
                                buttonText = localizationUtils.get(R.string.button_finish))
                    }
                    else -> {
                        // An Avios discount with an amount takes precedence over the on-hold
                        // check. So ONHOLD_IBERIA_PAY with Avios selected prices from the Avios
                        // possibility, not from onHoldIberiaPaymentMethod. The Avios lookup throws
                        // if the response has no AVIOS discount.
                        val iberiaPayPaymentMethod = when {
                            selectedDiscount != null && selectedDiscount.isAvios() && selectedDiscount.aviosAmount != null -> getAviosIberiaPayPaymentMethod(paymentMethodsResponse, selectedDiscount)
                            paymentMethodId == PaymentMethodId.ONHOLD_IBERIA_PAY -> paymentMethodsResponse.onHoldIberiaPaymentMethod
                            else -> paymentMethodsResponse.iberiaPayPaymentMethod
                        }
                        // The chosen card is matched on cardTypeId. If no type matches, or the
                        // method is null, the total shown is 0.0, not the method's overall total.
                        if (cardType != null) {
                            val paymentCardType = iberiaPayPaymentMethod?.types
                                    ?.firstOrNull { it.cardTypeId == cardType }
                            val totalToPay = paymentCardType?.totalToPay ?: 0.0
                            PriceBreakdownAccessViewModel(
                                    price = currencyUtils.getAsString(totalToPay, paymentMethodsResponse.currency),
                                    showPerPassenger = false,
                                    showArrow = true,
                                    buttonText = localizationUtils.get(R.string.button_finish))
                        } else {
                            // With no card chosen, the method's overall total is shown, or 0.0
                            // when the method is absent.
                            PriceBreakdownAccessViewModel(
                                    price = currencyUtils.getAsString(iberiaPayPaymentMethod?.total
                                            ?: 0.0, paymentMethodsResponse.currency),
                                    showPerPassenger = false,
                                    showArrow = true,
                                    buttonText = localizationUtils.get(R.string.button_finish))
                        }
                    }
                }
            }
            // Unlike the card branch, a missing amount is not defaulted to zero here.
            PaymentMethodId.PAYPAL -> {
                // Without an Avios discount, the response must carry a PayPal method, or the !!
                // throws. With one, the possibility for that amount may return null, and then the
                // !! below throws.
                val paypalPaymentMethod = when {
                    (selectedDiscount == null || !selectedDiscount.isAvios() || selectedDiscount.aviosAmount == null) -> paymentMethodsResponse.paypalPaymentMethod!!
                    else -> getAviosPaypalPaymentMethod(paymentMethodsResponse, selectedDiscount)
                }
                PriceBreakdownAccessViewModel(
                        price = currencyUtils.getAsString(paypalPaymentMethod!!.total, paymentMethodsResponse.currency),
                        showPerPassenger = false,
                        showArrow = true,
                        buttonText = localizationUtils.get(R.string.button_finish))
            }
            PaymentMethodId.ONHOLD -> {
                PriceBreakdownAccessViewModel(
                        price = currencyUtils.getAsString(0.0, paymentMethodsResponse.currency),
                        showPerPassenger = false,
                        showArrow = true,
                        buttonText = localizationUtils.get(R.string.button_finish))
            }

            else -> {
                PriceBreakdownAccessViewModel(
                        price = currencyUtils.getAsString(0.0, paymentMethodsResponse.currency),
                        showPerPassenger = false,
                        showArrow = true,
                        buttonText = localizationUtils.get(R.string.button_finish))
            }
        }
    }

    /**
     * Returns the [PayPalPaymentMethod] for the given Avios amount
     *
     * @param response            The [GetPaymentMethodsResponse]
     * @param selectedDiscount    The selected discount
     */
    protected fun getAviosPaypalPaymentMethod(response: GetPaymentMethodsResponse,
                                              selectedDiscount: SelectedDiscount): PayPalPaymentMethod? {
        // This needs an AVIOS entry in availableDiscounts that is an AviosAvailableDiscount. A
        // null result or another type makes the cast throw.
        val aviosDiscount = response.availableDiscounts?.firstOrNull { it.type == DiscountType.AVIOS } as AviosAvailableDiscount
        // The caller must ensure aviosAmount is non-null. getTotalPrice checks this before
        // calling.
        val possibility = aviosDiscount.getPossibilityForAmount(selectedDiscount.aviosAmount!!)
        return possibility.paypalPaymentMethod
    }

    /**
     * Returns the [IberiaPaymentMethod] for the given Avios amount
     *
     * @param response            The [GetPaymentMethodsResponse]
     * @param selectedDiscount    The selected discount
     */
    protected fun getAviosIberiaPayPaymentMethod(response: GetPaymentMethodsResponse,
                                                 selectedDiscount: SelectedDiscount): IberiaPaymentMethod? {
        // Same preconditions as the PayPal variant: an AVIOS discount of type
        // AviosAvailableDiscount must exist, or the cast throws.
        val aviosDiscount = response.availableDiscounts?.firstOrNull { it.type == DiscountType.AVIOS } as AviosAvailableDiscount
        // aviosAmount must be non-null here. getTotalPrice checks this before calling.
        val possibility = aviosDiscount.getPossibilityForAmount(selectedDiscount.aviosAmount!!)
        return possibility.iberiaPayPaymentMethod
    }

    /**
     * Returns a view model ready to populate a section with editable values
     *
     * @param id                The field unique ID
     * @param valueList         The list of possible values
     * @param value             The ID of the selected value
     * @param visible           True if field must be visible
     * @param enabled           True if field is enabled for edition
     * @param dirty             True if field is dirty
     * @param validation        The validator instance
     */
    protected fun getPickerFieldViewModel(id: Id,
                                          valueList: List<SelectableItem>?,
                                          value: String?,
                                          visible: Boolean = true,
                                          enabled: Boolean = true,
                                          dirty: Boolean,
                                          validation: ValidationResult<Id>): PickerFieldViewModel {
        // A null list gives an empty picker. Each entry keeps the original item as its payload, so
        // the selection can be mapped back.
        val pickerList = valueList?.map { it ->
            PickerSelectable(it.id, it, it.label)
        } ?: listOf()

        // The selected entry is found by id. A null or unknown value leaves the picker with no
        // selection, and the first match wins on duplicate ids.
        return PickerFieldViewModelBuilder(id.name)
                .setHint(getFormElementHint(id))
                .setValueList(pickerList)
                .setValue(pickerList.firstOrNull { it.id == value })
                .setEnabled(enabled)
                .setVisible(visible)
                .setDirty(dirty)
                .setValid(validation.isValid(id))
                .build()
    }

    /**
     * Returns a view model ready to populate the forms
     *
     * @param id                The field unique ID
     * @param value             The field value
     * @param visible           True if field must be visible
     * @param enabled           True if field is enabled for edition
     * @param dirty             True if field is dirty
     * @param validation        The validator instance
     * @param maxLength         Max length allowed for the target field
     * @param showEraseIcon     True to display the erase icon on the input for the target field
     */
    protected fun getTextFieldViewModel(id: Id,
                                        value: String?,
                                        visible: Boolean = true,
                                        enabled: Boolean = true,
                                        dirty: Boolean,
                                        validation: ValidationResult<Id>,
                                        maxLength: Int = 0,
                                        showEraseIcon: Boolean = true): TextFieldViewModel {
        // Cursor control is turned off only for the card number field. maxLength is passed through
        // as given, including its default of 0.
        return TextFieldViewModelBuilder(id.name)
                .setHint(getFormElementHint(id))
                .setValue(value)
                .setEnabled(enabled)
                .setVisible(visible)
                .setDirty(dirty)
                .setEraseIcon(showEraseIcon)
                .setValid(validation.isValid(id))
                .setCursorControl(id != Id.CARD_NUMBER)
                .setLength(maxLength)
                .build()
    }

    /**
     * Returns a view model ready to populate a checkbox section
     *
     * @param id           The field unique ID
     * @param isChecked    True if must be checked (filled)
     * @param visible      True if field must be visible
     * @param enabled      True if field is enabled for edition
     * @param dirty        True if field is dirty
     * @param validation   The validator instance
     */
    protected fun getCheckboxFieldViewModel(id: Id,
                                            isChecked: Boolean,
                                            visible: Boolean = true,
                                            enabled: Boolean = true,
                                            dirty: Boolean,
                                            validation: ValidationResult<Id>): CheckboxFieldViewModel {
        return CheckboxFieldViewModelBuilder(id.name)
                .setHint(getFormElementHint(id))
                .setValue(isChecked)
                .setEnabled(enabled)
                .setVisible(visible)
                .setDirty(dirty)
                .setValid(validation.isValid(id))
                .build()
    }

    /**
     * Returns a view model ready to populate the card expiration field
     *
     * @param id              The field unique ID
     * @param expirationDate  The card expiration date
     * @param visible         True if field must be visible
     * @param enabled         True if field is enabled for edition
     * @param dirty           True if field is dirty
     * @param validation      The validator instance
     */
    protected fun getCardExpirationViewModel(id: Id,
                                             expirationDate: CardExpiration?,
                                             visible: Boolean = true,
                                             enabled: Boolean = true,
                                             dirty: Boolean,
                                             validation: ValidationResult<Id>): ExpirationViewModel {
        // The with block returns the model unchanged.
        return with(ExpirationViewModel(
                identifier = id.name,
                hint = getFormElementHint(id),
                visible = visible,
                enabled = enabled,
                valid = validation.isValid(id),
                dirty = dirty,
                month = if (expirationDate == null) 0 else expirationDate.month,
                year = if (expirationDate == null) 0 else expirationDate.year)) {
            this
        }
    }

    /**
     * Returns the label for the of [CreditCardType]
     * In case it has fee information, the fee is appended in the same line, resulting in the following form:
     *      "Visa (+ €1.11)"
     *
     * @param creditCardType  The [CreditCardType]
     * @param currency        The currency
     */
    protected fun getCardTypeLabel(creditCardType: CreditCardType, currency: Currency?): String {
        // The fee is compared exactly against 0.0. Any non-zero fee, even a tiny one, adds the
        // bracketed amount formatted in the given currency.
        return if (creditCardType.totalFee == 0.0) {
            creditCardType.description
        } else {
            "${creditCardType.description} (+ ${currencyUtils.getAsString(creditCardType.totalFee, currency)})"
        }
    }

    /**
     * Returns the card type icon
     *
     * @param cardTypeCode  The card type code from Card ie. VI, CA
     */
    protected fun getCardTypeIcon(cardTypeCode: String?): Int {
        // Codes outside this table, and null, fall back to the generic "none" icon. A new card
        // code needs entries both here and in getCardTypeLogo.
        return when (cardTypeCode) {
            "AX" -> R.drawable.ic_card_american
            "DC" -> R.drawable.ic_card_diners
            "CA" -> R.drawable.ic_logo_mastercard
            "TP" -> R.drawable.ic_card_uatp
            "VI" -> R.drawable.ic_card_visa
            "CB" -> R.drawable.ic_card_carteblanche
            else -> R.drawable.ic_card_none
        }
    }

    /**
     * Returns the card type logo
     *
     * @param cardTypeCode  The card type code from Card ie. VI, CA
     */
    protected fun getCardTypeLogo(cardTypeCode: String?): Int {
        // This maps the same codes as getCardTypeIcon but to logo drawables. Unknown or null codes
        // get the "none" logo.
        return when (cardTypeCode) {
            "AX" -> R.drawable.ic_logo_american
            "DC" -> R.drawable.ic_logo_diners
            "CA" -> R.drawable.ic_logo_mastercard
            "TP" -> R.drawable.ic_logo_uatp
            "VI" -> R.drawable.ic_logo_visa
            "CB" -> R.drawable.ic_logo_carteblanche
            else -> R.drawable.ic_logo_none
        }
    }

    /**
     * Returns the hint message for the given field ID
     *
     * @param id     The current field ID
     */
    protected fun getFormElementHint(id: Id): String {
        // Ids without an entry, such as TERMS_AGREEMENT, get an empty hint.
        return when (id) {
            ISSUING_COUNTRY -> localizationUtils.get(R.string.hint_card_country)
            CARD_TYPE -> localizationUtils.get(R.string.hint_card_type)
            CARD_NUMBER -> localizationUtils.get(R.string.hint_card_number)
            CARDHOLDER_NAME -> localizationUtils.get(R.string.hint_card_owner_name)
            CARDHOLDER_SURNAME -> localizationUtils.get(R.string.hint_card_owner_first_surname)
            EXPIRATION -> localizationUtils.get(R.string.hint_expiration)
            CVV -> localizationUtils.get(R.string.hint_cvv)
            // The save-card checkbox, street number, block and additional info fields use label
            // strings rather than hint strings.
            STORE_CARD_CHECK -> localizationUtils.get(R.string.label_save_card)
            STORE_CARD_NAME -> localizationUtils.get(R.string.hint_card_description)
            CARDHOLDER_EMAIL -> localizationUtils.get(R.string.hint_email)
            STREET -> localizationUtils.get(R.string.hint_address_street)
            STREET_NUMBER -> localizationUtils.get(R.string.label_street_number)
            BLOCK -> localizationUtils.get(R.string.label_block)
            CITY -> localizationUtils.get(R.string.hint_address_city)
            ZIP_CODE -> localizationUtils.get(R.string.hint_card_zip_code)
            STATE -> localizationUtils.get(R.string.hint_payment_state)
            REGION -> localizationUtils.get(R.string.hint_address_region)
            ADDITIONAL_INFO -> localizationUtils.get(R.string.label_additional_info)
            // DEFAULT_CARD is qualified with Id, unlike the other entries, which come from the
            // wildcard import.
            Id.DEFAULT_CARD -> localizationUtils.get(R.string.label_set_default_card)
            else -> ""
        }
    }
}
