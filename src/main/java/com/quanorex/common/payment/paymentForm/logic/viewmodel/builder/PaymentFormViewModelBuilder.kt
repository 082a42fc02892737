/*
 * Builds the payment-form view model from the presenter's form state, the shared payment state and
 * a field validation result. build is the entry point. It reads the payment-methods response,
 * which must already be loaded, and hands each section of the form to a helper, mostly inherited
 * from BasePaymentViewModelBuilder. The card form, on-hold notice, PayPal section and card-type
 * picker are built here. Which card fields show depends on the chosen method's required-field list
 * and on the login and store-card flags. Building the card form can also write a default issuing
 * country back into the presenter state.
 */
package com.quanorex.common.payment.paymentForm.logic.viewmodel.builder

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.logic.viewmodel.builder.BasePaymentViewModelBuilder
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenterState
import com.quanorex.common.payment.paymentForm.logic.viewmodel.PaymentFormViewModel
import com.quanorex.common.payment.paymentForm.logic.viewmodel.PaymentFormViewModel.CardViewModel
import com.quanorex.common.payment.paymentForm.logic.viewmodel.PaymentFormViewModel.PaypalViewModel
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerWithIconFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

/**
 * Passes the localization, currency and trip-info builders to the base class, which supplies the
 * shared field helpers. dateUtils is kept here only to format the on-hold deadline.
 */
class PaymentFormViewModelBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    currencyUtils: CurrencyUtils,
    val dateUtils: DateUtils,
    bookingTripInfoViewModelBuilder: BookingTripInfoViewModelBuilder,
) : BasePaymentViewModelBuilder(
    localizationUtils,
    currencyUtils,
    bookingTripInfoViewModelBuilder,
) {

    /**
     * build is not side-effect free, because building the card section may set
     * presenterState.issuingCountry. Both the payment-method list and the price footer depend on
     * presenterState.paymentMethodId, and the price also depends on the card type and the selected
     * discount. So a change to any of these calls for a rebuild.
     */
    fun build(
        presenterState: PaymentFormPresenterState,
        suitableForPaymentState: SuitableForPaymentState,
        validation: ValidationResult<Id>,
    ): PaymentFormViewModel {
        // The !! throws a NullPointerException if the methods response is not yet loaded, so build
        // may only run after that request has finished.
        val methodsResponse = suitableForPaymentState.paymentMethodsResponse!!
        val selectedDiscount = suitableForPaymentState.selectedDiscount

        return PaymentFormViewModel(
            flightInfoHeader = getFlightInfoHeader(suitableForPaymentState),
            paymentMethods = getPaymentMethodsList(presenterState.paymentMethodId, methodsResponse),
            cardForm = getCreditCardPaymentForm(
                presenterState,
                suitableForPaymentState,
                validation,
            ),
            paypalForm = getPaypalPaymentForm(methodsResponse),
            discount = getDiscountShortcut(suitableForPaymentState),
            termsAndConditions = getTermsAndConditionsCheckbox(
                presenterState.termsAndConditions,
                methodsResponse.termsAndConditions,
            ),
            priceFooter = getTotalPrice(
                presenterState.paymentMethodId,
                presenterState.cardType,
                methodsResponse,
                selectedDiscount,
            ),
            onHoldTimeLimit = getOnHoldLimit(suitableForPaymentState),
        )
    }

    /**
     * Returns an empty string unless the state is a BookingState with a non-empty onHoldOptionId.
     * Otherwise it finds the matching option in the first offer and fills the localized template.
     * Its {{onhold}} placeholder gets the hour count, so an option of 24 hours puts 24 in the
     * text. The friendly deadline follows, then the reference city's description in parentheses.
     */
    private fun getOnHoldLimit(commonState: SuitableForPaymentState): String {
        return if (commonState is BookingState && !commonState.onHoldOptionId.isNullOrEmpty()) {
            val id = commonState.onHoldOptionId!!
            // Both !! assert a precondition: once an on-hold option id is chosen, the first offer
            // must list on-hold options and one of them must carry that id. If not, this throws.
            val onHoldOption = commonState.fareResponse.firstOffer.onHoldOptions!!
                .firstOrNull { it.onHoldOptionId == id }!!
            "${localizationUtils.get(R.string.label_onhold_info_time_remaining)
                .replace("{{onhold}}", onHoldOption.hours.toString())}" +
                " ${dateUtils.getFriendlyHourWithDayAndMonth(onHoldOption.timeLimits)}" +
                " (${onHoldOption.referenceCity.description})"
        } else ""
    }

    /**
     * Returns null, meaning no card section, unless the response has a non-null
     * iberiaPayPaymentMethod. The other way in is a non-null on-hold method while the state is
     * paying on hold. In the first case, any on-hold method still present is ignored by the entry
     * check.
     */
    private fun getCreditCardPaymentForm(
        presenterState: PaymentFormPresenterState,
        commonState: SuitableForPaymentState,
        validation: ValidationResult<Id>,
    ): PaymentFormViewModel.CardViewModel? {
        val paymentMethodsResponse = commonState.paymentMethodsResponse!!
        if (paymentMethodsResponse.iberiaPayPaymentMethod != null
            || (paymentMethodsResponse.onHoldIberiaPaymentMethod != null
                    && commonState.paymentOnHold)
        ) {
            // Whenever the on-hold method is present, its required fields are used, even when
            // paymentOnHold is false. In that case entry came through iberiaPayPaymentMethod.
            val requiredFields = if (paymentMethodsResponse.onHoldIberiaPaymentMethod != null) {
                paymentMethodsResponse.onHoldIberiaPaymentMethod!!.requiredFields
            } else {
                // This branch runs only when the on-hold method is null, so the entry condition
                // guarantees iberiaPayPaymentMethod is non-null here.
                paymentMethodsResponse.iberiaPayPaymentMethod!!.requiredFields
            }
            // countries must be non-null, and the first() fallback below throws
            // NoSuchElementException on an empty list.
            val countriesList = commonState.countries!!
            // If no country code matches the presenter's issuingCountry, for example while it is
            // still unset, the first country is chosen. Its code is stored back in presenterState,
            // so the picker and later builds see it selected.
            val selectedCountry = countriesList.firstOrNull {
                it.code == presenterState.issuingCountry
            } ?: countriesList.first().also {
                presenterState.issuingCountry = it.code
            }
            // Whether this list is null or empty decides between the state picker and the
            // free-text region field further down. Exactly one of them can be visible, and only
            // when the billing state is a required field.
            val stateList = commonState.getStatesForCountry(selectedCountry)
            // Avios discounts in a booking restrict the card types to the Avios payment method
            val cardTypeList = commonState.selectedDiscount?.let {
                // The discount's own card types apply only when it is of that discount kind, has
                // an amount, and the flow is a booking. Any other case gives null here, as does a
                // lookup with no match, and the elvis then falls back to the types of the on-hold
                // method if present, else the regular method.
                if (!it.isAvios() || it.aviosAmount == null || !commonState.isBooking) null
                else getAviosIberiaPayPaymentMethod(paymentMethodsResponse, it)?.types
            } ?: if (paymentMethodsResponse.onHoldIberiaPaymentMethod != null) {
                paymentMethodsResponse.onHoldIberiaPaymentMethod!!.types
            } else {
                paymentMethodsResponse.iberiaPayPaymentMethod!!.types
            }
            // This is null when no card type is chosen or the chosen id is not in the current
            // list. In that case the CVV field is hidden.
            val currentCardType = cardTypeList.firstOrNull { it.cardTypeId == presenterState.cardType }

            // Issuing country, street, city and zip code are visible only when the method's
            // required fields list them. The store-card checkbox needs a logged-in user, and the
            // store name also needs that box to be checked. When the card type does not mandate a
            // CVV, the field is hidden, its value is cleared and maxLength is 0. Otherwise
            // maxLength is the card type's CVV length, or 0 if that is null.
            return CardViewModel(
                issuingCountry = getPickerFieldViewModel(
                    id = Id.ISSUING_COUNTRY,
                    valueList = countriesList,
                    value = presenterState.issuingCountry,
                    visible = requiredFields.contains(RequiredPaymentField.issueCountry),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                cardType = getCardTypePickerFieldViewModel(
                    id = Id.CARD_TYPE,
                    cardTypeList,
                    value = presenterState.cardType,
                    visible = true,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    currency = paymentMethodsResponse.currency,
                    validation = validation,
                ),
                cardNumber = getTextFieldViewModel(
                    id = Id.CARD_NUMBER,
                    value = getStylizedCardNumber(presenterState.cardNumber),
                    visible = true,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                    maxLength = 32,
                ),
                cardHolderName = getTextFieldViewModel(
                    id = Id.CARDHOLDER_NAME,
                    value = presenterState.cardHolderName,
                    visible = true,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                cardHolderSurname = getTextFieldViewModel(
                    id = Id.CARDHOLDER_SURNAME,
                    value = presenterState.cardHolderSurname,
                    visible = true,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                cardExpiration = getCardExpirationViewModel(
                    id = Id.EXPIRATION,
                    expirationDate = presenterState.expirationDate,
                    visible = true,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                cardCvv = (currentCardType?.cvv?.isMandatory == true).let { visible ->
                    getTextFieldViewModel(
                        id = Id.CVV,
                        value = if (visible) presenterState.cvv else null,
                        visible = visible,
                        enabled = true,
                        dirty = presenterState.isDirty,
                        validation = validation,
                        maxLength = if (visible) currentCardType?.cvv?.length ?: 0 else 0,
                    )
                },
                cardStore = getCheckboxFieldViewModel(
                    id = Id.STORE_CARD_CHECK,
                    isChecked = presenterState.storeCard,
                    visible = commonState.isUserLogged,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                cardStoreName = getTextFieldViewModel(
                    id = Id.STORE_CARD_NAME,
                    value = presenterState.storeCardName,
                    visible = commonState.isUserLogged && presenterState.storeCard,
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                    maxLength = 20,
                ),
                street = getTextFieldViewModel(
                    id = Id.STREET,
                    value = presenterState.street,
                    visible = requiredFields.contains(RequiredPaymentField.billTo_street1),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                    maxLength = 40,
                ),
                city = getTextFieldViewModel(
                    id = Id.CITY,
                    value = presenterState.city,
                    visible = requiredFields.contains(RequiredPaymentField.billTo_city),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                    maxLength = 30,
                ),
                zipCode = getTextFieldViewModel(
                    id = Id.ZIP_CODE,
                    value = presenterState.zipCode,
                    visible = requiredFields.contains(RequiredPaymentField.billTo_postalCode),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                    maxLength = 10,
                ),
                statePicker = getPickerFieldViewModel(
                    id = Id.STATE,
                    valueList = stateList,
                    value = presenterState.state,
                    visible = requiredFields.contains(RequiredPaymentField.billTo_State) && !stateList.isNullOrEmpty(),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
                stateField = getTextFieldViewModel(
                    id = Id.REGION,
                    value = presenterState.region ?: "",
                    visible = requiredFields.contains(RequiredPaymentField.billTo_State) && stateList.isNullOrEmpty(),
                    enabled = true,
                    dirty = presenterState.isDirty,
                    validation = validation,
                ),
            )
        } else return null
    }

    /**
     * Strips every non-digit, then groups digits for display. Numbers starting 34, 37, 300–305 or
     * 309 are grouped 4-6-rest. All other numbers are grouped in fours.
     */
    fun getStylizedCardNumber(number: String): String {
        var cleanNumber = number.replace(Regex("[^\\d]"), "")
        cleanNumber = when {
            cleanNumber.startsWith("34")
                    || cleanNumber.startsWith("37")
                    || cleanNumber.startsWith("300")
                    || cleanNumber.startsWith("301")
                    || cleanNumber.startsWith("302")
                    || cleanNumber.startsWith("303")
                    || cleanNumber.startsWith("304")
                    || cleanNumber.startsWith("305")
                    || cleanNumber.startsWith("309")
            -> {
                // 4-6-x grouping for these card prefixes
                var stylized = ""
                // A space goes before index 4 and before index 10, so "378282246310005" becomes
                // "3782 822463 10005". A number shorter than five digits gets no space.
                cleanNumber.forEachIndexed { index, c ->
                    if (index == 4 || index == 10) stylized += " "
                    stylized += c
                }
                stylized
            }
            else -> {
                // A space follows each full group of four, and a trailing partial group is left as
                // is. So "4111111111111111" becomes "4111 1111 1111 1111 " with a trailing space,
                // and "411111" becomes "4111 11".
                cleanNumber.replace(Regex("(.{4})"), "$1 ")
            }
        }
        // At this point the string holds only digits and spaces. trim removes the trailing space
        // left by the four-digit grouping when the length is a multiple of four.
        return cleanNumber.replace(Regex("[^\\d|\\s]"), "").trim()
    }

    /**
     * The PayPal section appears only when the response includes a PayPal method. Its content is a
     * fixed, visible, enabled info field with a localized hint, whatever that method contains.
     */
    private fun getPaypalPaymentForm(paymentMethodsResponse: GetPaymentMethodsResponse): PaypalViewModel? {
        return paymentMethodsResponse.paypalPaymentMethod?.let {
            PaypalViewModel(
                infoText = TextFieldViewModelBuilder("PAYPAL_INFO")
                    .setHint(localizationUtils.get(R.string.label_paypal_info))
                    .setVisible(true)
                    .setEnabled(true)
                    .build(),
            )
        }
    }

    /**
     * Maps each card type to a selectable entry. The entry's id is the cardTypeId, its label comes
     * from the type and the response currency, and its icon comes from the card type code. The
     * selected entry is the first one whose id equals value, or none if value is null or not
     * listed. Validity is read from the validation result for the same Id, whose name also keys
     * the field.
     */
    fun getCardTypePickerFieldViewModel(
        id: Id,
        valueList: List<CreditCardType>,
        value: String?,
        visible: Boolean = true,
        enabled: Boolean = true,
        dirty: Boolean,
        currency: Currency?,
        validation: ValidationResult<Id>,
    ): PickerWithIconFieldViewModel {
        val _valueList: List<PickerForCreditCardSelectable> = valueList.map { cardType ->
            PickerForCreditCardSelectable(
                id = cardType.cardTypeId,
                originalReference = cardType,
                label = getCardTypeLabel(cardType, currency),
                icon = getCardTypeIcon(cardType.cardTypeCode),
            )
        }

        return PickerWithIconFieldViewModelBuilder(id.name)
            .setHint(getFormElementHint(id))
            .setValueList(_valueList)
            .setValue(_valueList.firstOrNull { it.id == value })
            .setEnabled(enabled)
            .setVisible(visible)
            .setDirty(dirty)
            .setValid(validation.isValid(id))
            .build()
    }
}
