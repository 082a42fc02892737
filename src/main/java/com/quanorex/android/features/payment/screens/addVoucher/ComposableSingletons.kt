/*
 * Holds a composable lambda that renders AddVoucherDiscountContent with an empty input, a
 * successful validation and callbacks that do nothing.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel

internal object `ComposableSingletons$AddVoucherDiscountContentKt` {
    // Sample content with an empty, valid voucher input
    internal val `lambda$769913067`: @Composable () -> Unit = {
        AddVoucherDiscountContent(
            input = FormInputModel.InputTextModel(
                value = "",
                validation = Validation.SuccessFullValidation
            ),
            navigateToTerms = {},
            onAction = {}
        )
    }
}
