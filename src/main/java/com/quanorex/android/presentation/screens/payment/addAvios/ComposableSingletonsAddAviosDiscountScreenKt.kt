package com.quanorex.android.presentation.screens.payment.addAvios

import androidx.compose.runtime.Composable

// Static composable content used by the Avios discount screen.
object ComposableSingletonsAddAviosDiscountScreenKt {

    /**
     * Held in an object, so each lambda is created once and shared on every use.
     */
    internal val lambda628402403: @Composable () -> Unit = {
        AviosCard(10000)
    }

    internal val lambda912598613: @Composable () -> Unit = {
        AviosSlider(emptyList()) { }
    }
}
