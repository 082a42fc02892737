/*
 * Holds the display data for one trip card: booking keys, route codes and names, arrival time,
 * icons, flown state, actions and loading flag.
 */
package com.quanorex.android.presentation.screens.mytrips.trips.model

import java.time.LocalDateTime

data class TripInfoUiModel(
    val highlightIcon: Int?,
    val locator: String,
    val surname: String,
    val date: String,
    val bookingName: String? = null,
    val passengerAbbreviationName: String? = null,
    val originCode: String,
    val originName: String,
    val arrivalCode: String,
    val arrivalName: String,
    val arrivalDateTime: LocalDateTime?,
    val flightTypeIcon: Int,
    val flown: Boolean,
    val availableActions: List<TripActionUiModel>,
    val loading: Boolean
) {
    /**
     * Prefers bookingName and falls back to passengerAbbreviationName only when it is null, so
     * both null yields null.
     */
    val personalizationName: String? get() = bookingName ?: passengerAbbreviationName
}
