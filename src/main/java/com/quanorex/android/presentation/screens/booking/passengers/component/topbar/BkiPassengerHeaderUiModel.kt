/*
 * Header content: airport code pair, round-trip flag, and a partner-discount pair shown only when
 * non-null.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.topbar

data class BkiPassengerHeaderUiModel(
    val airportsCodes: Pair<String, String>,
    val isRoundTrip: Boolean = false,
    val partnerDiscount: Pair<Int, String>? = null,
)
