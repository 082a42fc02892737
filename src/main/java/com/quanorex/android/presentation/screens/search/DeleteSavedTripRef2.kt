/*
 * Callback that hands a locator straight to viewModel.onDeleteSavedTripClicked and does no other
 * work.
 */
package com.quanorex.android.presentation.screens.search

private class DeleteSavedTripRef2(
    private val viewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(locator: String) {
        viewModel.onDeleteSavedTripClicked(locator)
    }
}
