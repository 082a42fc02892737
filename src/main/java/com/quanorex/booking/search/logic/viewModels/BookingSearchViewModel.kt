/*
 * Holds a snapshot of the booking search form for display: the chosen cities, trip type, dates,
 * passengers, cabin, discount fields, recent searches and currency. Each form entry is wrapped in
 * a field view model, and as a data class it is compared and copied by value.
 */
package com.quanorex.booking.search.logic.viewModels

import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel

/**
 * residentTypeField and largeFamilyDiscountField may be null, unlike the other field wrappers, and
 * departureCity and arrivalCity may also be null.
 */
data class BookingSearchViewModel(
    val departureCity: City?,
    val arrivalCity: City?,
    val tripType: FieldViewModel<TripType>,
    val departureDate: FieldViewModel<out Any?>,
    val returnDate: FieldViewModel<out Any?>,
    val departureDayOfWeek: FieldViewModel<out Any?>,
    val returnDayOfWeek: FieldViewModel<out Any?>,
    val passengers: List<SelectedPassengerViewModel>,
    val passengersLabel: FieldViewModel<out Any?>,
    val passengersNumberLabel: FieldViewModel<out Any?>,
    val preferredCabin: String?,
    val residentTypeField: FieldViewModel<out Any?>?,
    val airShuttleCheckboxField: CheckboxFieldViewModel,
    val largeFamilyDiscountField: FieldViewModel<out Any?>?,
    val isReturnDateEnabled: Boolean,
    val recentSearches: List<RecentSearchViewModel>,
    val selectedCurrencySymbol: String,
    val useAvios: Boolean
)
