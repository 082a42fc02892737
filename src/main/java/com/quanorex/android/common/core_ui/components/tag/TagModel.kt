/*
 * Holds the display settings for one tag: its text plus defaulted style, optional icon, container
 * and content colours, and an uppercase flag, so callers need to supply only the text.
 */
package com.quanorex.android.common.core_ui.components.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.utils.UiText

data class TagModel(
    val text: UiText,
    val style: TextStyle = labelSmallBoldMid,
    val icon: Int? = null,
    val containerColor: Color = Color.Transparent,
    val contentColor: Color = ibColorGrey600,
    val uppercased: Boolean = true
)
