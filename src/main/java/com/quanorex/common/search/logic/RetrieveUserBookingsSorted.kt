/*
 * Sorts complete saved booking searches by departure day, turns them into view models, drops
 * repeated locators and then refreshes the presenter's view.
 */
package com.quanorex.common.search.logic

import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.search.logic.util.UserBookingUtils
import com.quanorex.common.search.logic.viewmodel.UserBookingViewModel
import org.joda.time.ReadablePartial

internal class RetrieveUserBookingsSorted(
    private val presenter: TripSearchPresenter,
    private val result: List<CompleteSavedBookingSearch>
) {
    internal fun run() {
        // Ordered by departure day, bookings without a departure date go last
        presenter.presenterState.userBookings =
            UserBookingUtils
                .toUserBookingViewModelFromComplete(
                    result.toMutableList().sortedWith(
                        compareBy<CompleteSavedBookingSearch, ReadablePartial?>(nullsLast(naturalOrder())) {
                            // The key is only the local date, so two bookings on the same day
                            // compare equal and keep their input order, since sortedWith is
                            // stable; distinctBy later keeps the first view model it meets for
                            // each locator.
                            it.importOrder.departureDate?.toLocalDate()
                        }
                    ),
                    presenter.dateUtils
                )
                .distinctBy(
                    UserBookingViewModel::locator
                )
        // Called after userBookings is assigned, so the refresh sees the new list.
        presenter.updateView()
    }
}
