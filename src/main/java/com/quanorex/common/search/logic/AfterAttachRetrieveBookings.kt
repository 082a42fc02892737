/*
 * Hands a list of complete saved booking searches to the presenter's retrieveUserBookings when run
 * is called.
 */
package com.quanorex.common.search.logic

import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch

internal class AfterAttachRetrieveBookings(
    private val presenter: TripSearchPresenter,
    private val result: List<CompleteSavedBookingSearch>
) {
    internal fun run() {
        presenter.retrieveUserBookings(result)
    }
}
