/*
 * Wraps viewModel.onGoToFlightDetailsClicked as a two-string callback, passing the locator and
 * last name through unchanged.
 */
package com.quanorex.android.presentation.screens.search

private class GoToFlightDetailsRef1(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.onGoToFlightDetailsClicked(locator, lastName)
    }
}
