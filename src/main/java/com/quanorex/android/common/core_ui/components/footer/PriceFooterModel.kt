package com.quanorex.android.common.core_ui.components.footer

import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Data model with parameters needed to display a [PriceFooter] component.
 */
data class PriceFooterModel(
    val hideArrow: Boolean = false,
    val price: UiText,
    val text: UiText? = null,
    val enabled: Boolean = true,
    val arrowColor: Color = ibColorWhite
)
