/*
 * Carries the data a booking confirmation shows; onHoldInfo defaults to empty, so callers may omit
 * it.
 */
package com.quanorex.common.payment.confirmation.logic.viewModels

class BookingConfirmationViewModel(
    val locator: String,
    val email: String,
    val passengerResidentConfirmationStatuses: List<PassengerResidentConfirmationStatusViewModel>,
    val isLargeFamily: Boolean,
    val insuranceNumber: String?,
    val onHoldInfo: String = ""
)
