/*
 * Turns any UiPrice into a UiText by matching on its subtype. EmptyPrice maps straight to
 * UiText.Empty, and each other case delegates to a mapToUiText helper brought into scope through
 * UiCurrencyExtension.
 */
package com.quanorex.android.common.core_ui.utils

import android.content.Context

fun UiPrice.asUiText(
    context: Context? = null
): UiText = when (this) {
    UiPrice.EmptyPrice -> UiText.Empty

    is UiPrice.SimplePrice ->
        with(UiCurrencyExtension) { mapToUiText() }

    is UiPrice.PriceWithAvios -> {
        with(UiCurrencyExtension) { mapToUiText() }
    }

    is UiPrice.LongCurrencyPrice -> {
        with(UiCurrencyExtension) { mapToUiText() }
    }
    is UiPrice.AviosPrice ->
        if (context != null) {
            // Only AviosPrice takes the context; a null context or a null mapping result yields
            // empty text.
            with(UiCurrencyExtension) { mapToUiText(context) }
                ?: UiText.Empty
        } else UiText.Empty

    is UiPrice.PriceWithDiscount -> {
        with(UiCurrencyExtension) { mapToUiText() }
    }

    is UiPrice.PercentagePrice -> {
        with(UiCurrencyExtension) { mapToUiText() }
    }
}
