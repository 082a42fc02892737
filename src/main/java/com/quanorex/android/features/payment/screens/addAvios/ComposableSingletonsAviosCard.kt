/*
 * Holds one composable lambda that renders AviosCard with a fixed value of 10000.
 */
package com.quanorex.android.features.payment.screens.addAvios

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AviosCardKt` {
    val `lambda$_777295646`: @Composable () -> Unit = {
        AviosCard(avios = 10000)
    }
}
