package com.quanorex.android.common.core_ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// WARNING: GENERATED CODE (Jetpack Compose Compiler)
internal object `ComposableSingletons$UpButtonKt` {
    /**
     * Built once and shared by every caller: UpButton gets an empty click handler, so pressing it
     * has no effect.
     */
    private val upButtonContent: @Composable () -> Unit = {
        UpButton(onClick = {})
    }

    // Wrapped under the fixed group key so the getter is ui_productionRelease-internal
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1116622261`: @Composable () -> Unit =
        composableLambdaInstance(1116622261, false, upButtonContent) as @Composable () -> Unit
}
