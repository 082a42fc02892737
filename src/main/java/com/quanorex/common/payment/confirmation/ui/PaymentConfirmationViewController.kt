/*
 * Callbacks the confirmation activity implements and hands to its presenter on attach. They render
 * the booking view model, prompt for a rating, export calendar events and navigate to trips,
 * check-in, booking start or home.
 */
package com.quanorex.common.payment.confirmation.ui

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.payment.confirmation.logic.viewModels.BookingConfirmationViewModel
import com.quanorex.common.viewModels.CalendarEvent
import com.quanorex.core.ui.base.BaseViewController

interface PaymentConfirmationViewController : BaseViewController {
    fun initTimerForRateDialog()

    fun showAppRatingDialog()

    fun addEventsToCalendar(calendarEvent: List<CalendarEvent>)

    fun navigateToMyBooking(locatorAndSurname: LocatorAndSurname)

    /**
     * The locator may be null here, unlike navigateToMyBooking.
     */
    fun navigateToCheckin(locatorAndSurname: LocatorAndSurname?)

    fun navigateToBookingStart()

    override fun navigateToHome()

    fun update(bookingConfirmationViewModel: BookingConfirmationViewModel)
}
