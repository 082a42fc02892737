/*
 * Holds a composable lambda that renders TabsAvailabilityFare with three sample fare tabs, a
 * fourth FareTab as the second argument, and an empty trailing callback.
 */
package com.quanorex.android.presentation.components.tabs

import androidx.compose.runtime.Composable
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorSecondaryFucsia
import com.quanorex.android.presentation.theme.ibColorSecondaryPurple

internal val tabsAvailabilityFareLambda: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    // The sample tabs share cabin type and name, and differ only in color and priority.
    TabsAvailabilityFare(
        listOf(
            FareTab("E", "Turista", ibColorPrimaryRed500, 0),
            FareTab("E", "Turista", ibColorSecondaryFucsia, 1),
            FareTab("E", "Turista", ibColorSecondaryPurple, 2),
        ),
        FareTab("E", "Turista", ibColorPrimaryRed500, 3),
    ) {}
}
