/*
 * Adapts viewModel.onDeleteSavedTripClicked into a one-string callback that takes the trip
 * locator.
 */
package com.quanorex.android.presentation.screens.search

private class DeleteSavedTripRef1(
    private val viewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(locator: String) {
        viewModel.onDeleteSavedTripClicked(locator)
    }
}
