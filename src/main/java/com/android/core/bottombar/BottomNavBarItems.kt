/*
 * Lists the bottom-bar tabs, each pairing a label string resource with an icon drawable.
 */
package com.android.core.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quanorex.android.common.common.R

@Suppress("CodeSmell")
enum class BottomNavBarItems(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
) {
    HOME(R.string.title_tabbar_home, R.drawable.ic_tabbar_home),
    SEARCH_BOOKING(R.string.title_tabbar_booking, R.drawable.ic_tabbar_booking),
    SEARCH_TRIPS(R.string.title_tabbar_trips, R.drawable.ic_tabbar_mmb),
    FLIGHT_STATUS(R.string.title_tabbar_flight_status, R.drawable.ic_tabbar_flight_status),
    MORE(R.string.title_tabbar_more, R.drawable.ic_tabbar_more);

    companion object {

        /**
         * The index follows declaration order, so HOME is 0 and MORE is 4; reordering the
         * constants shifts every index.
         */
        fun BottomNavBarItems.getIndex() = entries.indexOf(this)
    }
}
