/*
 * Carries the chosen trip type and outbound date, with a nullable return date.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

import java.time.LocalDate

data class SelectedDatesInfo(
    val tripType: TripTypeTab,
    val outboundDate: LocalDate,
    val returnDate: LocalDate?
)
