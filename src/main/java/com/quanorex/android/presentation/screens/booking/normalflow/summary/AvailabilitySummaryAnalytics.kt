/*
 * Turns summary-screen events into analytics calls: callers pass one AnalyticsEvent to
 * emitAnalyticEvent, which calls the matching analytics manager method, adding the avios count or
 * the cart manager's upselling items where needed.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import javax.inject.Inject

class AvailabilitySummaryAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface,
    private val cartManager: CartManager,
) {
    /**
     * Sealed, so the when in emitAnalyticEvent must cover every subtype; adding one needs a new
     * branch there.
     */
    sealed interface AnalyticsEvent {
        data object OnInit : AnalyticsEvent
        data class OnAviosGetting(val avios: Int) : AnalyticsEvent
        data object OnAddUpsellingToCart : AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInit -> {
                analyticsManager.sendViewEvent(
                    "resumen viaje",
                )
            }

            is AnalyticsEvent.OnAviosGetting -> {
                // The avios count is the only parameter sent, keyed by AVIOS_EP100.
                analyticsManager.sendLinkEvent(
                    parameters = mapOf(
                        AnalyticsParameters.AVIOS_EP100 to event.avios,
                    ),
                )
            }

            is AnalyticsEvent.OnAddUpsellingToCart -> {
                // Upselling items are read when the event is emitted, so whatever the cart manager
                // holds at that moment is reported.
                analyticsManager.sendAddToCartEvent(cartManager.getUpsellingItems())
            }
        }
    }
}
