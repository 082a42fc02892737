/*
 * Maps each AnalyticsEvent to a fixed screen-name string and reports it as a view event through
 * the injected analytics manager. Every current mapping sends an empty parameter map.
 */
package com.quanorex.android.features.user.features.travelpreferences

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class TravelPreferencesAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        // The when has no else branch and is exhaustive over the sealed AnalyticsEvent, so adding
        // an event won't compile until it gets a screen name here.
        when (event) {
            AnalyticsEvent.OnAirportSelection -> sendViewEvent("aeropuerto preferido")
            AnalyticsEvent.OnDietSelection -> sendViewEvent("seleccionar comida")
            AnalyticsEvent.OnInit -> sendViewEvent("preferencias de viaje")
            AnalyticsEvent.OnShowSeat -> sendViewEvent("preferencia asiento")
            AnalyticsEvent.OnShowSpecialNeeds -> sendViewEvent("preferencia necesidades especiale")
        }
    }

    /**
     * The params argument defaults to an empty map, and every call in emitAnalyticEvent relies on
     * that default.
     */
    private fun sendViewEvent(
        screenName: String,
        params: Map<AnalyticsParameters, Any> = emptyMap(),
    ) {
        analyticsManager.sendViewEvent(
            screenName = screenName,
            extraParams = params
        )
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    /**
     * Each event is a data object with no payload, so emitAnalyticEvent matches them by equality
     * rather than by type checks.
     */
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data object OnAirportSelection : AnalyticsEvent
        data object OnShowSpecialNeeds : AnalyticsEvent
        data object OnShowSeat : AnalyticsEvent
        data object OnDietSelection : AnalyticsEvent
    }
}
