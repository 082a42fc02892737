/*
 * Turns a tapped bottom-bar index into a navigator call on the view model. Each branch passes the
 * search state's context, cast to Activity.
 */
package com.quanorex.android.presentation.screens.search

import android.app.Activity
import com.quanorex.android.presentation.components.bottombar.BottomNavBarItems
import com.quanorex.android.presentation.components.bottombar.BottomNavBarItems.Companion.getIndex

internal class BottomNavSelection(
    private val viewModel: SearchViewModel,
    private val searchState: SearchState
) : (Int) -> Unit {
    override fun invoke(index: Int) {

        // An index that matches none of the four listed items falls through the when, so nothing
        // navigates.
        when (index) {
            BottomNavBarItems.HOME.getIndex() -> {
                // The cast throws ClassCastException if the context is not an Activity.
                viewModel.navigator.navigateToHome(searchState.context as Activity)
            }

            BottomNavBarItems.SEARCH_BOOKING.getIndex() -> {
                viewModel.navigator.navigateToBookingSearch(searchState.context as Activity)
            }

            BottomNavBarItems.FLIGHT_STATUS.getIndex() -> {
                viewModel.navigator.navigateToFlightStatus(searchState.context as Activity)
            }

            BottomNavBarItems.MORE.getIndex() -> {
                viewModel.navigator.navigateToMore(searchState.context as Activity)
            }
        }
    }
}
