/*
 * Lists the bottom navigation tabs in display order, each pairing a string resource title with a
 * drawable icon. An extension reports a tab's position in that order.
 */
package com.quanorex.android.presentation.components.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quanorex.android.presentation.R

enum class BottomNavBarItems(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    HOME(
        R.string.title_tabbar_home,
        R.drawable.ic_tabbar_home
    ),
    SEARCH_BOOKING(
        R.string.title_tabbar_booking,
        R.drawable.ic_tabbar_booking
    ),
    SEARCH_TRIPS(
        R.string.title_tabbar_trips,
        R.drawable.ic_tabbar_mmb
    ),
    FLIGHT_STATUS(
        R.string.title_tabbar_flight_status,
        R.drawable.ic_tabbar_flight_status
    ),
    MORE(
        R.string.title_tabbar_more,
        R.drawable.ic_tabbar_more
    );

    companion object {
        /**
         * Searches values() for this constant, so the result is its declaration position:
         * FLIGHT_STATUS gives 3. Reordering the constants changes every tab's index.
         */
        fun BottomNavBarItems.getIndex(): Int {
            return values().indexOf(this)
        }
    }
}
