/*
 * Holds one stored composable lambda showing PriceBreakDownHeader with a fixed 100 EUR total and a
 * close handler that does nothing.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PriceBreakDownHeaderKt` {
  val `lambda$-1456773057`: @Composable () -> Unit =
      {
          PriceBreakDownHeader(
              totalPrice = "100 EUR",
              onCloseClick = {},
          )
      }
}
