package com.quanorex.android.presentation.components.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A representation of an action that consists of an icon, an optional text and an onclick listener.
 *
 * @param iconId The id of the icon set for this action
 * @param [textId] The id of the text set for this action
 * @param order The order of this action ascending.
 * @param [onClick] Lambda to be invoked when the action is clicked.
 */
data class Action(
    @DrawableRes
    val iconId: Int,
    @StringRes
    val textId: Int? = null,
    val order: Int = 0,
    val onClick: (() -> Unit)? = null
)
