/*
 * Pairs a UiText label with an optional drawable resource id, which is null when omitted.
 */
package com.quanorex.android.features.user.components.buttons

import androidx.annotation.DrawableRes

import com.quanorex.android.common.core_ui.utils.UiText

data class InfoSelectorModel(
    val label: UiText,
    @DrawableRes val icon: Int? = null,
)
