package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

/**
 * List of actions the [PriceBreakDownViewModel] takes into account
 */
internal sealed class PriceBreakDownActions {

    /**
     * Action triggered when the user goes back
     */
    data object OnBackPressed : PriceBreakDownActions()
}
