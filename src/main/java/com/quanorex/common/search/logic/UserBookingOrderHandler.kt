/*
 * Handles a retrieved order by saving it to the cache with the booking's locator and surname. It
 * then reloads every saved booking on the IO dispatcher. Back on the main thread it clears
 * loading, replaces the user bookings and refreshes the view.
 */
package com.quanorex.common.search.logic

import com.quanorex.checkin.models.UserBooking
import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.search.logic.util.UserBookingUtils
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class UserBookingOrderHandler(
    private val presenter: TripSearchPresenter,
    private val userBooking: UserBooking
) : (RetrieveOrderResponse) -> Unit {

    override fun invoke(response: RetrieveOrderResponse) {
        presenter.completeBookingSearchCacheManager.save(
            CompleteSavedBookingSearch(
                userBooking.locator,
                userBooking.surname,
                response,
                false
            )
        )
        // Starts in a new MainScope on Dispatchers.IO; the save call above has already returned
        // before this read begins.
        MainScope().launch (Dispatchers.IO) {
            val messagesDeferred = async {
                presenter.completeBookingSearchCacheManager.getSavedBookings()
            }

            val mes = messagesDeferred.await()
            withContext(Dispatchers.Main) {
                presenter.presenterState.isLoading = false
                // Takes the cache order as it is; unlike RetrieveUserBookingsSorted, this path
                // neither sorts the list nor removes repeated locators.
                presenter.presenterState.userBookings =
                    UserBookingUtils.toUserBookingViewModelFromComplete(mes, presenter.dateUtils)
                presenter.updateView()
            }
        }
    }
}
