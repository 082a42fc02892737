/*
 * Extension helpers on the analytics manager for the recommended-destination booking flow: one
 * reports a view under a caller-given screen name, the other a link event.
 */
package com.quanorex.android.presentation.utils.extension

import com.quanorex.android.common.analytics.AnalyticsParameters
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface

fun IBAnalyticsManagerInterface.logRecommendedDestinationView(screenName: String) {
    sendView(IBAnalyticsManagerInterface.FlowViews.BOOKING_RECOMMENDED_DESTINATION, screenName)
}


fun IBAnalyticsManagerInterface.logRecommendedDestinationLink(action: String) {
    // The event category is a fixed literal; only the action string changes from call to call.
    sendLinkEvent(mapOf(
        AnalyticsParameters.EVENT_CATEGORY_EP121 to "selectionODBookingRec",
        AnalyticsParameters.EVENT_ACTION_EP122 to action
    ))
}
