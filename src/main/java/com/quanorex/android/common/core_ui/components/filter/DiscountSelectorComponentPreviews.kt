/*
 * Shows the discount selector with three resident options and a fixed selection, ignoring any new
 * choice.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.components.discount.DiscountContentModel
import com.quanorex.android.common.core_ui.utils.asUiText

val discountSelectorComponentPreview
    @Composable get() = @Composable {
        // Each entry shares the same empty first argument and differs only in its label, turned
        // into UI text by asUiText.
        val discounts = listOf(
            DiscountContentModel.DiscountModel("", "No soy residente".asUiText()),
            DiscountContentModel.DiscountModel("", "Residente de Baleares".asUiText()),
            DiscountContentModel.DiscountModel("", "Residente de Canarias".asUiText()),
        )

        DiscountsSelectorComponent(
            title = "Descuentos",
            discounts = discounts,
            selection = 1
        ) { _ -> }
    }
