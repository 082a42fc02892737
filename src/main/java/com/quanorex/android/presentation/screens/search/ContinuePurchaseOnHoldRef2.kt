/*
 * Function object that forwards a locator and last name, in that order, to
 * viewModel.continueWithPurchaseOfOnHold.
 */
package com.quanorex.android.presentation.screens.search

private class ContinuePurchaseOnHoldRef2(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(locator: String, lastName: String) {
        viewModel.continueWithPurchaseOfOnHold(locator, lastName)
    }
}
