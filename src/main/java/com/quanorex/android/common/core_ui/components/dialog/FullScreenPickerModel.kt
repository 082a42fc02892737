/*
 * Holds a picker's title, its option list and whether search is allowed.
 */
package com.quanorex.android.common.core_ui.components.dialog

import com.quanorex.android.common.core_ui.utils.UiText

data class FullScreenPickerModel(
    val title: UiText,
    val options: List<OptionItem>,
    val allowSearch: Boolean
)
