/*
 * Checks that each of the four route fields is set. Every Id lands in exactly one of two sets,
 * valid when its value is non-null. For example, with departure and date set, the valid set is
 * DEPARTURE and DATE, and the invalid set is ARRIVAL and COMPANY.
 */
package com.quanorex.flightStatus.route.logic

import com.quanorex.core.utils.ValidationResult
import com.quanorex.flightStatus.route.ui.RouteViewController
import javax.inject.Inject

class RouteValidator @Inject constructor() {
    /**
     * Fresh sets are built on each call, so one result never changes when the state is later
     * edited.
     */
    fun validate(presenterState: RoutePresenterState): ValidationResult<RouteViewController.Id> {
        val validItems = HashSet<RouteViewController.Id>()
        val invalidItems = HashSet<RouteViewController.Id>()

        if (presenterState.departure != null) {
            validItems.add(RouteViewController.Id.DEPARTURE)
        } else {
            invalidItems.add(RouteViewController.Id.DEPARTURE)
        }

        if (presenterState.arrival != null) {
            validItems.add(RouteViewController.Id.ARRIVAL)
        } else {
            invalidItems.add(RouteViewController.Id.ARRIVAL)
        }

        if (presenterState.company != null) {
            validItems.add(RouteViewController.Id.COMPANY)
        } else {
            invalidItems.add(RouteViewController.Id.COMPANY)
        }

        if (presenterState.date != null) {
            validItems.add(RouteViewController.Id.DATE)
        } else {
            invalidItems.add(RouteViewController.Id.DATE)
        }

        return ValidationResult(validItems, invalidItems)
    }
}
