/*
 * Holds one stored composable lambda that shows LoginErrorHeader with a title and message read
 * from the expired-password string resources.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

/**
 * Suppressed because the object name does not match the file name.
 */
@Suppress("ktlint:standard:filename")
object `ComposableSingletons$LoginErrorHeaderKt` {
    internal val `lambda$_1809811903`: @Composable () -> Unit = {
        LoginErrorHeader(
            Modifier,
            stringResource(R.string.label_title_expired_password),
            stringResource(R.string.label_expired_password_enter_email_message)
        )
    }
}
