/*
 * Holds one composable lambda that draws AvailabilityCarrouselTopBar for a MAD–BCN route, with the
 * filter icon hidden, every list empty and no-op callbacks, so the bar renders without real data.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.runtime.Composable

/** Preview content for the availability carrousel top bar. */
internal object `ComposableSingletons$AvailabilityCarrouselTopBarKt` {

    /**
     * startIndex and tabSelected are both 0 while carouselList and tabs are empty, so nothing can
     * be selected.
     */
    val `lambda$1777672726`: @Composable () -> Unit = {
        AvailabilityCarrouselTopBar(
            airportsCodes = Pair("MAD", "BCN"),
            showFilterIcon = Pair(false, 0),
            discountsApplied = emptyList(),
            carouselList = emptyList(),
            startIndex = 0,
            tabs = emptyList(),
            tabSelected = 0,
            onTabSelected = {},
            onCarrouselItemClick = {},
            onFilterClick = {},
            onSpecialDiscountCardClick = {},
            onBackClick = {},
        )
    }
}
