/*
 * Adds two analytics helpers for the recommended-destination booking flow. The view helper starts
 * that flow on the manager and only then sends the screen view. The link helper sends a link event
 * that pairs a fixed category with the caller's action.
 */
package com.quanorex.android.common.common.utils.extension

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface

fun IBAnalyticsManagerInterface.logRecommendedDestinationView(screenName: String) {
    this.initFlow(Analytics.FlowViews.BOOKING_RECOMMENDED_DESTINATION)
    this.sendViewEvent(screenName)
}

fun IBAnalyticsManagerInterface.logRecommendedDestinationLink(action: String) {
    val eventCategory = "selectionODBookingRec"
    this.sendLinkEvent(
        parameters = mapOf(
            AnalyticsParameters.EVENT_CATEGORY_EP121 to eventCategory,
            AnalyticsParameters.EVENT_ACTION_EP122 to action
        )
    )
}
