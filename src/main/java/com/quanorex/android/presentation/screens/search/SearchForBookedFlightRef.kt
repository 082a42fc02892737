/*
 * Passes a locator and last name to viewModel.searchForBookedFlight. The booking bottom sheet
 * calls it when a search is submitted.
 */
package com.quanorex.android.presentation.screens.search

internal class SearchForBookedFlightRef(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.searchForBookedFlight(locator, lastName)
    }
}
