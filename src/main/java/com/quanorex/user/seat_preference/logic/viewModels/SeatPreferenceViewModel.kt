/*
 * Holds the seat preference to show, or null when none matches.
 */
package com.quanorex.user.seat_preference.logic.viewModels

import com.quanorex.user.seat_preference.ui.SeatPreferenceActivity

data class SeatPreferenceViewModel(
    val selectedSeatPreference: SeatPreferenceActivity.SEATPREF?
)
