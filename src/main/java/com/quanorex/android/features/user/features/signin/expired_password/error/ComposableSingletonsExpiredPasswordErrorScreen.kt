/*
 * Keeps one reusable composable lambda that draws the error screen for the expired-password case.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import androidx.compose.runtime.Composable

public final object ComposableSingletonsExpiredPasswordErrorScreen {
  /**
   * All four callbacks are empty, so back, login, next-step and success actions have no effect.
   */
  internal val lambda2008569688: @Composable () -> Unit = {
      ExpiredPasswordErrorScreen(
        expirationType = ExpirationType.EXPIRED_PASSWORD,
        onBack = {},
        backToLogin = {},
        onContinueNextStep = {},
        onRequestSuccess = {},
      )
    }
}
