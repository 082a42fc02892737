package com.quanorex.android.common.core_ui.components.button

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Only title and the click handler are required; info and icon default to null.
 */
data class ActionCardItemModel(
    val title: UiText,
    val info: UiText? = null,
    val icon: Int? = null,
    val onCardClicked: () -> Unit
)
