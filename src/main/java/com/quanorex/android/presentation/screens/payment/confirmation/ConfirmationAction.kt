/*
 * A sealed set of navigation and booking actions the confirmation screen can raise; only
 * ShowBooking carries data, a locator string.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

sealed class ConfirmationAction {

  data object GoHome : ConfirmationAction()

  data object GoBackToAncillaries : ConfirmationAction()

  data object GoTrips : ConfirmationAction()

  data class ShowBooking(val locator: String) : ConfirmationAction()

  data object NewSearch : ConfirmationAction()
  data object GoRegister : ConfirmationAction()
}
