package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// WARNING: GENERATED CODE (Jetpack Compose Compiler)
internal object `ComposableSingletons$ShowDetailsButtonKt` {
    /**
     * Built once and shared by every caller: the button fills the full width, and its click
     * handler is empty, so tapping it does nothing.
     */
    private val showDetailsButtonContent: @Composable () -> Unit = {
        ShowDetailsButton(Modifier.fillMaxWidth(), {})
    }

    // Wrapped under the fixed group key so the getter is ui_productionRelease-internal
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$417324737`: @Composable () -> Unit =
        composableLambdaInstance(417324737, false, showDetailsButtonContent) as @Composable () -> Unit
}
