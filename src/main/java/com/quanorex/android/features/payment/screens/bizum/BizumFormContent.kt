/*
 * Renders the Bizum payment form as one vertically scrolling column: an optional applied-discounts
 * card, an uppercased section header, a white block holding the name, surname, phone-with-prefix
 * and terms-switch inputs, and a closing info block. The composable keeps no state of its own.
 * Each edit copies the affected input model with the new value and hands it to onFormChange. The
 * screen only shows the change once the caller passes an updated formInputs back in. Clicks on the
 * terms link are forwarded to termsWebview.
 */
package com.quanorex.android.features.payment.screens.bizum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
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

/**
 * Modifier applies only to the outer column. discountOptionsUiModel defaults to null, which hides
 * the discounts card.
 */
@Composable
fun BizumFormContent(
    modifier: Modifier,
    formInputs: BizumFormInputs,
    discountOptionsUiModel: DiscountOptionsUiModel? = null,
    onFormChange: (FormInputModel) -> Unit,
    termsWebview: (String) -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // With a null model, run is skipped. The card therefore appears only when the model is
        // present and reports at least one applied discount.
        discountOptionsUiModel?.run {
            if (discountOptionsUiModel.isAnyDiscountApplied) {
                AppliedDiscountsCard(
                    discountOptionsUiModel.partnerDiscount,
                    discountOptionsUiModel.voucherDiscount,
                    discountOptionsUiModel.aviosDiscount
                )
            }
        }
        // The header is uppercased at runtime, so the string resource can keep its normal casing.
        Text(
            stringResource(id = R.string.label_bizum_owner_data).uppercase(),
            modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingRegular),
            style = labelMedium
        )
        // Padding comes before background in the chain, so the vertical spacing stays outside the
        // white area rather than inside it.
        Column(
            Modifier
                .padding(vertical = spacingMedium)
                .fillMaxWidth()
                .background(color = ibColorWhite)
        ) {
            // copy replaces only value and keeps the model's other fields. The text field shows
            // the new input only after the caller stores updatedForm and recomposes.
            FormInputText(
                model = formInputs.name,
                onValueChange = { newValue ->
                    val updatedForm = formInputs.name.copy(value = newValue)
                    onFormChange(updatedForm)
                }
            )

            FormInputText(
                model = formInputs.surname,
                onValueChange = { newValue ->
                    val updatedForm = formInputs.surname.copy(value = newValue)
                    onFormChange(updatedForm)
                }
            )

            // Unlike the other inputs, onFormChange is passed straight through, so the phone
            // component builds its own updated models for phone and prefix.
            PhoneWithPrefixInput(
                formInputs.phone, formInputs.prefix, onFormChange
            )
            // The switch model's enabled holds whether the terms are accepted: the switch shows it,
            // and a toggle writes the new value back into it.
            FormSwitchWithHtmlLink(
                text = formInputs.switch.value,
                isChecked = formInputs.switch.enabled,
                onValueChange = {
                    val updatedForm = formInputs.switch.copy(enabled = it)
                    onFormChange(updatedForm)
                },
                onUrlClick = termsWebview
            )
        }
        // The Row adds horizontal padding around the info block, which reads its text from a
        // resource.
        Row(modifier = Modifier.padding(horizontal = spacingMedium), ) {
            InfoBlock(text = stringResource(R.string.label_bizum_info))
        }
    }
}

@FontScalePreviews
@Composable
private fun BizumFormContentPreview() {
    IberiaTheme {

    }
}
