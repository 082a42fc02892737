/*
 * Maps the two summary events to analytics calls: init sends a fixed-name view event with no
 * parameters, while continue sends a link event carrying the user's avios value, and nothing when
 * the user is null.
 */
package com.quanorex.android.features.booking.features.booking.summary

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.domain.common.entities.user.User
import javax.inject.Inject

class SummaryItineraryAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data class OnContinue(val user: User?) : AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> sendViewEvent()
            is AnalyticsEvent.OnContinue -> {
                event.user?.run {
                    // The value is sent via toString, so avios of 1200 goes out as "1200".
                    val aviosEarned = avios
                    sendAnalyticsLink(
                        mapOf(
                            AnalyticsParameters.AVIOS_EP100 to aviosEarned.toString(),
                        ),
                    )
                }
            }
        }
    }

    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        analyticsManager.sendViewEvent(
            "resumen viaje",
            params,
        )
    }

    /**
     * Only the given parameters are sent, so the continue event carries just its single avios
     * entry.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(extraParams)
    }
}
