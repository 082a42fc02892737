/*
 * Describes one action button: an optional UiTag id, an icon resource, the icon tint (default
 * ibColorPrimaryRed500, null allowed), label text, an enabled flag and a deprecated optional click
 * callback.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiText

data class ActionButtonModel(
    val id: UiTag? = null,
    val icon: Int,
    val iconColor: Color? = ibColorPrimaryRed500,
    val text: UiText,
    @Deprecated("Use actions on composable instead") val onClick: (() -> Unit)? = null,
    val enabled: Boolean = true
)
