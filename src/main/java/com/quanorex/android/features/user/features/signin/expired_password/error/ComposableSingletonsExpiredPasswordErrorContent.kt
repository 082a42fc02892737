/*
 * Keeps one reusable composable lambda that draws the expired-password error content with fixed
 * arguments.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.utils.validation.Validation

public final object ComposableSingletonsExpiredPasswordErrorContent {
  /**
   * Passes the expired-password type, an identifier marked as successfully validated, and
   * callbacks that do nothing.
   */
  internal val lambda_257009302: @Composable () -> Unit = {
      ExpiredPasswordErrorContent(
        expirationType = ExpirationType.EXPIRED_PASSWORD,
        identifier = "",
        identifierValidation = Validation.SuccessFullValidation,
        onIdentifierChange = {},
        onRecoverPasswordClick = {},
        onBack = {},
        continueToHome = {},
      )
    }
}
