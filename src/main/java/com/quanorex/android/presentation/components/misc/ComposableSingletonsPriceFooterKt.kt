/*
 * Holds composable lambdas as fields of one object: three each draw a single payment logo from a
 * drawable resource, and a fourth stacks all four footer variants in a column. The fields are
 * vars, so callers can reassign them, and the first three only point at private file-level vals
 * declared further down.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.quanorex.android.presentation.R

internal object ComposableSingletonsPriceFooterKt {
  /**
   * lambda_1, lambda_2 and lambda_3 hold the PayPal, Bizum and Google Pay logos, in that order.
   */
  internal var lambda_1: @Composable () -> Unit = ComposableSingletonsPriceFooterKt1

  internal var lambda_2: @Composable () -> Unit = ComposableSingletonsPriceFooterKt2

  internal var lambda_3: @Composable () -> Unit = ComposableSingletonsPriceFooterKt3

  // Shows every price footer variant with a sample price and no-op actions.
  internal var lambda_4: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      PriceFooter({ }, { }, "120\u20ac")
      PaypalPriceFooter({ }, { }, "120\u20ac")
      BizumPriceFooter({ }, { }, "120\u20ac")
      GooglePriceFooter({ }, { }, "120\u20ac")
    }
  }
}

// The icon contents of PaypalPriceFooter, BizumPriceFooter and GooglePriceFooter, in that order.
private val ComposableSingletonsPriceFooterKt1: @Composable () -> Unit = {
  Icon(painter = painterResource(id = R.drawable.ic_paypal), contentDescription = null)
}

/**
 * A null contentDescription leaves the logo without a label for accessibility services.
 */
private val ComposableSingletonsPriceFooterKt2: @Composable () -> Unit = {
  Icon(painter = painterResource(id = R.drawable.ic_bizum_logo), contentDescription = null)
}

private val ComposableSingletonsPriceFooterKt3: @Composable () -> Unit = {
  Icon(painter = painterResource(id = R.drawable.ic_brand_google_pay), contentDescription = null)
}
