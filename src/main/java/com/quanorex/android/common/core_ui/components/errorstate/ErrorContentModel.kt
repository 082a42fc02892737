/*
 * Groups an optional icon, title and description, each null unless given.
 */
package com.quanorex.android.common.core_ui.components.errorstate

import com.quanorex.android.common.core_ui.utils.UiText

data class ErrorContentModel(
    val icon: Int? = null,
    val title: UiText? = null,
    val description: UiText? = null
)
