/*
 * Carries one segment's departure and arrival details, optional cabin selection and fare offers as
 * an immutable value.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import com.quanorex.android.presentation.components.upselling.FareOffer

/**
 * Both cabin selection fields default to null when omitted.
 */
data class UpsellingSegment(
    val id: String,
    val departureTime: String,
    val departureCityCode: String,
    val arrivalTime: String,
    val arrivalCityCode: String,
    val plusDays: Int,
    val selectedCabin: String? = null,
    val selectedCabinFare: String? = null,
    val fareOffers: List<FareOffer>
)
