/*
 * Holds the display values for one boarding pass screen, mostly as text-field models, along with
 * the QR bytes and optional weather data.
 */
package com.quanorex.common.boardingpass.logic.viewmodel

import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * The generated equals and hashCode compare the qr ByteArray by array identity, not by content.
 * weatherHeader and weatherInfo may be null.
 */
data class BoardingPassViewModel(
  val companyIcon: Int,
  val flightNumber: TextFieldViewModel,
  val marketing: String,
  val date: TextFieldViewModel,
  val origin: TextFieldViewModel,
  val destination: TextFieldViewModel,
  val departureTime: String,
  val arrivalTime: String,
  val gate: TextFieldViewModel,
  val boardingTime: TextFieldViewModel,
  val closingTime: TextFieldViewModel,
  val freqFlyer: TextFieldViewModel,
  val group: TextFieldViewModel,
  val fare: TextFieldViewModel,
  val name: TextFieldViewModel,
  val seat: TextFieldViewModel,
  val boardingNumber: String,
  val hasFastTrack: Boolean,
  val hasVip: Boolean,
  val qr: ByteArray,
  val extraInfo: List<TextFieldViewModel>,
  val weatherHeader: String?,
  val weatherInfo: List<WeatherDayViewModel>?
)
