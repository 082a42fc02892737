/*
 * Checks that a booking search state is complete before searching. It reports the first missing
 * field as a localized alert message.
 */
package com.quanorex.booking.search.logic.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import com.quanorex.core.models.Validation
import javax.inject.Inject

class BookingSearchValidator @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {

    /**
     * The checks run in a fixed order and stop at the first missing field. For example, cities set
     * with no departure date reports the departure date message even if the return date is also
     * missing. The return date is required only when the trip is not one-way.
     */
    fun isValid(presenterState: BookingSearchPresenterState): Validation {
        return when {
            presenterState.departureCity == null ->
                Validation(false, localizationUtils.get(R.string.alert_message_departure_city_not_selected))
            presenterState.arrivalCity == null ->
                Validation(false, localizationUtils.get(R.string.alert_message_arrival_city_not_selected))
            presenterState.departureDate == null ->
                Validation(false, localizationUtils.get(R.string.alert_message_departure_date_not_selected))
            presenterState.isOneWay() || presenterState.returnDate != null ->
                Validation(true, null)
            else ->
                Validation(false, localizationUtils.get(R.string.alert_message_return_date_not_selected))
        }
    }

}
