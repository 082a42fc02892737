package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

import androidx.compose.runtime.Composable

/**
 * Renders AccountInfoContent with default State and an action handler that ignores every action.
 */
object `ComposableSingletons$AccountInfoContentKt` {
    // Content in its default state with a no-op action handler.
    internal val `lambda$589506710`: @Composable () -> Unit = {
        AccountInfoContent(
            uiState = AccountInfoViewModel.State(),
            onAction = {}
        )
    }
}
