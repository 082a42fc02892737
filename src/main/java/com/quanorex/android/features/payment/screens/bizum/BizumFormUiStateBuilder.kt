/*
 * Turns a BizumPaymentInfo into the starting BizumFormUiSate. The total is formatted into the
 * price footer, and personal and contact data prefill the inputs. The stored phone is split into a
 * prefix option and the remaining number using the available phone codes, and discounts pass
 * through unchanged. Every input starts as SuccessFullValidation, so the built inputs pass
 * allValid until a validation is replaced.
 */
package com.quanorex.android.features.payment.screens.bizum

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
import com.quanorex.android.features.payment.screens.bizum.model.BizumPaymentInfo
import javax.inject.Inject

/**
 * Has no dependencies and keeps no state, so each result depends only on the argument.
 */
class BizumFormUiStateBuilder @Inject constructor() {

    fun buildUiState(paymentData: BizumPaymentInfo): BizumFormUiSate {
        // The total is formatted with a default Currency; the other footer arguments match the
        // state's default footer.
        val price = paymentData.paymentMethodDetail.run {
            PriceFooterModel(
                false,
                CurrencyUtils.getAsString(total, Currency()).asUiText(),
                null,
                false
            )
        }

        // The phone value and the selected prefix both come from contactInfo.phone, read against
        // the same phoneCodes list, which may be null; the terms switch mirrors termsAndConditions
        // but is built disabled.
        val inputFields = BizumFormInputs(
            name = FormInputModel.InputTextModel(
                id = "NAME",
                value = paymentData.personalInfo.name,
                hint = UiText.StringResource(R.string.hint_name),
                validation = Validation.SuccessFullValidation
            ),
            surname = FormInputModel.InputTextModel(
                id = "SURNAME",
                value = paymentData.personalInfo.surname,
                hint = UiText.StringResource(R.string.hint_surname),
                validation = Validation.SuccessFullValidation
            ),
            phone = FormInputModel.InputTextModel(
                id = "PHONE",
                value = PhoneUtils.getPhoneWithoutPrefix(
                    paymentData.phoneCodes, paymentData.contactInfo.phone
                ),
                hint = UiText.StringResource(R.string.hint_phone_number),
                validation = Validation.SuccessFullValidation,
            ),
            prefix = FormInputModel.InputCustomPickerModel.Generic(
                id = "PHONE_PREFIX",
                hint = UiText.StringResource(R.string.hint_phone_prefix_short),
                options = paymentData.phoneCodes?.map {
                    // Each phone code becomes an option keyed by its code; a null list gives an
                    // empty picker instead of failing.
                    OptionItem(
                        id = it.code,
                        description = it.description.asUiText()
                    )
                } ?: emptyList(),
                selectedItem = PhoneUtils.getPhoneCodeOptionItem(
                    paymentData.phoneCodes, paymentData.contactInfo.phone
                ),
                allowSearch = false,
                validation = Validation.SuccessFullValidation
            ),
            switch = FormInputModel.InputSwitchModel(
                id = "TERMS",
                value = paymentData.termsAndConditions,
                enabled = false,
                validation = Validation.SuccessFullValidation
            )
        )

        // loading and formDirty keep their defaults, so the form starts idle and unchanged.
        return BizumFormUiSate(price, inputFields, discounts = paymentData.discounts)
    }
}
