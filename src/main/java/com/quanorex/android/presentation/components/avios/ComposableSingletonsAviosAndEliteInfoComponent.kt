package com.quanorex.android.presentation.components.avios

import androidx.compose.runtime.Composable

object ComposableSingletonsAviosAndEliteInfoComponent {
    // Sample content showing the component with fixed balances
    internal val lambda1: @Composable () -> Unit = {
        AviosAndEliteInfoComponent(
            aviosTotal = "400", eliteTotal = "300",
        )
    }
}
