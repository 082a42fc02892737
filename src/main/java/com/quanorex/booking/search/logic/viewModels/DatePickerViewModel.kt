/*
 * Carries what a date picker screen needs: the current selection, the selectable departure and
 * return dates, the trip type, optional per-leg bounds and required overall date limits.
 */
package com.quanorex.booking.search.logic.viewModels

import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.TripType
import org.joda.time.LocalDate

class DatePickerViewModel(
    val dateSelection: DateSelection,
    val departureDates: List<LocalDate>,
    val returnDates: List<LocalDate>,
    val tripType: TripType,
    val maxDepartureDate: LocalDate?,
    val minDepartureDate: LocalDate?,
    val maxReturnDate: LocalDate?,
    val minReturnDate: LocalDate?,
    val maxDate: LocalDate,
    val minDate: LocalDate
) {
    /**
     * Starts false and can only be changed from inside this class.
     */
    var isFadeIn = false
        private set
}
