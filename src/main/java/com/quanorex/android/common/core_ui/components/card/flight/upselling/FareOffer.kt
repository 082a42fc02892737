/*
 * Pairs an offer's departure and arrival times and city codes with a FareTab and its CabinInfo
 * list; every field must be given.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import com.quanorex.android.common.core_ui.components.tabs.FareTab

data class FareOffer(
    val id: String,
    val departureTime: String,
    val departureCityCode: String,
    val arrivalTime: String,
    val arrivalCityCode: String,
    val fareTab: FareTab,
    val cabinList: List<CabinInfo>
)
