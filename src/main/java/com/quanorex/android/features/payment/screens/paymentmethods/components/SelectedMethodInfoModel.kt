/*
 * Holds what is shown for a payment method: whether it is selected, a label and a drawable icon.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.components

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * text may be left out, but icon has no default and must always be given. DrawableRes lets lint
 * flag ids that are not drawables.
 */
data class SelectedMethodInfoModel(
    val isSelected: Boolean,
    val text: UiText = "".asUiText(),
    @DrawableRes val icon: Int
)
