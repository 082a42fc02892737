/*
 * Holds one flight's detail values as an immutable data class: times, dates, gates and status are
 * ready-made strings, while icons, colors and backgrounds are Android resource ids marked by
 * @DrawableRes or @ColorRes.
 */
package com.quanorex.flightStatus.detail.logic.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Only delayedBy and the two diverted fields are nullable, and the diverted ones default to null,
 * so callers may omit them; copy() changes single fields.
 */
data class DetailViewModel(
    val isReservation : Boolean,
    val isCanceled : Boolean,
    @DrawableRes val companyIcon: Int,
    val flightNumber: String,
    val favoriteActivated: Boolean,
    val lastUpdated: String,
    val status: String,
    @ColorRes val statusColor: Int,
    @DrawableRes val statusBackground: Int,
    val delayedBy: String?,
    val departureAirportCode: String,
    val departureAirportName: String,
    val departurePlannedTime: String,
    val arrivalAirportCode: String,
    val arrivalAirportName: String,
    val arrivalPlannedTime: String,
    val departureLastTime: String,
    @ColorRes val departureLastTimeColor: Int,
    val departureDate: String,
    val arrivalLastTime: String,
    @ColorRes val arrivalLastTimeColor: Int,
    val arrivalDate: String,
    val departureTerminal : String,
    val departureGate : String,
    val arrivalTerminal : String,
    val arrivalGate : String,
    val arrivalBaggageBelt : String,
    @DrawableRes val sharedCompanyIcon: Int,
    val sharedFlightNumber: String,
    val divertedAirportCode: String? = null,
    val divertedAirportName: String? = null
)
