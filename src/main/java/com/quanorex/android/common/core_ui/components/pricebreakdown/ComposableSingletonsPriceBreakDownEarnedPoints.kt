/*
 * Holds one stored composable lambda that renders PriceBreakDownEarnedPoints with two fixed
 * numeric strings.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PriceBreakDownEarnedPointsKt` {
  val `lambda$-323387291`: @Composable () -> Unit =
      {
          PriceBreakDownEarnedPoints("5394", "2219")
      }
}
