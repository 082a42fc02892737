/*
 * Copies each trip, dropping its passenger abbreviation when abbreviations are hidden or the list
 * holds one trip.
 */
@file:JvmName("TripInfoUiModelKt")

package com.quanorex.android.presentation.screens.mytrips.trips.model

fun List<TripInfoUiModel>.mapPassengerAbbreviationName(showAbbreviation: Boolean): List<TripInfoUiModel> =
    map {
        it.copy(
            passengerAbbreviationName = if (size == 1 || !showAbbreviation) null else it.passengerAbbreviationName
        )
    }
