/*
 * Turns user actions on the "mas opciones" screen into analytics calls. emitAnalyticEvent maps
 * each AnalyticsEvent case to one of two senders. The screen-enter case starts the MORE flow and
 * then sends a view event. Every click case sends a link event. That event has a fixed screen name
 * and category, plus a per-entry action and, for some entries, a URL label.
 */
package com.quanorex.android.presentation.screens.more

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.StringProvider
import javax.inject.Inject

class MoreAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsManagerInterface,
    private val stringProvider: StringProvider

) {

    /**
     * Action values sent under EVENT_ACTION_EP122, one per clickable entry. Editing a string
     * changes what the analytics reports receive.
     */
    companion object {
        private const val EP122_HOTEL = "hoteles"
        private const val EP122_CAR = "coches"
        private const val EP122_BOB = "bob"
        private const val EP122_SMARTVEL = "inspiracion"
        private const val EP122_HELP_US = "sugerencias"
        private const val EP122_CHAT = "ibot"
        private const val EP122_ON_BUSINESS = "on business"
        private const val EP122_AIR_SHUTTLE = "puente aereo"
        private const val EP122_FAQ = "preguntas frecuentes"
        private const val EP122_VOUCHER = "bono iberia"
        private const val EP122_IBV = "iberia vacaciones"
    }

    /**
     * Each AnalyticsEvent subtype has its own branch, so a new subtype needs a new mapping here.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnEnterMoreScreen -> sendViewEvent()
            // The label here is a literal URL. The other labelled entries resolve theirs from
            // string resources.
            AnalyticsEvent.OnHotelsClicked -> sendAnalyticsLink(mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to EP122_HOTEL,
                AnalyticsParameters.EVENT_LABEL_EP123 to "https://www.booking.com/partnerships?aid=AFFILIATE_ID&label=apptravel-link-AFFILIATE_ID-click%E2%80%9D",
            ))
            // The URL is read through stringProvider each time the event fires, so the label
            // follows the current resource value.
            AnalyticsEvent.OnCarsClicked -> sendAnalyticsLink(mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to EP122_CAR,
                AnalyticsParameters.EVENT_LABEL_EP123 to stringProvider.getString(R.string.url_rent_a_car),
            ))

            AnalyticsEvent.OnBagOnBoardClicked -> sendAnalyticsLink(mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to EP122_BOB,
                AnalyticsParameters.EVENT_LABEL_EP123 to stringProvider.getString(R.string.url_bob),
            ))

            // Entries without a label send only three parameters: screen name, category and
            // action.
            AnalyticsEvent.OnSmartVelClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_SMARTVEL))
            AnalyticsEvent.OnHelpUsClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_HELP_US))
            AnalyticsEvent.OnChatBotClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_CHAT))
            AnalyticsEvent.OnBusinessClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_ON_BUSINESS))
            AnalyticsEvent.OnAirShuttleClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_AIR_SHUTTLE))
            AnalyticsEvent.OnFaqClicked -> sendAnalyticsLink(mapOf(
                AnalyticsParameters.EVENT_ACTION_EP122 to EP122_FAQ,
                AnalyticsParameters.EVENT_LABEL_EP123 to stringProvider.getString(R.string.link_frequent_questions),
            ))
            AnalyticsEvent.OnVoucherClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_VOUCHER))
            AnalyticsEvent.OnIBVClicked -> sendAnalyticsLink(mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to EP122_IBV))
        }
    }

    /**
     * No caller passes params, so view events always go out with an empty map. initFlow runs
     * before the view is sent, which keeps the flow set up ahead of the view event.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.initFlow(Analytics.FlowViews.MORE, true)
        analyticsManager.sendViewEvent("mas opciones", params)
    }

    /**
     * Map `+` lets extraParams replace a base key on a duplicate. For example, OnCarsClicked
     * yields SCREEN_NAME "mas opciones", CATEGORY "mas opciones", ACTION "coches" and LABEL set to
     * the resolved car URL.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        val params = mapOf(
            AnalyticsParameters.SCREEN_NAME_EP124 to "mas opciones",
            AnalyticsParameters.EVENT_CATEGORY_EP121 to "mas opciones",
        ) + extraParams
        analyticsManager.sendLinkEventWithOnlyTheseParams(params)
    }

    /**
     * Each event is a payload-free data object, so every case is a single shared instance with a
     * readable toString.
     */
    sealed interface AnalyticsEvent {
        data object OnEnterMoreScreen : AnalyticsEvent
        data object OnHotelsClicked : AnalyticsEvent
        data object OnCarsClicked : AnalyticsEvent
        data object OnBagOnBoardClicked : AnalyticsEvent
        data object OnSmartVelClicked : AnalyticsEvent
        data object OnHelpUsClicked : AnalyticsEvent
        data object OnChatBotClicked : AnalyticsEvent
        data object OnBusinessClicked : AnalyticsEvent
        data object OnAirShuttleClicked : AnalyticsEvent
        data object OnFaqClicked : AnalyticsEvent
        data object OnVoucherClicked : AnalyticsEvent
        data object OnIBVClicked : AnalyticsEvent
    }

}
