/*
 * Holds a composable lambda that shows the expired-password email-sent screen with no-op
 * callbacks.
 */
package com.quanorex.android.features.user.features.signin.expired_password.email_sent

import androidx.compose.runtime.Composable

/**
 * Both arguments are empty lambdas, so any action the screen triggers does nothing here.
 */
internal val expiredPasswordEmailSentScreenContent: @Composable () -> Unit = {
    ExpiredPasswordEmailSentScreen({}, {})
}
