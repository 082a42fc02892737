/*
 * Holds one stored composable lambda that draws the ic_cross drawable as an Image with a null
 * content description, giving it no accessibility label.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R

internal object `ComposableSingletons$PriceBreakdownItemKt` {
  val `lambda$-365912767`: @Composable () -> Unit =
      {
          Image(painter = painterResource(R.drawable.ic_cross), null)
      }
}
