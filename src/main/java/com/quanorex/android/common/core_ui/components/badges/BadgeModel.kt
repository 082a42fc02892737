/*
 * Holds the text and style a badge shows; the defaults give the label_new string in
 * labelSmallBoldMid recoloured with ibColorPrimaryRed500.
 */
package com.quanorex.android.common.core_ui.components.badges

import androidx.compose.ui.text.TextStyle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.utils.UiText

data class BadgeModel(
    val label: UiText = UiText.StringResource(R.string.label_new),
    val textStyle: TextStyle = labelSmallBoldMid.copy(color = ibColorPrimaryRed500),
)
