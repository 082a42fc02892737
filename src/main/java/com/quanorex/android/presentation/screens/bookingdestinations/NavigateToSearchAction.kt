/*
 * Callback that sends the user back to search through the view model, passing the stored UI
 * context.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.content.Context

private class NavigateToSearchAction(
    private val viewModel: BookingDestinationViewModel,
    private val uiContext: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.onNavigateToSearch(uiContext)
    }
}
