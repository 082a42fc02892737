/*
 * Holds one composable lambda that draws UpsellingTopBar for MAD–LCG with an empty date, duration
 * "29", one stopover and a no-op back handler.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.runtime.Composable

/** Preview content for the upselling top bar. */
internal object `ComposableSingletons$UpsellingTopBarKt` {

    val `lambda$1770296995`: @Composable () -> Unit = {
        UpsellingTopBar(
            airportsCodes = Pair("MAD", "LCG"),
            date = "",
            duration = "29",
            stopOvers = "1",
            onBackPressed = {},
        )
    }
}
