/*
 * Renders NemuruFormContent on a grey background with every input filled from
 * InputsModelForPreviewFactory. The discount model carries only a voucher discount that is both
 * activated and filled, so the preview shows the voucher already applied. The last two arguments
 * are lambdas that do nothing.
 */
package com.quanorex.android.features.payment.screens.nemuru

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.preview.InputsModelForPreviewFactory
import com.quanorex.android.common.core_ui.utils.helpers.preview.InputsModelForPreviewFactory.InputType
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.common.model.DiscountUiModel

// Preview content for the Nemuru form with sample inputs and a selected voucher discount.
internal val nemuruFormContentPreview = @Composable {
    // Arguments are passed by position in this order: modifier, inputs, discount options, then the
    // two empty lambdas. Country and prefix use picker previews, the switch field uses the switch
    // preview, and name, surname, phone and email use text previews chosen by InputType.
    NemuruFormContent(
        Modifier.background(ibColorGrey100),
        NemuruFormInputs(
            country = InputsModelForPreviewFactory.generateInputPickerPreview(InputType.COUNTRY),
            name = InputsModelForPreviewFactory.generateInputTextPreview(InputType.NAME),
            surname = InputsModelForPreviewFactory.generateInputTextPreview(InputType.SURNAME),
            phone = InputsModelForPreviewFactory.generateInputTextPreview(InputType.PHONE),
            prefix = InputsModelForPreviewFactory.generateInputPickerPreview(InputType.PHONE_PREFIX),
            switch = InputsModelForPreviewFactory.generateInputSwitchPreview(),
            email = InputsModelForPreviewFactory.generateInputTextPreview(InputType.EMAIL)
        ),
        DiscountOptionsUiModel(
            voucherDiscount = DiscountUiModel.VoucherDiscountUIState(
                activated = true,
                filled = true,
                discountPrice = "20€".asUiText(),
                discountId = "IBERIA_BONO"
            )
        ),
        { },
        { }
    )
}
