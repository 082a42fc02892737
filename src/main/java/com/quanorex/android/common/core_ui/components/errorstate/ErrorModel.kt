/*
 * Requires an icon and a description argument; only the title defaults to null.
 */
package com.quanorex.android.common.core_ui.components.errorstate

import com.quanorex.android.common.core_ui.utils.UiText

data class ErrorModel(
    val icon: Int,
    val title: UiText? = null,
    val description: UiText?
)
