/*
 * Holds two composable lambdas, each showing the localized accept label as button content. Because
 * they are vals on an object, every use refers to the same lambda instance rather than creating a
 * new one each time.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

/**
 * Shared content lambdas for the accept text buttons of the holders screen.
 */
object ComposableSingletonsAllianzFusionHoldersScreenKt {
  /**
   * Shows the same text as acceptButtonContent, but it is a separate instance for the second
   * button.
   */
  internal val secondAcceptButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.button_accept),
    )
  }

  internal val acceptButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.button_accept),
    )
  }
}
