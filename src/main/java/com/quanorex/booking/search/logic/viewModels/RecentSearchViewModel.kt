/*
 * Carries one past search as display-ready values for both cities, the dates and the passenger
 * count.
 */
package com.quanorex.booking.search.logic.viewModels

import com.quanorex.booking.search.logic.entities.TripType

/**
 * returnDateLabel is the only nullable field; numberOfPassengers is already text, not a number.
 */
class RecentSearchViewModel(val tripType: TripType,
                            val departureCityCode: String,
                            val departureCityDescription: String,
                            val arrivalCityCode: String,
                            val arrivalCityDescription: String,
                            val departureDateLabel: String,
                            val returnDateLabel: String?,
                            val numberOfPassengers: String)
