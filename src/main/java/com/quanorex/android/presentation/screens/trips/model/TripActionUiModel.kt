/*
 * Lists the actions a trip card can offer. Each action pairs an icon drawable with a label string,
 * and the trip mapper chooses which of them an order gets.
 */
package com.quanorex.android.presentation.screens.trips.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quanorex.android.presentation.R

enum class TripActionUiModel(@param:DrawableRes val iconId: Int, @param:StringRes val textId: Int) {
    CHECK_IN(R.drawable.ic_check_in, R.string.label_go_to_checkin),
    VIEW_DETAILS(R.drawable.ic_bookings, R.string.button_show_booking),
    SOLVE_ISSUES(R.drawable.ic_info, R.string.button_resolve),
    CONFIRM_BOOKING(R.drawable.ic_tick, R.string.button_OH_confirmation),
    INVOICE_REQUEST(R.drawable.ic_invoice, R.string.label_invoice_request)
}
