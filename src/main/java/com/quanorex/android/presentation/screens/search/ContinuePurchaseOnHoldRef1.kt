/*
 * Wraps viewModel.continueWithPurchaseOfOnHold as a two-string callback, passing the locator and
 * last name through unchanged.
 */
package com.quanorex.android.presentation.screens.search

private class ContinuePurchaseOnHoldRef1(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.continueWithPurchaseOfOnHold(locator, lastName)
    }
}
