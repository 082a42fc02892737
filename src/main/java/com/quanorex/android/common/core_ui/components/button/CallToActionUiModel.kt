/*
 * Immutable description of a call-to-action's content and look; only the label is required.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.LabelXLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Icons are drawable resource ids and are null when absent; the defaults are LabelXLarge at Medium
 * weight, spacingRegular padding and a white background.
 */
data class CallToActionUiModel(

    @DrawableRes
    val leadingIcon: Int? = null,

    val label: UiText,

    val labelStyle: TextStyle = LabelXLarge.copy(fontWeight = FontWeight.Medium),

    @DrawableRes
    val trailingIcon: Int? = null,

    val horizontalInnerPadding: Dp = spacingRegular,

    val backgroundColor: Color = ibColorWhite
)
