/*
 * Carries what a booking summary screen shows; every field except the fare list may be null, and
 * the fare screen reads only that list.
 */
package com.quanorex.booking.summary.logic.viewModels

import com.quanorex.booking.common.logic.BookingTripInfoViewModel

class BookingSummaryViewModel(
    val outboundSliceSummary: SliceSummaryViewModel?,
    val returnSliceSummary: SliceSummaryViewModel?,
    val outboundFareSummary: FareSummaryViewModel?,
    val returnFareSummary: FareSummaryViewModel?,
    val fares: List<FareSummaryViewModel>,
    val flightInfo: BookingTripInfoViewModel?
)
