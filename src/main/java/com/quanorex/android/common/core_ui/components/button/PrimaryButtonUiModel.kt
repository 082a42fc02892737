/*
 * Describes a primary button's label, optional leading and trailing Int icons, and enabled flag.
 */
package com.quanorex.android.common.core_ui.components.button

import com.quanorex.android.common.core_ui.utils.UiText

data class PrimaryButtonUiModel(
    val label: UiText,
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val enabled: Boolean = true,
)
