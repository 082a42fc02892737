/*
 * Holds two Row-scoped text labels, No and Yes, read from the shared string resources.
 */
package com.quanorex.android.features.payment.screens.methods

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

object `ComposableSingletons$PaymentMethodsScreenKt` {
  /**
   * The RowScope receiver lets each label fill a Row-scoped content slot, such as the one Material
   * 3 buttons take.
   */
  internal val `lambda$723583954`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_no))
  }

  internal val `lambda$_1255182789`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_yes))
  }
}
