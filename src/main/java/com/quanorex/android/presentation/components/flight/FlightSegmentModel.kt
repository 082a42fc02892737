package com.quanorex.android.presentation.components.flight

import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.presentation.utils.DrawableUtils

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

/**
 * Builds the display model from a check-in segment, preferring the marketing carrier over the
 * operating one. Code and number fall back separately, so code "IB" with number "3166" gives
 * "IB3166". Missing dates, terminal or airline become empty strings, while gate is passed through
 * unchanged.
 */
fun fromSegmentToFlightModel(segment: CheckInInfoModel.CheckInSegmentModel) =
    FlightSegmentModel(
        id = segment.id,
        flight = "${segment.marketingFlightNumber?.company?.code ?: segment.operatingFlightNumber?.company?.code}${segment.marketingFlightNumber?.number ?: segment.operatingFlightNumber?.number}",
        dateFlight = segment.departure.date?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            ?: "",
        airline = segment.marketingFlightNumber?.company?.description
            ?: segment.operatingFlightNumber?.company?.description ?: "",
        carrierLogo = DrawableUtils.getCarrierLogoFromString(
            segment.marketingFlightNumber?.company?.code ?: segment.operatingFlightNumber?.company?.code
        ),
        departureHours = segment.departure.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
            ?: "",
        arrivalHours = segment.arrival.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE) ?: "",
        departureCode = segment.departure.airport.code,
        arrivalCode = segment.arrival.airport.code,
        departureName = segment.departure.airport.description,
        arrivalName = segment.arrival.airport.description,
        terminal = segment.departure.terminal ?: "",
        gate = segment.departure.gate,
        isEnable = segment.isChecked
    )
