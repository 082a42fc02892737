/*
 * Defines a flat, display-ready record of one check-in flight segment and a mapper that fills it
 * from CheckInInfoModel.CheckInSegmentModel. The mapper prefers marketing flight data over
 * operating data and formats dates and times as strings. It replaces most missing optional values
 * with empty strings.
 */
package com.quanorex.android.presentation.components.flight

import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.presentation.utils.DrawableUtils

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
 * Company code and number fall back independently, so they can come from different sources. With a
 * marketing code X, no marketing number and an operating number 12, the result is X12, and with
 * nothing present it is empty. The city name fields are filled with airport descriptions, and
 * showWallet keeps its default of false.
 */
fun fromSegmentToFlightModel(segment: CheckInInfoModel.CheckInSegmentModel) =
    FlightSegmentModel(
        segmentId = segment.id,
        flightNumber = "${segment.marketingFlightNumber?.company?.code ?: segment.operatingFlightNumber?.company?.code ?: ""}${segment.marketingFlightNumber?.number ?: segment.operatingFlightNumber?.number ?: ""}",
        date = segment.departure.date?.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            ?: "",
        carrierName = segment.marketingFlightNumber?.company?.description
            ?: segment.operatingFlightNumber?.company?.description ?: "",
        carrierIcon = DrawableUtils.getCarrierLogoFromString(
            segment.marketingFlightNumber?.company?.code ?: segment.operatingFlightNumber?.company?.code
        ),
        departureHour = segment.departure.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
            ?: "",
        arrivalHour = segment.arrival.date?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE) ?: "",
        departureAirportCode = segment.departure.airport.code,
        arrivalAirportCode = segment.arrival.airport.code,
        departureCityName = segment.departure.airport.description,
        arrivalCityName = segment.arrival.airport.description,
        terminal = segment.departure.terminal ?: "",
        gate = segment.departure.gate
    )
