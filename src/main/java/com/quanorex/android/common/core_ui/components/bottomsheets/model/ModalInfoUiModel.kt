/*
 * Bundles title, subtitle, icon resource id and condition texts; every field defaults to empty or
 * 0.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.utils.UiText

data class ModalInfoUiModel (
    val title: UiText = UiText.Empty,
    val subTitle: UiText  = UiText.Empty,
    @DrawableRes val icon: Int = 0,
    val conditions: List<UiText> = listOf()
)
