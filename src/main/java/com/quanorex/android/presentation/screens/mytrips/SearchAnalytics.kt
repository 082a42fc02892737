/*
 * Turns the trip-list screen's UI events into analytics calls on the injected manager. Each event
 * from the sealed AnalyticsEvent set enters through emitAnalyticEvent, whose `when` routes it
 * either to flow setup (OnInit, OnInitOnHold), to adding order parameters (OnAddImportOrder), to
 * UTM forwarding (OnAddUTM), or to a link event for the share bottom sheet. The share link events
 * all pass through sendAnalyticsLink, which adds fixed category, screen and process values to the
 * per-event action and label. The class keeps no state beyond the manager.
 */
package com.quanorex.android.presentation.screens.mytrips

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.common.analytics.AnalyticsParameters.FLIGHT_HAUL_EP12
import com.quanorex.android.common.common.analytics.AnalyticsParameters.PROCESS_EP95
import com.quanorex.android.common.common.analytics.AnalyticsParameters.SCREEN_NAME_EP124
import com.quanorex.android.common.common.analytics.AnalyticsParameters.SEARCH_OD_EP7
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnAddImportOrder
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnAddUTM
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnCloseShareBottomSheet
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnInit
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnInitOnHold
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnShareButtonClicked
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnShareInstagramClicked
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics.AnalyticsEvent.OnShareOtherClicked
import javax.inject.Inject

/**
 * Every public entry goes through emitAnalyticEvent, and each branch makes one or more calls on
 * ibAnalyticsManager.
 */
class SearchAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) {

    /**
     * Because the interface is sealed, the `when` in emitAnalyticEvent must cover every subtype,
     * so adding an event fails to compile until it gets a branch there.
     */
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data object OnShareInstagramClicked : AnalyticsEvent
        data object OnShareButtonClicked : AnalyticsEvent
        data object OnShareOtherClicked : AnalyticsEvent
        data object OnCloseShareBottomSheet : AnalyticsEvent
        data class OnInitOnHold(val importOrder: ImportOrderModel) : AnalyticsEvent
        data class OnAddImportOrder(val importOrder: ImportOrderModel) : AnalyticsEvent
        data class OnAddUTM(val utmParams: AnalyticsUtmParameters) : AnalyticsEvent
    }

    /**
     * The private helpers built on apply return the manager, but that value is dropped here, so
     * the method only causes side effects.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            OnInit -> { initAnalytics() }
            OnShareButtonClicked -> {
                // For OnShareButtonClicked, the event that is sent carries category "compartir
                // viaje", screen "mis viajes", process MMB, action "clic" and label "compartir".
                val params = buildMap {
                    put(EVENT_ACTION_EP122, ANALYTICS_122_SHARE)
                    put(EVENT_LABEL_EP123, ANALYTICS_123_SHARE)
                }
                sendAnalyticsLink(params)
            }
            // Closing the sheet uses the same label as the share button, so the two events differ
            // only in action: "cancelar" against "clic".
            OnCloseShareBottomSheet -> {
                val params = buildMap {
                    put(EVENT_ACTION_EP122, ANALYTICS_122_CLOSE)
                    put(EVENT_LABEL_EP123, ANALYTICS_123_SHARE)
                }
                sendAnalyticsLink(params)
            }
            // The Instagram, other-app and share-button events all use action "clic" and are told
            // apart only by their label.
            OnShareInstagramClicked -> {
                val params = buildMap {
                    put(EVENT_ACTION_EP122, ANALYTICS_122_SHARE)
                    put(EVENT_LABEL_EP123, ANALYTICS_123_SHARE_INTAGRAM)
                }
                sendAnalyticsLink(params)
            }
            OnShareOtherClicked -> {
                val params = buildMap {
                    put(EVENT_ACTION_EP122, ANALYTICS_122_SHARE)
                    put(EVENT_LABEL_EP123, ANALYTICS_123_SHARE_OTHER)
                }
                sendAnalyticsLink(params)
            }
            is OnInitOnHold -> { initAnalyticsOnHold(event.importOrder) }
            is OnAddImportOrder -> { addAnalyticParams(event.importOrder) }
            is OnAddUTM -> { addAndSendUTMEventParams(event.utmParams) }
        }
    }

    /**
     * Passes the UTM parameters straight through, with no extra parameters added here.
     */
    private fun addAndSendUTMEventParams(utmParams: AnalyticsUtmParameters) {
        ibAnalyticsManager.addAndSendUTMEventParams(utmParams)
    }

    /**
     * Only OnInit passes the second argument true to initFlow and sends a view event; its screen
     * name matches the literal used for SCREEN_NAME_EP124 in link events.
     */
    private fun initAnalytics() = ibAnalyticsManager.apply {
        initFlow(Analytics.FlowViews.MMB, true)
        sendViewEvent("mis viajes")
    }

    /**
     * Starts the same MMB flow without the true argument and without a view event, then adds the
     * same order parameters as OnAddImportOrder.
     */
    private fun initAnalyticsOnHold(importOrderModel: ImportOrderModel) = ibAnalyticsManager.apply {
        initFlow(Analytics.FlowViews.MMB)
        addAnalyticParams(importOrderModel)
    }

    private fun addAnalyticParams(importOrder: ImportOrderModel) = ibAnalyticsManager.apply {
        addParam(FLIGHT_HAUL_EP12, importOrder.order.flightRatio)
        // Builds the route from the two codes joined by a dash, e.g. departureCode "MAD" and
        // arrivalCode "BCN" give "MAD-BCN".
        addParam(SEARCH_OD_EP7, "${importOrder.departureCode}-${importOrder.arrivalCode}")
    }

    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        // Map `+` lets the right side win on a duplicate key, so extraParams could replace a base
        // value; the current callers only pass the action and label keys.
        val analyticsParams =
            mapOf(
                EVENT_CATEGORY_EP121 to ANALYTICS_SHARE_TRIP,
                SCREEN_NAME_EP124 to "mis viajes",
                PROCESS_EP95 to Analytics.FlowViews.MMB
            ) + extraParams

        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(analyticsParams)
    }

    /**
     * These Spanish literals are sent exactly as written as parameter values, so editing one
     * changes the reported data.
     */
    companion object {
        private const val ANALYTICS_SHARE_TRIP = "compartir viaje"
        private const val ANALYTICS_122_SHARE = "clic"
        private const val ANALYTICS_122_CLOSE = "cancelar"
        private const val ANALYTICS_123_SHARE = "compartir"
        private const val ANALYTICS_123_SHARE_INTAGRAM = "compartir instagram"
        private const val ANALYTICS_123_SHARE_OTHER = "compartir url"
    }
}
