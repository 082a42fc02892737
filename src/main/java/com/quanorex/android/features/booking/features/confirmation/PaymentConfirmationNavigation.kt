/*
 * Destinations the payment confirmation screen can request: the trips list, search, or a web page
 * at a given URL.
 */
package com.quanorex.android.features.booking.features.confirmation

sealed interface PaymentConfirmationNavigation {
    data object NavigateToTrips : PaymentConfirmationNavigation
    data object NavigateToSearch : PaymentConfirmationNavigation
    data class NavigateToWeb(val url: String) : PaymentConfirmationNavigation
}
