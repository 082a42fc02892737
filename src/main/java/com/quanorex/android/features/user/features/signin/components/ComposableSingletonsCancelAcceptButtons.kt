/*
 * Holds one stored composable lambda that renders CancelAcceptButtons with fixed labels and two
 * do-nothing click handlers.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:filename")
object `ComposableSingletons$CancelAcceptButtonsKt` {
    internal val `lambda$2087088503`: @Composable () -> Unit = {
        CancelAcceptButtons("Cancel", "Accept", {}, {})
    }
}
