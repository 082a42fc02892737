/*
 * Creates and updates CreditCardFormUiState values through plain functions with no stored state.
 * buildInitialState makes the form from the payment info. updateWithProfileCards copies a given
 * state with the user's saved cards mapped into per-card models. buildDCCOptions separately turns
 * card info into an optional currency conversion choice. For logged-in users the first two run in
 * that order, because the initial state marks profile cards as loading until the update clears the
 * flag.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.domain.user.getCardIconResourceForType
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.payment.entities.card.CreditCardInfo
import com.quanorex.android.domain.payment.entities.card.ProfileCards
import com.quanorex.android.features.payment.screens.creditCard.model.CreditCardPaymentInfo
import com.quanorex.android.features.payment.screens.creditCard.model.ProfileCardUiState

import java.time.LocalDate

import javax.inject.Inject

/**
 * Holds no fields, so each result depends only on the arguments of the call.
 */
class CreditCardFormUiStateBuilder @Inject constructor() {

    /**
     * Only name and surname are prefilled from the personal info; card number, expiration, CVV and
     * save-card text start empty. Every input starts as SuccessFullValidation, so the form opens
     * with no failed validation. The footer shows the payment total formatted in the payment's
     * currency. The terms switch takes its value from termsAndConditions but is created with
     * enabled = false. loadingProfileCards mirrors isLogged, so a guest never waits for cards,
     * while a logged-in user stays loading until updateWithProfileCards runs.
     */
    fun buildInitialState(
        creditCardPaymentInfo: CreditCardPaymentInfo,
        isLogged: Boolean
    ) =
        CreditCardFormUiState(
            priceFooterModel = PriceFooterModel(
                false,
                CurrencyUtils.getAsString(
                    creditCardPaymentInfo.paymentMethodDetail.total,
                    creditCardPaymentInfo.currency
                ).asUiText(),
                null,
                false
            ),
            inputFields = CreditCardFormInputs(
                name = FormInputModel.InputTextModel(
                    id = "NAME",
                    value = creditCardPaymentInfo.personalInfo.name,
                    hint = UiText.StringResource(R.string.hint_card_owner_name),
                    validation = Validation.SuccessFullValidation
                ),
                surname = FormInputModel.InputTextModel(
                    id = "SURNAME",
                    value = creditCardPaymentInfo.personalInfo.surname,
                    hint = UiText.StringResource(R.string.hint_card_owner_surname),
                    validation = Validation.SuccessFullValidation
                ),
                creditCardNumber = FormInputModel.InputTextModel(
                    id = "CREDIT_CARD_NUMBER",
                    value = "",
                    hint = UiText.StringResource(R.string.hint_card_number),
                    validation = Validation.SuccessFullValidation
                ),
                expirationDate = FormInputModel.InputTextModel(
                    id = "EXPIRATION",
                    value = "",
                    hint = UiText.StringResource(R.string.hint_expiration),
                    validation = Validation.SuccessFullValidation
                ),
                cvv = FormInputModel.InputTextModel(
                    id = "CVV",
                    value = "",
                    hint = UiText.StringResource(R.string.hint_cvv),
                    validation = Validation.SuccessFullValidation
                ),
                saveCardDescription = FormInputModel.InputTextModel(
                    id = "SAVE_CARD",
                    value = "",
                    hint = UiText.StringResource(R.string.label_save_card),
                    validation = Validation.SuccessFullValidation
                ),
                terms = FormInputModel.InputSwitchModel(
                    id = "TERMS",
                    enabled = false,
                    value = creditCardPaymentInfo.termsAndConditions,
                    validation = Validation.SuccessFullValidation
                )
            ),
            isLogged = isLogged,
            loadingProfileCards = isLogged
        )

    /**
     * Keeps every other field of uiState and always clears loadingProfileCards. An empty cards
     * list yields an empty list, not null.
     */
    fun updateWithProfileCards(
        uiState: CreditCardFormUiState,
        cards: List<ProfileCards.ProfileCard>,
        paymentData: CreditCardPaymentInfo
    ): CreditCardFormUiState {
        return uiState.copy(profileCreditCards = cards.map {
            // The holder name is name and surname joined by one space. The fee is always zero,
            // formatted in the payment currency. The CVV starts empty for each card. Expiration is
            // the month padded to two digits followed by the year padded to at least two, so month
            // 3 and year 27 give "0327". It reuses the EXPIRATION id of the main form.
            ProfileCardUiState(
                id = it.id,
                cardIconRes = getCardIconResourceForType(it.detail.cardType),
                name = (it.holder.name + " " + it.holder.surname).asUiText(),
                number = it.detail.maskedCard.asUiText(),
                fee = CurrencyUtils.getAsString(0.0, paymentData.currency).asUiText(),
                description = it.description.asUiText(),
                expiration = FormInputModel.InputTextModel(
                    id = "EXPIRATION",
                    value = "${"%02d".format(it.detail.expiration.month)}${"%02d".format(it.detail.expiration.year)}",
                    hint = UiText.StringResource(R.string.hint_expiration),
                    validation = Validation.SuccessFullValidation
                ),
                cvv = FormInputModel.InputTextModel(
                    id = "CVV",
                    value = "",
                    hint = UiText.StringResource(R.string.hint_cvv),
                    validation = Validation.SuccessFullValidation
                )
            )
        }, loadingProfileCards = false)
    }

    /**
     * Returns null when the card info carries no dcc data, so the result can be stored directly as
     * dccOptions.
     */
    fun buildDCCOptions(
        info: CreditCardInfo,
        currency: Currency,
        total: Double
    ): DCCOptions? {
        // Inside this branch dcc is non-null. The card-currency option starts unselected and the
        // market-currency option starts selected, which makes paying in the market currency the
        // default.
        return if (info.dcc != null) {
            // The market price uses the raw Double text of total, not CurrencyUtils, so total 12.5
            // with code EUR gives "12.5 EUR". A null code leaves an empty suffix. The rate text
            // has no spaces between numbers and codes, as in "1EUR = 1.1USD". The rate date is
            // today's local date when this runs, not a date taken from the dcc data.
            DCCOptions(
                cardCurrencyOption = DCCOptions.DCCOption(
                    id = DCCOptions.DCCOptionType.CARD_CURRENCY,
                    price = "${info.dcc?.price?.price} ${info.dcc?.price?.currencyCode}".asUiText(),
                    currency = UiText.StringResource(R.string.label_pay_with_dcc),
                    selected = false
                ),
                marketCurrencyOption = DCCOptions.DCCOption(
                    id = DCCOptions.DCCOptionType.CURRENT_MARKET_CURRENCY,
                    price = "$total ${currency.code.orEmpty()}".asUiText(),
                    currency = UiText.StringConcatenationResource(
                        R.string.label_pay_without_dcc,
                        UiText.StringConcatenationResource.ConcatenationType.End(
                            " ${
                                currency.code.orEmpty()
                            }"
                        )
                    ),
                    selected = true
                ),
                rateInfo = DCCOptions.RateInfo(
                    dateRate = UiText.DynamicString(
                        LocalDate.now().toSelectedFormat(
                            DateExtension.DateTimeFormat.DAY_MONTH_YEAR_SLASH_SEPARATED
                        )
                    ),
                    rate = "1${currency.code} = ${info.dcc?.rate}${info.dcc?.price?.currencyCode}".asUiText(),
                    margin = info.dcc?.marginPercentage.asUiText()
                )
            )
        } else {
            // Without dcc data there is nothing to choose between, so no options object is built.
            null
        }
    }
}
