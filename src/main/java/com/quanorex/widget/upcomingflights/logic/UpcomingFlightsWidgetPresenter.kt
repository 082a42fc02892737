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

    fun hasUpcomingFlights(completeBookingSearchCacheManager: CompleteBookingSearchCacheManager): Boolean {
        // runBlocking blocks the calling thread until the saved bookings are loaded. An empty list
        // means no upcoming flights.
        val bookings = runBlocking {
            completeBookingSearchCacheManager.getSavedBookings()
        }
        return bookings.isNotEmpty()
    }

    //Get the different flights presentation to print them later
    fun getWidgetData(completeBookingSearchCacheManager: CompleteBookingSearchCacheManager): UpcomingFlightsWidgetViewModel {
        // Loads the bookings separately from hasUpcomingFlights, so the two calls can see
        // different results.
        val bookings = runBlocking {
            completeBookingSearchCacheManager.getSavedBookings()
        }
        // Each saved booking becomes one card, in the same order. arrivalTime is always null, and
        // a null departureDate stays null.
        val cards = bookings.map {
            return@map WidgetBooking(
                locator = it.locator,
                lastName = it.surname,
                departureDate = it.importOrder.departureDate?.toString(),
                arrivalTime = null,
                departure = Destination(
                    CheckinAirport(it.importOrder.departureCode, it.importOrder.departureAirportName, ""),
                    CheckinCity(it.importOrder.departureCity, it.importOrder.departureCode)
                ),
                arrival = Destination(
                    CheckinAirport(it.importOrder.arrivalCode, it.importOrder.arrivalAirportName, ""),
                    CheckinCity(it.importOrder.arrivalCity, it.importOrder.arrivalCityCode)
                ),
                isHoldBooking = it.importOrder.isOnHold
            )
        }
        return UpcomingFlightsWidgetViewModel(cards)
    }
}
