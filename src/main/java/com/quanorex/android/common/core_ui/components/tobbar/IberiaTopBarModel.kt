package com.quanorex.android.common.core_ui.components.tobbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * UI model for the [IberiaTopBar] component
 *
 * [title] text title
 * [inlineContent] map of the inline content for the title
 * [navigationIcon] navigation icon for the top bar start side
 * [actions] row of actions for top bar end side
 */
data class IberiaTopBarModel(
    val title: UiText,
    val inlineContent: Map<String, InlineTextContent> = emptyMap(),
    val navigationIcon: @Composable (() -> Unit) = {},
    val actions: @Composable (RowScope.() -> Unit) = {},
)
