/*
 * Carries one header card's texts, optional icon and click action; unset fields stay null or
 * no-op.
 */
package com.quanorex.android.presentation.screens.more.model

import com.quanorex.android.common.core_ui.utils.UiText

data class HeaderCardItemModel(
    val header: UiText,
    val title: UiText? = null,
    val info: UiText? = null,
    val icon: Int? = null,
    val onCardClicked: () -> Unit = {}
)
