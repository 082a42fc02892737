/*
 * Turns a NemuruPaymentInfo into the first state of the Nemuru form screen. One call to
 * buildUiState reads the total, personal and contact details, phone codes, discounts and the terms
 * flag, and prefills every input, each marked as passing validation from the start. PhoneUtils
 * splits the stored phone into a prefix picker and a local number. The country picker offers one
 * fixed option. The builder keeps no state, so it can be injected and called repeatedly.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.features.payment.common.utils.PhoneUtils
import com.quanorex.android.features.payment.screens.nemuru.model.NemuruPaymentInfo
import javax.inject.Inject

/**
 * Has an empty injectable constructor and no fields; all of the work happens in buildUiState.
 */
class NemuruFormUiStateBuilder @Inject constructor() {

    /**
     * with(paymentData) lets discounts, paymentMethodDetail, personalInfo, contactInfo, phoneCodes
     * and termsAndConditions be read unqualified; loading and formDirty stay at their false
     * defaults.
     */
    fun buildUiState(paymentData: NemuruPaymentInfo) = with(paymentData) {
        // One object serves as both the selected item and the only option of the country picker,
        // so the picker starts on it and offers nothing else.
        val noCountry = OptionItem("España", "España".asUiText())

        // The footer text is the total formatted by CurrencyUtils with a default-constructed
        // Currency, not with a currency taken from the payment data.
        NemuruFormUiSate(
            discounts = discounts,
            priceFooterModel = PriceFooterModel(
                false,
                CurrencyUtils.getAsString(
                    paymentMethodDetail.total,
                    Currency()
                ).asUiText(),
                null,
                false
            ),
            inputFields = NemuruFormInputs(
                name = FormInputModel.InputTextModel(
                    id = "NAME",
                    value = personalInfo.name,
                    hint = UiText.StringResource(R.string.hint_name),
                    validation = Validation.SuccessFullValidation
                ),
                surname = FormInputModel.InputTextModel(
                    id = "SURNAME",
                    value = personalInfo.surname,
                    hint = UiText.StringResource(R.string.hint_surname),
                    validation = Validation.SuccessFullValidation
                ),
                phone = FormInputModel.InputTextModel(
                    id = "PHONE",
                    value = PhoneUtils.getPhoneWithoutPrefix(phoneCodes, contactInfo.phone),
                    hint = UiText.StringResource(R.string.hint_phone_number),
                    validation = Validation.SuccessFullValidation
                ),
                prefix = FormInputModel.InputCustomPickerModel.Generic(
                    id = "PHONE_PREFIX",
                    hint = UiText.StringResource(R.string.hint_phone_prefix_short),
                    selectedItem = PhoneUtils.getPhoneCodeOptionItem(phoneCodes, contactInfo.phone),
                    options = phoneCodes?.map {
                        // Each phone code becomes an option keyed by its code and labelled by its
                        // description; null phoneCodes gives an empty option list.
                        OptionItem(it.code, it.description.asUiText())
                    } ?: emptyList(),
                    validation = Validation.SuccessFullValidation,
                ),
                country = FormInputModel.InputCustomPickerModel.Generic(
                    "COUNTRY",
                    null,
                    "",
                    UiText.StringResource(R.string.hint_home_country),
                    null,
                    Validation.SuccessFullValidation,
                    false,
                    false,
                    noCountry,
                    options = listOf(noCountry),
                ),
                email = FormInputModel.InputTextModel(
                    id = "EMAIL",
                    value = contactInfo.email,
                    hint = UiText.StringResource(R.string.hint_email),
                    validation = Validation.SuccessFullValidation
                ),
                switch = FormInputModel.InputSwitchModel(
                    "TERMS",
                    null,
                    termsAndConditions,
                    null,
                    null,
                    Validation.SuccessFullValidation,
                    false,
                    false
                )
            ),
        )
    }
}
