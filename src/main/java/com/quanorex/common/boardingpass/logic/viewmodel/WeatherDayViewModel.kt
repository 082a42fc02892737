/*
 * Holds one forecast day's icon resource, display date and temperature text.
 */
package com.quanorex.common.boardingpass.logic.viewmodel

data class WeatherDayViewModel(
    val icon: Int,
    val date: String,
    val temperature: String
)
