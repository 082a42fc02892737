/*
 * Holds shared composable lambdas for the register background. One lambda renders it with a
 * localized title, a back action that does nothing and an empty content slot, and the getters
 * return those same instances.
 */
package com.quanorex.android.features.user.features.signin.components.background

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

object `ComposableSingletons$BackgroundIberiaPlusRegisterKt` {
  // Preview content: the register background with an empty back action and no inner content
  private var `lambda$-725559494`: @Composable () -> Unit = {
    val contentDescription: String = stringResource(R.string.title_zero_register)
    BackgroundIberiaPlusRegister(
        topBarTitle = contentDescription,
        backPressed = remember { {} },
        content = `lambda$1719146505`,
    )
  }

  /**
   * This field is read only when the other lambda runs, after the object has finished
   * initializing, so declaring it later does not leave it null.
   */
  private var `lambda$1719146505`: @Composable BoxScope.() -> Unit = {}

  internal fun `getLambda$-725559494`(): @Composable () -> Unit = `lambda$-725559494`

  internal fun `getLambda$1719146505`(): @Composable BoxScope.() -> Unit = `lambda$1719146505`
}
