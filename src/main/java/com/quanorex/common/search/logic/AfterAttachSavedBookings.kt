/*
 * Suspending callable that returns the saved bookings read from the presenter's cache manager.
 */
package com.quanorex.common.search.logic

internal class AfterAttachSavedBookings(
    private val presenter: TripSearchPresenter
) {
    internal suspend operator fun invoke() =
        presenter.completeBookingSearchCacheManager.getSavedBookings()
}
