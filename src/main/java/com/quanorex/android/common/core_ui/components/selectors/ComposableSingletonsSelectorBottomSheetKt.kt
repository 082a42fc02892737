/*
 * Holds one preview composition of SelectorBottomSheet and hands it out through a getter.
 */
package com.quanorex.android.common.core_ui.components.selectors

import androidx.compose.runtime.Composable

// Preview content for SelectorBottomSheet
@Suppress("ktlint")
internal object ComposableSingletonsSelectorBottomSheetKt {
  /**
   * selectedItemId "FR" equals the second value of the Francia pair, and onItemSelected does
   * nothing.
   */
  private val lambda_1: @Composable () -> Unit = {
    SelectorBottomSheet(
      title = "País de residencia",
      items =
        listOf(
          "España" to "ES",
          "Portugal" to "PT",
          "Francia" to "FR",
          "Italia" to "IT",
          "Alemania" to "DE",
        ),
      selectedItemId = "FR",
      onItemSelected = {
        }
      ,
    )
  }


  internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
