/*
 * Sends the upgrade-bids screen's analytics through the injected IBAnalyticsAncillaries: a view
 * event, and a link event for cancelling a bid.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import javax.inject.Inject

class UpgradingBidAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsAncillaries,
) {

    fun sendView() {
        analyticsManager.sendViewEvent(screenName = "puja")
    }

    fun cancelBid() {
        // The action repeats the "puja" name used for the view, and the category marks the event
        // as the cancel action.
        analyticsManager.sendLinkEvent(
            parameters = mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to "puja",
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "cancelar puja",
            )

        )
    }

}
