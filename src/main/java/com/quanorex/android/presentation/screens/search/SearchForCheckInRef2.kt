/*
 * Function object that forwards its locator and last name, unchanged, to
 * viewModel.searchForCheckIn.
 */
package com.quanorex.android.presentation.screens.search

private class SearchForCheckInRef2(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.searchForCheckIn(locator, lastName)
    }
}
