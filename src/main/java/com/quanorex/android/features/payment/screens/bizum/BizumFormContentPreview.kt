/*
 * Renders BizumFormContent in the Compose preview with sample name, surname, phone, prefix and
 * switch inputs from the preview factory, plus a filled, activated voucher discount, so the form
 * can be inspected without a view model.
 */
package com.quanorex.android.features.payment.screens.bizum

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.preview.InputsModelForPreviewFactory
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.common.model.DiscountUiModel

/**
 * The preview is private and its form-change callback does nothing, so interacting with it changes
 * no state.
 */
@Composable
@Preview
private fun BizumFormContentPreview() {
    // The trailing lambda is left empty, so the action it handles is a no-op here; the grey
    // background only affects how the preview looks.
    BizumFormContent(
        modifier = Modifier.background(ibColorGrey100),
        formInputs = BizumFormInputs(
            name = InputsModelForPreviewFactory.generateInputTextPreview(InputsModelForPreviewFactory.InputType.NAME),
            surname = InputsModelForPreviewFactory.generateInputTextPreview(InputsModelForPreviewFactory.InputType.SURNAME),
            phone = InputsModelForPreviewFactory.generateInputTextPreview(InputsModelForPreviewFactory.InputType.PHONE),
            prefix = InputsModelForPreviewFactory.generateInputPickerPreview(InputsModelForPreviewFactory.InputType.PHONE_PREFIX),
            switch = InputsModelForPreviewFactory.generateInputSwitchPreview()
        ),
        discountOptionsUiModel = DiscountOptionsUiModel(
            voucherDiscount = DiscountUiModel.VoucherDiscountUIState(
                filled = true,
                activated = true,
                discountPrice = "20€".asUiText(),
                discountId = "IBERIA_BONO"
            )
        ),
        onFormChange = {}
    ) {

    }
}
