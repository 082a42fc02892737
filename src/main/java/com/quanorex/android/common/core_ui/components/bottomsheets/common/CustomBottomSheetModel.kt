/*
 * Describes a bottom sheet as immutable data: an icon, an optional title, styled text lines and
 * buttons, where each button carries its own background colour and click callback.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Only title is nullable, and both lists may be empty.
 */
data class CustomBottomSheetModel(
    val icon: Int,
    val title: TextItem?,
    val descriptions: List<TextItem>,
    val actions: List<ActionItem>
) {
    data class ActionItem(
        val model: PrimaryButtonUiModel,
        val bkgColor: Color,
        val onAction: () -> Unit
    )

    data class TextItem(
        val text: UiText,
        val style: TextStyle
    )
}
