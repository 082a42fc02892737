/*
 * A composable lambda shows TabsAvailabilityFare with three FareTab entries that differ only in
 * color and priority.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple

internal object ComposableSingletonsTabsAvailabilityFareKt {

    /**
     * FareTab is a data class, so the selected tab, which has priority 3, is equal to none of the
     * three listed entries.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val items = listOf(
            FareTab("E", "Turista", ibColorPrimaryRed500, 0),
            FareTab("E", "Turista", ibColorSecondaryFucsia, 1),
            FareTab("E", "Turista", ibColorSecondaryPurple, 2)
        )
        TabsAvailabilityFare(
            tabs = items,
            tabSelected = FareTab("E", "Turista", ibColorPrimaryRed500, 3),
            onTabSelected = {}
        )
    }
}
