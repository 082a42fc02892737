package com.quanorex.android.presentation.screens.shared.priceBreakdown

// Default no-op callback for the price breakdown view.
internal object PriceBreakdownViewAction: () -> Unit {
    /**
     * Empty body, so callers that keep this default get no effect.
     */
    override fun invoke() { }
}
