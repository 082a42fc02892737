/*
 * Holds one passenger's name and nullable point counts per category, as filled by the section
 * mapper.
 */
package com.quanorex.android.presentation.screens.shared.avios

data class AviosForPassengerUiModel(
    val passengerName: String,
    val elitePoints: Int?,
    val farePoints: Int?,
    val baggagePoints: Int?,
    val specialBaggagePoints: Int?,
    val priorityPoints: Int?,
    val seatPoints: Int?,
)
