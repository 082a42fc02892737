/*
 * Forwards a user-area screen name to the analytics manager as a view event.
 */
package com.quanorex.android.presentation.screens.user.creditcard

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface

fun IBAnalyticsManagerInterface.logUserAreaView(
    screenName: String
) {
    sendViewEvent(screenName)
}
