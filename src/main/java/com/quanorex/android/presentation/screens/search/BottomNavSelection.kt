package com.quanorex.android.presentation.screens.search

import android.app.Activity
import com.quanorex.android.presentation.components.bottombar.BottomNavBarItems

/**
 * Maps a bottom bar tab index to a navigator call; an index matching no tab does nothing.
 * searchState.context must be an Activity, or the cast throws ClassCastException.
 */
private class BottomNavSelection(
    private val viewModel: SearchViewModel,
    private val searchState: SearchState
) : (Int) -> Unit {
    override fun invoke(index: Int) {

        // Branches are tested top to bottom, so if two tabs ever share an index, the first wins.
        when (index) {
            BottomNavBarItems.getIndex(BottomNavBarItems.HOME) -> {
                viewModel.navigator.navigateToHome(searchState.context as Activity)
            }

            BottomNavBarItems.getIndex(BottomNavBarItems.SEARCH_BOOKING) -> {
                viewModel.navigator.navigateToBookingSearch(searchState.context as Activity)
            }

            BottomNavBarItems.getIndex(BottomNavBarItems.FLIGHT_STATUS) -> {
                viewModel.navigator.navigateToFlightStatus(searchState.context as Activity)
            }

            BottomNavBarItems.getIndex(BottomNavBarItems.MORE) -> {
                viewModel.navigator.navigateToMore(searchState.context as Activity)
            }
        }
    }
}
