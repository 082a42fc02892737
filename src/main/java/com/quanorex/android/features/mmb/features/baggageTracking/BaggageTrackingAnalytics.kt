/*
 * Turns each baggage-tracking analytics event into one call on the injected analytics manager.
 * Events for a whole screen being shown go through sendViewEvent with only a screen-name constant.
 * Every other event goes through sendLinkEventWithOnlyTheseParams with a five-entry map: screen
 * name, the MMB flow value as process, a shared category, an action, and a label. The class keeps
 * no state of its own beyond the manager, so calls are independent and may come in any order.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

/**
 * Gets the manager by constructor injection, so tests can pass in a fake IBAnalyticsBaseInterface
 * and check the calls it receives.
 */
class BaggageTrackingAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * The when has no else branch and covers every AnalyticsEvent subtype. Because the subject is
     * sealed, adding a new event fails to compile until it gets a branch here.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            // Impression of the help entry on the info screen. It differs from OnHelpYouClick
            // below only in its action: ACTION_EP122_IMPRESS here, ACTION_EP122_CLICK there.
            AnalyticsEvent.OnHelpYouShow -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_IMPRESS,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_HELP_TRACKING
                    )
                )
            }
            AnalyticsEvent.OnHelpYouClick -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_HELP_TRACKING
                    )
                )
            }
            // The complete and incomplete incident branches share screen, category and action.
            // Only the label tells them apart: LABEL_EP123_COMPLETE_INCIDENCE versus
            // LABEL_EP123_INCOMPLETE_INCIDENCE.
            AnalyticsEvent.OnCompleteIncidentClick -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_COMPLETE_INCIDENCE
                    )
                )
            }
            AnalyticsEvent.OnInCompleteIncidentClick -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_INCOMPLETE_INCIDENCE
                    )
                )
            }
            // Impression counterpart of OnCompleteIncidentClick, with the same label and the
            // impress action.
            AnalyticsEvent.OnCompleteIncidentShow -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_IMPRESS,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_COMPLETE_INCIDENCE
                    )
                )
            }
            AnalyticsEvent.OnInCompleteIncidentShow -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_INFO_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_IMPRESS,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_INCOMPLETE_INCIDENCE
                    )
                )
            }
            // Screen views send only the screen name, with no category, action or label.
            // BAGGAGE_TRACKING_INFO_VIEW is also the screen name in all six link events above, so
            // renaming it changes both kinds of report.
            AnalyticsEvent.OnBaggageTrackingInfoScreenShow -> {
                ibAnalyticsManager.sendViewEvent(BAGGAGE_TRACKING_INFO_VIEW)
            }
            AnalyticsEvent.OnBaggageTrackingEmptyScreenShow -> {
                ibAnalyticsManager.sendViewEvent(BAGGAGE_TRACKING_EMPTY_VIEW)
            }
            // The banner is reported under an inline screen-name literal that is not among the
            // companion constants. Changing that name means editing both this branch and the click
            // branch below.
            AnalyticsEvent.OnBaggageTrackingAvailableShow -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_IMPRESS,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_BANNER_TRACKING
                    )
                )
            }
            // Click on the same banner, with the same literal screen name and the banner label.
            AnalyticsEvent.OnBaggageTrackingAvailableClick -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_BANNER_TRACKING
                    )
                )
            }
            // The help screen view and the open-issue click both use BAGGAGE_TRACKING_HELP_VIEW as
            // their screen name, so a rename affects both.
            AnalyticsEvent.OnBaggageTrackingHelpScreenShow -> {
                ibAnalyticsManager.sendViewEvent(BAGGAGE_TRACKING_HELP_VIEW)
            }
            AnalyticsEvent.OnBaggageTrackingHelpOpenIssueClick -> {
                ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to BAGGAGE_TRACKING_HELP_VIEW,
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB.value,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY_EP121,
                        AnalyticsParameters.EVENT_ACTION_EP122 to ACTION_EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to LABEL_EP123_OPEN_ISSUE
                    )
                )
            }
        }
    }

    /**
     * Twelve event objects. The three ending in ScreenShow map to sendViewEvent. The other four
     * ending in Show send the impress action, and the five ending in Click send the click action.
     * As data objects they have equality and readable toString, which helps when logging or
     * asserting on events.
     */
    sealed interface AnalyticsEvent {
        data object OnHelpYouShow : AnalyticsEvent
        data object OnHelpYouClick : AnalyticsEvent
        data object OnCompleteIncidentClick : AnalyticsEvent
        data object OnInCompleteIncidentClick : AnalyticsEvent
        data object OnCompleteIncidentShow : AnalyticsEvent
        data object OnInCompleteIncidentShow : AnalyticsEvent
        data object OnBaggageTrackingAvailableShow : AnalyticsEvent
        data object OnBaggageTrackingAvailableClick : AnalyticsEvent
        data object OnBaggageTrackingInfoScreenShow : AnalyticsEvent
        data object OnBaggageTrackingEmptyScreenShow : AnalyticsEvent
        data object OnBaggageTrackingHelpScreenShow : AnalyticsEvent
        data object OnBaggageTrackingHelpOpenIssueClick : AnalyticsEvent
    }

    /**
     * These constants are public and are the values sent to the analytics manager. Changing one
     * changes the reported data for every branch that uses it.
     */
    companion object {
        const val BAGGAGE_TRACKING_INFO_VIEW = "seguimiento equipaje"
        const val BAGGAGE_TRACKING_EMPTY_VIEW = "empty seguimiento equipaje"
        const val BAGGAGE_TRACKING_HELP_VIEW = "ayuda equipaje"
        /**
         * This one category is sent by every link event in this class, whatever screen it reports.
         */
        const val CATEGORY_EP121 = "estado equipaje"
        /**
         * Action value for every impression link event, that is, each non-screen Show event.
         */
        const val ACTION_EP122_IMPRESS = "impresion si"
        /**
         * Action value for all five Click events.
         */
        const val ACTION_EP122_CLICK = "clic"
        /**
         * The labels pick out the element acted on. Each one is paired with the action that tells
         * an impression from a click.
         */
        const val LABEL_EP123_HELP_TRACKING = "ayuda seguimiento"
        const val LABEL_EP123_COMPLETE_INCIDENCE = "inc completar form"
        const val LABEL_EP123_INCOMPLETE_INCIDENCE = "inc seguimiento"
        const val LABEL_EP123_BANNER_TRACKING = "banner seguimiento"
        const val LABEL_EP123_OPEN_ISSUE = "abrir incidencia"
    }
}
