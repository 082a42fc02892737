/*
 * Wraps viewModel.searchForCheckIn as a two-string callback taking a locator, then a last name.
 */
package com.quanorex.android.presentation.screens.search

private class SearchForCheckInRef1(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.searchForCheckIn(locator, lastName)
    }
}
