/*
 * Adapts viewModel.onGoToFlightDetailsClicked into a (String, String) callback whose arguments are
 * the locator, then the last name.
 */
package com.quanorex.android.presentation.screens.search

private class GoToFlightDetailsRef4(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.onGoToFlightDetailsClicked(locator, lastName)
    }
}
