/*
 * Carries a booking search as plain strings, with each date split into day, month and year parts
 * and each passenger count kept as text.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

data class BookingSearchParam(
    val originCode: String, val arrivalCode: String, val departureDay: String,
    val departureMonth: String, val departureYear: String,
    val arrivalDay: String, val arrivalMonth: String, val arrivalYear: String,
    val tripType: String, val adultCount: String, val childCount: String,
    val infantCount: String, val resident: String, val largeFamily: String,
)
