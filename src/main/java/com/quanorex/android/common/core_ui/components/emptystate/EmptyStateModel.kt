/*
 * Holds the data for EmptyStateContent: a drawable, an optional size, the title and description
 * texts, and an optional label with its click callback.
 */
package com.quanorex.android.common.core_ui.components.emptystate

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.utils.UiText

data class EmptyStateModel(
    @DrawableRes val img: Int,
    val imgSize: Dp? = null,
    val title: UiText,
    val description: UiText,
    val clickableLabel: ClickableLabel? = null,
) {
    data class ClickableLabel(
        val label: UiText,
        val onClick: () -> Unit
    )
}
