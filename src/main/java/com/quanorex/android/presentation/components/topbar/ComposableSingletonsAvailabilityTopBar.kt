/*
 * Holds one composable lambda that stacks four AvailabilityTopBar instances top to bottom in a
 * Column. All use the MAD–BCN route and no-op callbacks, and differ only in the back button flag
 * and the filter icon pair.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** Preview content showing the availability top bar in its enabled and disabled states. */
internal object `ComposableSingletons$AvailabilityTopBarKt` {

    val `lambda$1173260897`: @Composable () -> Unit = {
        Column {
            // Back button and filter icon shown, with the pair's second value at 0.
            AvailabilityTopBar(
                airportsCodes = Pair("MAD", "BCN"),
                showBackButton = true,
                showFilterIcon = Pair(true, 0),
                onBackPressed = {},
                onFilterClick = {},
            )
            // Same as the bar above except the pair's second value is 3, the only nonzero one
            // here.
            AvailabilityTopBar(
                airportsCodes = Pair("MAD", "BCN"),
                showBackButton = true,
                showFilterIcon = Pair(true, 3),
                onBackPressed = {},
                onFilterClick = {},
            )
            // Filter icon hidden while the back button stays.
            AvailabilityTopBar(
                airportsCodes = Pair("MAD", "BCN"),
                showBackButton = true,
                showFilterIcon = Pair(false, 0),
                onBackPressed = {},
                onFilterClick = {},
            )
            // Both the back button and the filter icon are hidden.
            AvailabilityTopBar(
                airportsCodes = Pair("MAD", "BCN"),
                showBackButton = false,
                showFilterIcon = Pair(false, 0),
                onBackPressed = {},
                onFilterClick = {},
            )
        }
    }
}
