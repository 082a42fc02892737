/*
 * Presenter for the booking summary: on attach it builds a summary view model from its options and
 * the fare, availability and selected outbound data in the shared booking state, pushes it to the
 * view, and records a screen view in analytics. hasRequiredState gates this on the booking state
 * holding at least a fare or an availability response.
 */
package com.quanorex.booking.summary.logic

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.summary.logic.viewModels.builders.BookingSummaryViewModelBuilder
import com.quanorex.booking.summary.ui.BookingSummaryViewController.SummaryType
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.core.analytics.IBAnalyticsManager
import javax.inject.Inject

class BookingSummaryPresenter @Inject
constructor(private val bookingState: BookingState, private val bookingSummaryViewModelBuilder: BookingSummaryViewModelBuilder, private val IBAnalyticsManager: IBAnalyticsManager) : BaseSummaryPresenter() {


    override fun afterAttach(element: BookingSummaryOptions) {
        val sliceType: SliceType = bookingState.sliceType
        val viewModel = bookingSummaryViewModelBuilder.build(element,
                sliceType,
                bookingState.getFareResponse(),
                bookingState.getAvailabilityResponse(),
                bookingState.getOutboundSelectedAvailability())
        // With no view attached the update is skipped, but the analytics event below is still
        // sent.
        getView()?.update(viewModel)
        sendEventToAnalytics()
    }

    private fun sendEventToAnalytics() {
        // Reads the summaryType of the stored element, so the event depends on the options this
        // presenter was attached with.
        val summaryType = element?.summaryType
        when (summaryType) {
            SummaryType.OUTBOUND -> {
                IBAnalyticsManager.sendBookingView("detalle vuelo")
            }
            SummaryType.RETURN -> {
                IBAnalyticsManager.sendBookingView("detalle vuelo")
            }
            // Only the fares-only summary reports a different screen name; every other type
            // reports the same one.
            SummaryType.ONLY_FARES -> {
                IBAnalyticsManager.sendBookingView("informacion cabina")
            }
            SummaryType.ALL -> {
                IBAnalyticsManager.sendBookingView("detalle vuelo")
            }
            SummaryType.SELECTED_OUTBOUND -> {
                IBAnalyticsManager.sendBookingView("detalle vuelo")
            }
            SummaryType.SLICE_DETAIL -> {
                IBAnalyticsManager.sendBookingView("detalle vuelo")
            }
            null -> TODO()
        }
    }

    // The element argument is not consulted; the check passes when either response is present, so
    // the builder may receive one of them as null.
    override fun hasRequiredState(element: BookingSummaryOptions): Boolean {
        return (bookingState.getFareResponse() != null || bookingState.getAvailabilityResponse() != null)
    }
}
