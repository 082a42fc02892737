/*
 * Models home-screen navigation as a sealed set of variants. Some carry data, such as a URL, a
 * bottom-nav item, a destination list or a wrapped HomeEvent; the rest carry none. Because the
 * interface is sealed, every exhaustive `when` over it must change whenever a variant is added.
 */
package com.quanorex.android.presentation.screens.home

import com.android.core.navigation.BottomNavItem
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel

sealed interface HomeNavigation {
    data class GoToWeb(
        val url: String,
    ) : HomeNavigation

    data class NavigateToBottomNavItem(
        val item: BottomNavItem,
    ) : HomeNavigation

    /**
     * Variants without data are data objects, so each is a single instance with a readable
     * toString.
     */
    data object GoToOffer : HomeNavigation

    data class GoToRecommendedDestinations(
        val destinations: List<RecommendedDestinationUiModel>,
    ) : HomeNavigation

    data object GoToVoucher : HomeNavigation

    data object SettingsClicked : HomeNavigation

    data object NotificationClicked : HomeNavigation

    data object OpenDebugMenu : HomeNavigation

    /**
     * Holds the whole HomeEvent rather than copying its fields into this class.
     */
    data class AviosEvent(
        val event: HomeEvent.AviosEvent,
    ) : HomeNavigation

    data class BaggageTrackingInfo(
        val event: HomeEvent.BaggageTrackingInfoClick,
    ) : HomeNavigation

    data class CheckInEvent(
        val event: HomeEvent.CheckInClick,
    ) : HomeNavigation

    data class ReelsClick(
        val event: HomeEvent.ReelsClick,
    ) : HomeNavigation

    /**
     * Holds the start address as a plain String, with no parsing or checks.
     */
    data class SurveyUrlClick(
        val startURL: String,
    ) : HomeNavigation
}
