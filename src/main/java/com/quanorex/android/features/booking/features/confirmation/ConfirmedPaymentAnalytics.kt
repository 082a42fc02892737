/*
 * Turns payment-confirmation screen events into calls on the injected analytics manager. onEvent
 * branches on the sealed AnalyticsEvent: View sends one screen-view event, Survey sends a link
 * event and possibly Quantum events depending on whether a score is present, and ShareFlight sends
 * nothing. Both link events share the same category and action constants and differ only in their
 * label.
 */
package com.quanorex.android.features.booking.features.confirmation

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import javax.inject.Inject

class ConfirmedPaymentAnalytics @Inject constructor(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) {

    /**
     * Example: a score with 3 points sends a link event labelled "Rating 3", a rating Quantum
     * event with action "3", and then the add-note Quantum event because 3 is below 5. A score of
     * 5 or more skips the add-note event.
     */
    fun onEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ShareFlight -> Unit

            is AnalyticsEvent.Survey -> {
                // A null score sends a single link event with the fixed label below and no Quantum
                // events.
                if (event.score != null) {
                    ibAnalyticsManager.sendLinkEvent(
                        parameters = mapOf(
                            AnalyticsParameters.EVENT_CATEGORY_EP121 to ANALYTIC_EVENT_CATEGORY,
                            AnalyticsParameters.EVENT_ACTION_EP122 to ANALYTIC_EVENT_ACTION,
                            AnalyticsParameters.EVENT_LABEL_EP123 to "Rating ${event.score.points}"
                        )
                    )
                    // event.score is smart-cast to non-null here because the null check above is
                    // on a stable val.
                    ibAnalyticsManager.sendQuantumEvent(
                        id = QUANTUM_FLIGHTS_SURVEY_RATING_ID,
                        action = event.score.points.toString()
                    )
                    // Low ratings also trigger the "add note" event
                    if (event.score.points < QUANTUM_FLIGHTS_SURVEY_POOR_SCORE) {
                        ibAnalyticsManager.sendQuantumEvent(
                            id = QUANTUM_FLIGHTS_SURVEY_ADD_NOTE_ID,
                            action = ""
                        )
                    }
                } else {
                    ibAnalyticsManager.sendLinkEvent(
                        parameters = mapOf(
                            AnalyticsParameters.EVENT_CATEGORY_EP121 to ANALYTIC_EVENT_CATEGORY,
                            AnalyticsParameters.EVENT_ACTION_EP122 to ANALYTIC_EVENT_ACTION,
                            AnalyticsParameters.EVENT_LABEL_EP123 to "cerrar"
                        )
                    )
                }
            }

            is AnalyticsEvent.View -> {
                ibAnalyticsManager.sendViewEvent(
                    screenName = "confirmacion pago"
                )
            }
        }
    }

    sealed class AnalyticsEvent {
        data class Survey(val score: SurveySatisfactionPoint?) : AnalyticsEvent()
        data object View : AnalyticsEvent()
        data object ShareFlight : AnalyticsEvent()
    }

    companion object {
        private const val ANALYTIC_EVENT_CATEGORY = "CSAT_apps"
        private const val ANALYTIC_EVENT_ACTION = "CSAT-BKI-Android"
        private const val QUANTUM_FLIGHTS_SURVEY_RATING_ID = 753
        private const val QUANTUM_FLIGHTS_SURVEY_ADD_NOTE_ID = 758
        /**
         * The comparison is strict: exactly 5 points does not count as poor.
         */
        private const val QUANTUM_FLIGHTS_SURVEY_POOR_SCORE = 5
    }
}
