/*
 * Turns each walkthrough AnalyticsEvent into one sendLinkEvent call on the injected analytics
 * manager. Every call carries the shared walkthrough category and an action string. Exit, Next and
 * Back get their screen name from a page-number lookup, while the modal and explanation events use
 * fixed screen names. Because the when runs over a sealed interface, the compiler requires a
 * branch for every subtype, so a new event type must be handled here.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

class WaitingListWalkThroughAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    /**
     * Each call sends exactly one event and nothing is buffered, so calling it twice for the same
     * action reports it twice.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.Exit -> {
                // SCREEN_NAME_1 is keyed by page numbers 1 to 3, so a 0-based index or any other
                // number makes the lookup give null as screenName. Next and Back below use the
                // same lookup.
                analyticsManager.sendLinkEvent(
                    screenName = SCREEN_NAME_1[event.pageNumber],
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EXIT
                    )
                )
            }
            is AnalyticsEvent.Next -> {
                analyticsManager.sendLinkEvent(
                    screenName = SCREEN_NAME_1[event.pageNumber],
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_NEXT
                    )
                )
            }
            is AnalyticsEvent.Back -> {
                analyticsManager.sendLinkEvent(
                    screenName = SCREEN_NAME_1[event.pageNumber],
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_BACK
                    )
                )
            }
            // ShowModal and OnExplanation both report under the fixed screen "tarjeta embarque"
            // and differ only in their action string.
            AnalyticsEvent.ShowModal -> {
                analyticsManager.sendLinkEvent(
                    screenName = "tarjeta embarque",
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_IMPRESS
                    )
                )
            }
            // This branch reuses ACTION_NEXT, so only its screen name tells it apart from a page
            // Next.
            AnalyticsEvent.OnContinueModal -> {
                analyticsManager.sendLinkEvent(
                    screenName = "waiting list modal",
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_NEXT
                    )
                )
            }
            AnalyticsEvent.OnExplanation -> {
                analyticsManager.sendLinkEvent(
                    screenName = "tarjeta embarque",
                    extraParams = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to EVENT_CATEGORY,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_TELL_YOU
                    )
                )
            }
        }
    }

    companion object {
        const val EVENT_CATEGORY = "sby walkthrough"
        const val SCREEN_NAME_SHOW_MODAL = "waiting list modal"
        const val ACTION_EXIT = "salir"
        const val ACTION_NEXT = "continuar"
        const val ACTION_TELL_YOU = "telocontamos"
        const val ACTION_IMPRESS = "impresion si"
        const val ACTION_BACK = "anterior"
        /**
         * Keys start at 1, so pageNumber 2 reports as "walkthrough 2"; a walkthrough with a fourth
         * page needs a new entry here.
         */
        val SCREEN_NAME_1 = hashMapOf(
            1 to "walkthrough 1",
            2 to "walkthrough 2",
            3 to "walkthrough 3"
        )
    }
}
