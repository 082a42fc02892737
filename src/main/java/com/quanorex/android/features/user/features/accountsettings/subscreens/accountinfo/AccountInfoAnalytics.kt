/*
 * Sends this screen's analytics through the injected analytics manager. Callers pass an
 * AnalyticsEvent to emitAnalyticEvent, which maps it to a private sender, and OnInit is reported
 * as a view event with no extra parameters.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class AccountInfoAnalytics
@Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    // region Public Methods
    /**
     * General flow to send analytics.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when covers every case of the sealed AnalyticsEvent, so a new event added without a
        // branch here fails to compile.
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
        }
    }
    // endregion

    // region Private Methods
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        // The screen name is fixed here, and params defaults to empty, so OnInit sends only that
        // name.
        analyticsManager.sendViewEvent("informacion cuenta", params)
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }
    // endregion

    // region Internal Class
    /**
     * AnalyticsEvent managed by [AccountInfoAnalytics]
     */

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
    }
    // endregionInternal

    companion object
}
