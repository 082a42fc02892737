package com.quanorex.android.common.core_ui.utils

import android.content.Context

fun UiPrice.asUiText(
    context: Context? = null
): UiText = when (this) {
    UiPrice.EmptyPrice -> UiText.Empty

    is UiPrice.SimplePrice ->
        UiCurrencyExtension.mapToUiText(this)

    is UiPrice.PriceWithAvios -> {
        UiCurrencyExtension.mapToUiText(this)
    }

    is UiPrice.LongCurrencyPrice -> {
        UiCurrencyExtension.mapToUiText(this)
    }
    is UiPrice.AviosPrice ->
        if (context != null) {
            UiCurrencyExtension.mapToUiText(this, context)
                ?: UiText.Empty
        } else UiText.Empty

    is UiPrice.PriceWithDiscount -> {
        UiCurrencyExtension.mapToUiText(this)
    }

    is UiPrice.PercentagePrice -> {
        UiCurrencyExtension.mapToUiText(this)
    }
}
