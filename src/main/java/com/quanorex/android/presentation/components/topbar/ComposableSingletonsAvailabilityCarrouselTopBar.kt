package com.quanorex.android.presentation.components.topbar

import androidx.compose.runtime.Composable

/** Preview content for the availability carrousel top bar. */
internal object `ComposableSingletons$AvailabilityCarrouselTopBarKt` {

    /**
     * Passes empty lists for discounts, items and page colours, with page index and round-trip
     * position at 0. Every callback is a no-op, so the bar appears with no carousel data.
     */
    val `lambda$1777672726`: @Composable () -> Unit = {
        AvailabilityCarrouselTopBar(
            flightInfo = Pair("MAD", "BCN"),
            isFilterButtonEnabled = false,
            carrouselDiscount = emptyList(),
            carouselItems = emptyList(),
            pageIndex = 0,
            shouldShowThreeMonthsCalendar = false,
            isThreeMonthsCalendarEnabled = true,
            pageColor = emptyList(),
            roundTripItemPosition = 0,
            onPageChange = {},
            onClickOpenDatesBottomSheet = {},
            onClickUserProfile = {},
            onClickUserProfileNotLogged = {},
            onClickOpenThreeMonthsCalendar = {},
        )
    }
}
