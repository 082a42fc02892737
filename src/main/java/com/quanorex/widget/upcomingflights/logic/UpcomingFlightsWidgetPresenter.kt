/*
 * Reads saved bookings from the booking search cache and turns them into data for the upcoming
 * flights widget. Both methods block the calling thread until the suspend cache read finishes. One
 * method only checks whether any booking exists. The other maps each booking's import order into a
 * WidgetBooking card.
 */
package com.quanorex.widget.upcomingflights.logic

import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinCity
import com.quanorex.checkin.models.Destination
import com.quanorex.checkin.models.WidgetBooking
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.widget.core.BaseWidgetPresenter
import com.quanorex.widget.upcomingflights.ui.UpcomingFlightsWidgetViewController

import kotlinx.coroutines.runBlocking

class UpcomingFlightsWidgetPresenter : BaseWidgetPresenter<UpcomingFlightsWidgetViewController>() {

    /**
     * Returns true only when the cache holds at least one saved booking; an empty list gives
     * false.
     */
    fun hasUpcomingFlights(completeBookingSearchCacheManager: CompleteBookingSearchCacheManager): Boolean {
        val bookings = runBlocking {
            completeBookingSearchCacheManager.getSavedBookings()
        }
        return bookings.isNotEmpty()
    }

    //Get the different flights presentation to print them later
    fun getWidgetData(completeBookingSearchCacheManager: CompleteBookingSearchCacheManager): UpcomingFlightsWidgetViewModel {
        // runBlocking lets a non-suspending caller, such as a widget update, wait for the cached
        // bookings.
        val bookings = runBlocking {
            completeBookingSearchCacheManager.getSavedBookings()
        }
        // Each saved booking becomes one card, in the same order. flightNumber is always null, and
        // a null departureDate stays null.
        val cards = bookings.map {
            // Null airport codes and names become empty strings through orEmpty, while the city
            // name and code fields are passed on unchanged and may be null.
            return@map WidgetBooking(
                locator = it.locator,
                surname = it.surname,
                departureDate = it.importOrder.departureDate?.toString(),
                flightNumber = null,
                departure = Destination(
                    CheckinAirport(it.importOrder.departureCode.orEmpty(), it.importOrder.departureAirportName.orEmpty(), ""),
                    CheckinCity(it.importOrder.departureCity, it.importOrder.departureCode)
                ),
                arrival = Destination(
                    CheckinAirport(it.importOrder.arrivalCode.orEmpty(), it.importOrder.arrivalAirportName.orEmpty(), ""),
                    CheckinCity(it.importOrder.arrivalCity, it.importOrder.arrivalCityCode)
                ),
                isOnHold = it.importOrder.isOnHold
            )
        }
        return UpcomingFlightsWidgetViewModel(cards)
    }
}
