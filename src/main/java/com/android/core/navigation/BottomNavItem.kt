/*
 * Defines the bottom bar tabs as singleton objects, each pairing a localized title, a drawable
 * icon and a route object from CommonDestination.BottomBarRoutes. getBottomBarItems collects all
 * five in a fixed order for the bar to render and navigate with.
 */
package com.android.core.navigation

import androidx.annotation.DrawableRes
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * title and icon are var on data-object singletons, so reassigning either one changes the value
 * every holder of that item sees, while route stays fixed.
 */
sealed class BottomNavItem(var title: UiText, @param:DrawableRes var icon: Int, val route: Any) {
    data object HomeBottomItem :
        BottomNavItem(
            UiText.StringResource(R.string.title_tabbar_home),
            R.drawable.ic_tabbar_home, CommonDestination.BottomBarRoutes.HomeRoute
        )
    data object BookBottomItem :
        BottomNavItem(
            UiText.StringResource(R.string.title_tabbar_booking),
            R.drawable.ic_tabbar_booking, CommonDestination.BottomBarRoutes.BookSearchRoute
        )
    data object MyTripsBottomItem :
        BottomNavItem(UiText.StringResource(R.string.title_tabbar_trips),
            R.drawable.ic_tabbar_mmb, CommonDestination.BottomBarRoutes.MyTripsRoute
        )

    data object FlightStatusBottomItem :
        BottomNavItem(UiText.StringResource(R.string.title_tabbar_flight_status),
            R.drawable.ic_tabbar_flight_status, CommonDestination.BottomBarRoutes.FlightStatusRoute
        )

    data object MoreBottomItem :
        BottomNavItem(UiText.StringResource(R.string.title_tabbar_more),
            R.drawable.ic_tabbar_more, CommonDestination.BottomBarRoutes.MoreRoute
        )
}
/**
 * Builds a new list on each call, always with the same five objects ordered from Home to More.
 */
fun getBottomBarItems(): List<BottomNavItem> = listOf(
    BottomNavItem.HomeBottomItem,
    BottomNavItem.BookBottomItem,
    BottomNavItem.MyTripsBottomItem,
    BottomNavItem.FlightStatusBottomItem,
    BottomNavItem.MoreBottomItem,
)
