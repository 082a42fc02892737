/*
 * Pairs one flight's departure and arrival times and city codes with a fare tab and its CabinInfo
 * options.
 */
package com.quanorex.android.presentation.components.upselling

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
