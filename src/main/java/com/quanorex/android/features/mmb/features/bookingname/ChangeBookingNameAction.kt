/*
 * Sealed set of user intents for the booking-name screen: going back, editing the field text,
 * saving, or deleting.
 */
package com.quanorex.android.features.mmb.features.bookingname

sealed class ChangeBookingNameAction {
    data object GoBack : ChangeBookingNameAction()

    data class UpdateField(val value: String) : ChangeBookingNameAction()
    data object Update : ChangeBookingNameAction()

    data object Delete : ChangeBookingNameAction()
}
