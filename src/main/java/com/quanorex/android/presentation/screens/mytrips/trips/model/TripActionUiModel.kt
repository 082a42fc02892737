/*
 * Pairs each trip action shown in the UI with a drawable icon and a string label.
 */
package com.quanorex.android.presentation.screens.mytrips.trips.model

import com.quanorex.android.common.common.R

/**
 * Both fields hold Android resource IDs, not literal images or text.
 */
enum class TripActionUiModel(val iconId: Int, val textId: Int) {
    CHECK_IN(R.drawable.ic_check_in, R.string.label_go_to_checkin),
    VIEW_DETAILS(R.drawable.ic_bookings, R.string.button_show_booking),
    SOLVE_ISSUES(R.drawable.ic_info, R.string.button_resolve),
    CONFIRM_BOOKING(R.drawable.ic_tick, R.string.button_OH_confirmation),
    INVOICE_REQUEST(R.drawable.ic_invoice, R.string.label_invoice_request)
}
