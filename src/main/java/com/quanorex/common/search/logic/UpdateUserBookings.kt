/*
 * Replaces the presenter's stored user bookings with view models built from the given saved
 * searches, then refreshes the view.
 */
package com.quanorex.common.search.logic

import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.search.logic.util.UserBookingUtils
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

internal fun updateUserBookings(
    presenter: TripSearchPresenter,
    result: List<CompleteSavedBookingSearch>
) {
    // distinctBy keeps the first view model for each locator, in the order the converted list has.
    with(presenter) {
        // Sorted by departure day, bookings without a date last; one entry per locator.
        presenterState.userBookings = (
            UserBookingUtils.toUserBookingViewModelFromComplete(
                result.toMutableList().sortedWith(
                    compareBy(nullsLast(naturalOrder())) { it.importOrder.departureDate?.toLocalDate() }
                ),
                presenter.dateUtils
            ).distinctBy { it.locator }
        )
        // Runs after the assignment, so the refresh sees the new bookings list.
        updateView()
    }
}
