/*
 * Sends one link event recording the user's current marketing and tracking consent choices. It
 * reads both preferences, maps each to an accept or decline message, joins them into a single
 * event label, and picks the action text by whether this is the first interaction or a later
 * change.
 */
package com.quanorex.android.presentation.utils

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase

import javax.inject.Inject

class MarketingAndTrackingGA4Analytics @Inject constructor(
    private val getMarketingPreferenceUseCase: GetMarketingPreferenceUseCase,
    private val getTrackingPreferenceUseCase: GetTrackingPreferenceUseCase,
    private val ibAnalyticsManagerInterface: IBAnalyticsManagerInterface,
) {
    private fun getGA4Message(accepted: Boolean): String {
        return (if (accepted) Analytics.Tracking.PERMISSION_ACCEPT else Analytics.Tracking.PERMISSION_DECLINE).value
    }

    fun sendAnalytics(screenName: String, firstTime: Boolean) {
        // A null preference counts as not allowed, so it is reported as declined.
        val isMarketingAllowed = getMarketingPreferenceUseCase.invoke() == true
        val marketingMessage = getGA4Message(isMarketingAllowed)
        val isTrackingAllowed = getTrackingPreferenceUseCase.invoke() == true
        val trackingMessage = getGA4Message(isTrackingAllowed)

        val advertisingLabel = "${Analytics.Tracking.PURPOSE_ADVERTISING.value}:$marketingMessage"
        val analyticsLabel = "${Analytics.Tracking.PURPOSE_ANALYTICS.value}:$trackingMessage"

        // firstTime picks the first-interaction action text, otherwise the modify action text.
        val actionText = run {
            if (firstTime) Analytics.Tracking.PERMISSION_FIRST_INTERACTED.value else Analytics.Tracking.PERMISSION_MODIFY_INTERACTED.value
        }

        // The event label puts the analytics part before the advertising part, separated by a
        // semicolon, each written as purpose:message.
        val parameters = mapOf(
            AnalyticsParameters.EVENT_CATEGORY_EP121 to Analytics.Tracking.TRACKING_ALERT_PERMISSIONS.value,
            AnalyticsParameters.EVENT_ACTION_EP122 to actionText,
            AnalyticsParameters.EVENT_LABEL_EP123 to "$analyticsLabel;$advertisingLabel",
        )

        ibAnalyticsManagerInterface.sendLinkEvent(
            screenName,
            parameters,
            true,
        )
    }
}
