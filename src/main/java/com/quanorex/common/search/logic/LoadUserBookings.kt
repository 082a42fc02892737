/*
 * Fetches saved booking searches, then applies them to the presenter on the main dispatcher.
 */
package com.quanorex.common.search.logic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadUserBookings(presenter: TripSearchPresenter) {
    // The immediate await suspends here until the fetch finishes.
    val bookings = async {
        fetchSavedBookings(presenter)
    }.await()
    withContext(Dispatchers.Main) {
        updateUserBookings(presenter, bookings)
    }
}
