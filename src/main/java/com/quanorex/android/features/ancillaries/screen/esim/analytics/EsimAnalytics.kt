/*
 * Turns eSIM screen events into calls on the injected ancillaries analytics manager. A screen view
 * sends a view event. The two button clicks and walkthrough steps send link events with category
 * and action parameters, and the clicks also carry a label. For views and clicks, the screen name
 * depends first on whether the stay is over seven days and then on the package tier. Walkthrough
 * steps are named by their step index instead.
 */
package com.quanorex.android.features.ancillaries.screen.esim.analytics

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import javax.inject.Inject

class EsimAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsAncillaries
) {

    fun emitAnalyticEvent(event: EsimAnalyticsEvent) {
        when (event) {
            is EsimAnalyticsEvent.SendViewEsimScreen -> {
                analyticsManager.sendViewEvent(
                    getScreenName(event.isMoreThan7Days, event.tier)
                )
            }
            is EsimAnalyticsEvent.SendClickKnowHolafly -> {
                // Sends the same screen name a view event would report for this flag and tier. The
                // label is what tells this click apart from the get-my-eSIM click.
                analyticsManager.sendLinkEvent(
                    getScreenName(event.isMoreThan7Days, event.tier),
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_ESIM,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_KNOW_HOLAFLY
                    )
                )
            }
            is EsimAnalyticsEvent.SendWalkthroughStep -> {
                // The screen name is the walkthrough prefix, a space and the index, so step 2
                // gives "walkthrough 2". No label parameter is sent for steps.
                analyticsManager.sendLinkEvent(
                    "$ESIM_WALKTHROUGH_STEP ${event.stepIndex}",
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_ESIM,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_CLICK
                    )
                )
            }
            is EsimAnalyticsEvent.SendClickHowToGetEsim -> {
                analyticsManager.sendLinkEvent(
                    getScreenName(event.isMoreThan7Days, event.tier),
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_ESIM,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_GET_MY_ESIM
                    )
                )
            }
        }
    }

    /**
     * Stays over seven days report the no-redemption name whatever the tier. For example, (true,
     * "3") gives the no-redemption name and (false, "3") gives the high package name.
     */
    private fun getScreenName(isMoreThan7Days: Boolean, tier: String): String =
        if (isMoreThan7Days) {
            ESIM_NO_REDEMPTION
        } else {
            // The tier is matched as text, so values like "4", "01" or "" fall back to the basic
            // package name instead of failing.
            when (tier) {
                "1" -> ESIM_PACKAGE_BASIC
                "2" -> ESIM_PACKAGE_MEDIUM
                "3" -> ESIM_PACKAGE_HIGH
                else -> ESIM_PACKAGE_BASIC
            }
        }

    /**
     * These strings go to analytics exactly as written, so editing one changes the screen names or
     * parameter values that are reported.
     */
    companion object {
        private const val CATEGORY_ESIM = "esim"
        private const val ACTION_CLICK = "clic"
        private const val LABEL_KNOW_HOLAFLY = "conocer holafly"
        private const val LABEL_GET_MY_ESIM = "get my esim"
        private const val ESIM_WALKTHROUGH_STEP = "walkthrough"
        private const val ESIM_PACKAGE_BASIC = "esim paquete basico"
        private const val ESIM_PACKAGE_MEDIUM = "esim paquete medio"
        private const val ESIM_PACKAGE_HIGH = "esim paquete alto"
        private const val ESIM_NO_REDEMPTION = "esim sin redencion"
    }
}
