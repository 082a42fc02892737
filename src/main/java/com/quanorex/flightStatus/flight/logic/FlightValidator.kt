/*
 * Checks company, flight number and date independently and puts each field id into either the
 * valid or the invalid set. No rule depends on another field, so one failing field never hides an
 * error on another.
 */
package com.quanorex.flightStatus.flight.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.flightStatus.flight.ui.FlightViewController
import javax.inject.Inject

class FlightValidator @Inject constructor() {

    fun validate(presenterState: FlightPresenterState): ValidationResult<FlightViewController.Id> {

        val valid = mutableSetOf<FlightViewController.Id>()
        val invalid = mutableSetOf<FlightViewController.Id>()

        // Only null is rejected, so an empty company string still counts as valid.
        val company = presenterState.company
        if (company != null) {
            valid.add(FlightViewController.Id.COMPANY)
        } else {
            invalid.add(FlightViewController.Id.COMPANY)
        }

        val flightNumber = presenterState.flightNumber
        // The flight number must have one to six characters and be accepted by
        // StringUtils.isNumber. For example, "3166" passes, while "" and "1234567" fail on length.
        if (flightNumber != null &&
                flightNumber.isNotEmpty() &&
                flightNumber.length <= 6 &&
                StringUtils.isNumber(presenterState.flightNumber ?: "")) {
            valid.add(FlightViewController.Id.FLIGHT_NUMBER)
        } else {
            invalid.add(FlightViewController.Id.FLIGHT_NUMBER)
        }

        val date = presenterState.date
        // Any non-null date passes, whether past or future.
        if (date != null) {
            valid.add(FlightViewController.Id.DATE)
        } else {
            invalid.add(FlightViewController.Id.DATE)
        }

        return ValidationResult(valid, invalid)
    }
}
