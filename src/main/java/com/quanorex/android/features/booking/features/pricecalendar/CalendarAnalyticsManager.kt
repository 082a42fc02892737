/*
 * Sends the price calendar's analytics through the injected analytics manager: one link event per
 * interaction, plus a separate screen-view event. Every link event goes out under the screen name
 * "calendario i/v de precios" with category EP121_CALENDAR_SCREEN, and the action value tells the
 * events apart. Callers pick a CalendarLinkEvents value and pass it to sendCalendarLinkEvent. The
 * class keeps no state of its own.
 */
package com.quanorex.android.features.booking.features.pricecalendar

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import javax.inject.Inject

class CalendarAnalyticsManager @Inject constructor(
    private val analyticsManager: IBAnalyticsManagerInterface
) {

    /**
     * The when in sendCalendarLinkEvent has no else branch, so any value added here needs its own
     * branch there.
     */
    enum class CalendarLinkEvents { RESET_DATES, SELECT_DATES, SELECT_ONEWAY, SELECT_ROUND_TRIP, }

    fun sendCalendarLinkEvent(event: CalendarLinkEvents) {
        when (event) {
            // RESET_DATES and SELECT_DATES differ only in the action value, and both add the
            // round-trip label.
            CalendarLinkEvents.RESET_DATES ->
                analyticsManager.sendLinkEvent(
                    "calendario i/v de precios",
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121_CALENDAR_SCREEN,
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_RESET_DATES,
                        AnalyticsParameters.EVENT_LABEL_EP123 to EP123_ROUND_TRIP,
                    )
                )

            CalendarLinkEvents.SELECT_DATES ->
                analyticsManager.sendLinkEvent(
                    "calendario i/v de precios",
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121_CALENDAR_SCREEN,
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_SELECT_DATES,
                        AnalyticsParameters.EVENT_LABEL_EP123 to EP123_ROUND_TRIP,
                    )
                )

            // The trip-type events send only category and action, with no label key in the map.
            CalendarLinkEvents.SELECT_ONEWAY ->
                analyticsManager.sendLinkEvent(
                    "calendario i/v de precios",
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121_CALENDAR_SCREEN,
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_ONE_WAY,
                    )
                )

            CalendarLinkEvents.SELECT_ROUND_TRIP ->
                analyticsManager.sendLinkEvent(
                    "calendario i/v de precios",
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EP121_CALENDAR_SCREEN,
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_ROUND_TRIP,
                    )
                )
        }
    }

    /**
     * Reports the screen view under the same name as the link events, with no parameter map.
     */
    fun sendView() {
        analyticsManager.sendViewEvent("calendario i/v de precios")
    }

    /**
     * The prefix of each constant names the parameter it fills. EP122_ROUND_TRIP is an action
     * value, while EP123_ROUND_TRIP is a label value with different text.
     */
    companion object {
        const val EP121_CALENDAR_SCREEN = "calendario de precios"
        const val EP122_RESET_DATES = "restablecer fechas"
        const val EP122_SELECT_DATES = "seleccionar fechas"
        const val EP123_ROUND_TRIP = "ida y vuelta"
        const val EP122_ONE_WAY = "impresion ida"
        const val EP122_ROUND_TRIP = "impresion ida y vuelta"
    }
}
