package com.quanorex.booking.search.logic

import com.quanorex.android.R
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError

/**
 * Turns a failed search into an alert on the view, then refreshes the screen through updateView.
 */
fun BookingSearchPresenter.showRedemptionError(error: IberiaError) {
    // A successful response with an empty body means no availability was found; every other error
    // is shown as a parsing error.
    val message = if (error is IberiaCoreError.SuccessfulEmptyBody) {
        localizationUtils.get(R.string.label_alert_availability_not_found)
    } else {
        localizationUtils.get(R.string.alert_message_parsing_error)
    }

    // With no attached view no alert appears, but updateView still runs.
    view?.showError(message)

    updateView()
}
