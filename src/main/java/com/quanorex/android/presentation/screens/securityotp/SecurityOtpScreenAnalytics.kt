/*
 * Holds the screen's analytics and gets an analytics manager by injection. Only the private link
 * sender calls that manager, and it passes its parameter map on unchanged.
 */
package com.quanorex.android.presentation.screens.securityotp

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface

import javax.inject.Inject

class SecurityOtpScreenAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    interface AnalyticsEvent {

    }

    @Suppress("UnusedPrivateMember", "EmptyFunctionBlock")
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
    }

    @Suppress("UnusedPrivateMember")
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        // The map goes to the manager exactly as given, with AnalyticsParameters keys and string
        // values, and no parameters are added here.
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    @Suppress("UnusedParameter", "EmptyFunctionBlock")
    fun emitAnalyticEvent(event: AnalyticsEvent) {
    }

    companion object
}
