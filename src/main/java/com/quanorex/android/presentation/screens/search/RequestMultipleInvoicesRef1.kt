/*
 * Exposes viewModel.onRequestMultipleFlightInvoices as a no-argument callback for click handlers.
 */
package com.quanorex.android.presentation.screens.search

private class RequestMultipleInvoicesRef1(
    private val viewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onRequestMultipleFlightInvoices()
    }
}
