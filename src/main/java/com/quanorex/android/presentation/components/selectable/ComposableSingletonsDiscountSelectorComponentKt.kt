/*
 * Holds a ready-made preview lambda that renders DiscountsSelectorComponent with three fixed
 * options, the second preselected, and a tap handler that does nothing.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDiscountSelectorComponentKt {
  @JvmField
  val discountsSelectorPreviewContent: @Composable () -> Unit = {
      val list = listOf(
          "No soy residente",
          "Residente de Baleares",
          "Residente de Canarias"
      )
      DiscountsSelectorComponent(
          title = "Descuentos",
          discounts = list,
          selection = list[1],
          onDiscountSelected = {}
      )
  }
}
