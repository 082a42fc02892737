/*
 * Renders a vertically scrolling payer form: an info notice, an applied-discounts card when any
 * discount applies, name, surname, phone and email inputs, a centred image and a terms switch. The
 * composable keeps no form state of its own. Each edit builds an updated FormInputModel and passes
 * it to onFormChange, so the caller must write it back into formInputs before the change appears
 * on screen. Link taps inside the switch text are forwarded to termsWebview.
 */
package com.quanorex.android.features.payment.screens.nemuru

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchWithHtmlLink
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.forms.text.PhoneWithPrefixInput
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.payment.common.components.AppliedDiscountsCard
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel

@Composable
internal fun NemuruFormContent(
    modifier: Modifier = Modifier,
    formInputs: NemuruFormInputs,
    discountOptionsUiModel: DiscountOptionsUiModel?,
    onFormChange: (inputModel: FormInputModel) -> Unit,
    termsWebview: (String) -> Unit,
) {
    // The whole form scrolls as one block, and rememberScrollState keeps the scroll position
    // across recompositions.
    Column(
        modifier = modifier
            .padding(top = spacingMedium)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {

        Row(
            modifier = Modifier.padding(
                horizontal = spacingMedium,
                vertical = spacingMedium,
            ),
        ) {
            InfoBlock(text = stringResource(id = R.string.label_pago_en_cuotas_restricted_spain))
        }

        // Both a null discount model and a model with no applied discount skip the card, because a
        // null safe call compared with true yields false.
        if (discountOptionsUiModel?.isAnyDiscountApplied == true) {
            // Inside this branch discountOptionsUiModel is smart-cast to non-null, since the check
            // above only passes for a non-null value.
            AppliedDiscountsCard(
                partnerDiscount = discountOptionsUiModel.partnerDiscount,
                voucherDiscount = discountOptionsUiModel.voucherDiscount,
                aviosDiscount = discountOptionsUiModel.aviosDiscount,
            )
        }

        // Kotlin's uppercase() ignores the device locale, so the header is converted the same way
        // in every language.
        Text(
            modifier = Modifier.padding(start = spacingMedium),
            text = stringResource(id = R.string.label_payer_info).uppercase(),
            style = labelMedium
        )

        // The white background groups the four inputs into one visual block, and the vertical
        // padding separates it from the header and the image.
        Column(
            modifier = Modifier
                .padding(vertical = spacingMedium)
                .fillMaxWidth()
                .background(ibColorWhite)
        ) {

            // copy(value = text) changes only the value and keeps the model's other fields, such
            // as validation, exactly as they were.
            FormInputText(
                model = formInputs.name,
                onValueChange = { text -> onFormChange(formInputs.name.copy(value = text)) }
            )

            FormInputText(
                model = formInputs.surname,
                onValueChange = { text -> onFormChange(formInputs.surname.copy(value = text)) }
            )

            // Unlike the text fields, this component builds the updated phone or prefix model
            // itself, so it is forwarded unchanged.
            PhoneWithPrefixInput(
                phoneInputModel = formInputs.phone,
                prefixInputModel = formInputs.prefix,
                onInputChange = { model ->
                    onFormChange(model)
                }
            )

            // The email keyboard type only changes the soft keyboard layout and does not validate
            // the input.
            FormInputText(
                model = formInputs.email,
                onValueChange = { text -> onFormChange(formInputs.email.copy(value = text)) },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
            )
        }

        Row(
            modifier = Modifier
                .padding(spacingMedium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // A null contentDescription leaves the image unannounced by accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_iberia_cards),
                contentDescription = null,
                modifier = Modifier.padding(top = spacingRegular)
            )
        }

        // The switch model's fields are reused: value carries the HTML text and enabled carries
        // the checked state. isValid is true only for SuccessFullValidation, and every other
        // validation state marks the switch invalid.
        FormSwitchWithHtmlLink(
            modifier = Modifier.background(ibColorWhite),
            text = formInputs.switch.value,
            isChecked = formInputs.switch.enabled,
            onValueChange = { checked ->
                onFormChange(
                    formInputs.switch.copy(enabled = checked)
                )
            },
            isValid = formInputs.switch.validation == Validation.SuccessFullValidation,
            onUrlClick = termsWebview
        )
    }
}

@FontScalePreviews
@Composable
private fun NemuruFormContentPreview() {
    IberiaTheme {
    }
}
