/*
 * Returns the saved booking searches held by the presenter's completeBookingSearchCacheManager.
 */
package com.quanorex.common.search.logic

import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch

internal suspend fun fetchSavedBookings(
    presenter: TripSearchPresenter
): List<CompleteSavedBookingSearch> =
    presenter.completeBookingSearchCacheManager.getSavedBookings()
