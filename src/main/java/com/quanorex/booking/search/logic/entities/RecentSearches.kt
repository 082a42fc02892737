/*
 * Keeps booking searches most recent first and gives the distinct departure or arrival cities,
 * leaving out a given city when it is not null.
 */
package com.quanorex.booking.search.logic.entities

import com.quanorex.core.utils.Lists

data class RecentSearches(
    var searches: MutableList<BookingSearch> = mutableListOf()
) {
    // Keeps at most five searches, the most recent first
    fun add(bookingSearch: BookingSearch): Boolean {
        // A search already stored is removed first, so it moves to the front rather than appearing
        // twice.
        if (searches.indexOf(bookingSearch) != -1) searches.remove(bookingSearch)
        // With five held, the oldest is dropped; a moved duplicate leaves four, so nothing is
        // dropped.
        if (searches.size >= 5) searches.removeAt(searches.size - 1)
        val newList = mutableListOf<BookingSearch>()
        newList.add(bookingSearch)
        newList.addAll(searches)
        searches = newList
        return true
    }

    /**
     * Each lookup asserts that every stored search has that city set, so a null one throws.
     */
    fun getUniqueDepartureCities(departureCity: City?): Collection<City> =
        if (departureCity == null) Lists.mapUnique(searches) { it.departureCity!! }
        else Lists.filter(Lists.mapUnique(searches) { it.departureCity!! }) { it != departureCity }

    fun getUniqueArrivalCities(arrivalCity: City?): Collection<City> =
        if (arrivalCity == null) Lists.mapUnique(searches) { it.arrivalCity!! }
        else Lists.filter(Lists.mapUnique(searches) { it.arrivalCity!! }) { it != arrivalCity }
}
