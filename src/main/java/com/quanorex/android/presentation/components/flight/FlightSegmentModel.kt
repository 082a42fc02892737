package com.quanorex.android.presentation.components.flight

/**
 * Every display field is a preformatted string. showWallet stays false unless a caller sets it.
 */
data class FlightSegmentModel(
  val segmentId: String,
  val flightNumber: String,
  val date: String,
  val carrierName: String,
  val carrierIcon: Int,
  val departureHour: String,
  val arrivalHour: String,
  val departureAirportCode: String,
  val arrivalAirportCode: String,
  val departureCityName: String,
  val arrivalCityName: String,
  val terminal: String,
  val gate: String,
  val showWallet: Boolean = false
)
