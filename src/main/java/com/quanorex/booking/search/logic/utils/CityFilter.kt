package com.quanorex.booking.search.logic.utils

import com.quanorex.booking.search.logic.entities.City
import javax.inject.Inject

class CityFilter @Inject constructor() {

    /**
     * The city with the given IATA code, or null when the list has none.
     */
    fun filterCityByCode(cities: List<City>, code: String): City? = cities.find { it.code == code }
}
