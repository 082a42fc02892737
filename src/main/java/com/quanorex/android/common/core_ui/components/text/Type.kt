/*
 * Wraps a UiText title as Left or Right; the parent takes it but never stores it.
 */
package com.quanorex.android.common.core_ui.components.text

import com.quanorex.android.common.core_ui.utils.UiText

sealed class Type(text: UiText) {
    data class Left(val title: UiText) : Type(title)
    data class Right(val title: UiText) : Type(title)
}
