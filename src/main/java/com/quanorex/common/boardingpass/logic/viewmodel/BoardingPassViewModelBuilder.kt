/*
 * Turns a WalletBoardingPass into a BoardingPassViewModel of display-ready fields. build is the
 * entry point. It calls the private helpers for the departure hint, the seat, the extra-info list
 * and the weather rows, and it uses the injected localization, date and encoding utilities
 * throughout. Each labelled field is made with TextFieldViewModelBuilder, which pairs a localized
 * hint with a value. Missing data mostly falls back to an empty string or "--". The builder keeps
 * no state between calls beyond the three injected utilities, so one instance can build any number
 * of passes.
 */
package com.quanorex.common.boardingpass.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.boardingPasses.WeatherDay
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils

import java.util.Locale

import javax.inject.Inject

/**
 * Built by dependency injection, and the three utilities are its only collaborators.
 */
class BoardingPassViewModelBuilder @Inject constructor(
        val localizationUtils: LocalizationUtils,
        val dateUtils: DateUtils,
        val encodingUtils: EncodingUtils
) {

    /**
     * Each argument is computed on its own from the pass, so the order of the named arguments does
     * not matter. The company logo is looked up with an empty code when the flight number or
     * company is missing. The gate shows "--" when there is no boarding info. The frequent flyer
     * value has two lines, the flyer's text and then the top tier; a null tier leaves the second
     * line empty. A boarding number of 12 becomes "BN 12", and a null one becomes "". The QR value
     * comes from decoding the barcode's Base64 text. The weather header and weather rows are null
     * when the pass has no forecast.
     */
    fun build(boardingPass: WalletBoardingPass): BoardingPassViewModel {
        return BoardingPassViewModel(
            companyIcon = CompanyLogoMapper.getLogoForCompany(boardingPass.flightNumber?.company?.code ?: ""),
            flightNumber = TextFieldViewModelBuilder(id = "flightNumber")
                .setHint(localizationUtils.get(R.string.label_flight))
                .setValue(boardingPass.flightNumber?.toString() ?: "")
                .build(),
            marketing = boardingPass.flightNumber?.marketing ?: "",
            date = TextFieldViewModelBuilder(id = "date")
                .setHint(localizationUtils.get(R.string.label_date))
                .setValue(dateUtils.getLocalizedUserFriendlyDate(boardingPass.departure.date))
                .build(),
            origin = TextFieldViewModelBuilder(id = "origin")
                .setHint(getDepartureWithTerminal(boardingPass.departure))
                .setValue(boardingPass.departure.airportCode)
                .build(),
            destination = TextFieldViewModelBuilder(id = "destination")
                .setHint(boardingPass.arrival.airport.description)
                .setValue(boardingPass.arrival.airportCode)
                .build(),
            departureTime = if (boardingPass.departure?.date != null) dateUtils.getHourFromDate(boardingPass.departure.date) else "",
            arrivalTime = if (boardingPass.arrival?.date != null) dateUtils.getHourFromDate(boardingPass.arrival.date) else "",
            gate = TextFieldViewModelBuilder(id = "gate")
                .setHint(localizationUtils.get(R.string.label_gate))
                .setValue(boardingPass.boarding?.gate ?: "--")
                .build(),
            boardingTime = TextFieldViewModelBuilder(id = "boardingTime")
                .setHint(localizationUtils.get(R.string.label_boarding))
                .setValue(dateUtils.getHourFromDate(boardingPass.boarding?.date))
                .build(),
            closingTime = TextFieldViewModelBuilder(id = "closingTime")
                .setHint(localizationUtils.get(R.string.label_gate_closing))
                .setValue(dateUtils.getHourFromDate(boardingPass.boarding?.limitDate))
                .build(),
            freqFlyer = TextFieldViewModelBuilder(id = "freqFlyer")
                .setHint(localizationUtils.get(R.string.title_frequent_flyer))
                .setValue(
                    if (boardingPass.frequentFlyer != null) {
                        "${boardingPass.frequentFlyer?.toString()}\n${boardingPass.frequentFlyer?.topTier ?: ""}"
                    } else "--"
                )
                .build(),
            group = TextFieldViewModelBuilder(id = "group")
                .setHint(localizationUtils.get(R.string.label_group))
                .setValue(boardingPass.group)
                .build(),
            fare = TextFieldViewModelBuilder(id = "cabin")
                .setHint(localizationUtils.get(R.string.label_cabin))
                .setValue(boardingPass.cabinClass?.description)
                .build(),
            name = TextFieldViewModelBuilder(id = "name")
                .setHint(localizationUtils.get(R.string.label_name))
                .setValue("${boardingPass.surname} ${boardingPass.name}")
                .build(),
            seat = TextFieldViewModelBuilder(id = "seat")
                .setHint(localizationUtils.get(R.string.label_seat))
                .setValue(getSeat(boardingPass))
                .build(),
            boardingNumber = if (boardingPass.boardingNumber != null) "BN ${boardingPass.boardingNumber}" else "",
            hasVip = boardingPass.isVip,
            hasFastTrack = boardingPass.isFastTrack,
            qr = encodingUtils.decodeQRBase64(boardingPass.barcode),
            extraInfo = generateExtraInfo(boardingPass),
            weatherHeader = if (boardingPass.weatherForecast != null) {
                // The localized "weather on" template has its "{{city}}" placeholder replaced by
                // the forecast location. For example, a location of Lisbon turns "Weather in
                // {{city}}" into "Weather in Lisbon". This branch runs only after the forecast has
                // been checked for null.
                localizationUtils.get(R.string.label_weather_on).replace(
                    "{{city}}",
                    boardingPass.weatherForecast!!.location
                )
            } else null,
            weatherInfo = getWeatherDays(boardingPass.weatherForecast?.days)
        )
    }

    /**
     * Makes one row per forecast day, keeping their order, with an icon, a localized date and the
     * day's maximum in Celsius. For example, a celsiusMax of 23 gives "23ºC". A null list returns
     * null and an empty list returns an empty list.
     */
    private fun getWeatherDays(weatherDays: List<WeatherDay>?): List<WeatherDayViewModel>? {
        return weatherDays?.map { weatherDay ->
            WeatherDayViewModel(
                icon = getWeatherIcon(weatherDay.conditions),
                date = dateUtils.getLocalizedUserFriendlyDate(weatherDay.date),
                temperature = "${weatherDay.celsiusMax}ºC"
            )
        }
    }

    /**
     * Matches the conditions text without regard to case by uppercasing it with Locale.ROOT, so
     * "Partly Cloudy" and "PARTLY CLOUDY" give the same icon. Null or unlisted text falls back to
     * the sunny icon. Several conditions share one drawable; for example, "MOSTLY SUNNY" and
     * "INTERMITTENT CLOUDS" both use partly-sunny.
     */
    private fun getWeatherIcon(conditions: String?): Int {
        return when (conditions?.uppercase(Locale.ROOT)) {
            "PARTLY CLOUDY" -> R.drawable.ic_weather_day_partly_cloudy
            "PARTLY SUNNY" -> R.drawable.ic_weather_day_partly_sunny
            "MOSTLY SUNNY" -> R.drawable.ic_weather_day_partly_sunny
            "PARTLY SUNNY WITH SHOWERS" -> R.drawable.ic_weather_day_partly_cloudy_with_rain
            "DREARY (AM AND PM)" -> R.drawable.ic_weather_day_dreary
            "MOSTLY CLOUDY" -> R.drawable.ic_weather_day_partly_cloudy
            "RAIN (AM AND PM)" -> R.drawable.ic_weather_day_rain
            "SNOW" -> R.drawable.ic_weather_day_snow
            "SUNNY" -> R.drawable.ic_weather_day_sunny
            "INTERMITTENT CLOUDS" -> R.drawable.ic_weather_day_partly_sunny
            "THUNDERSTORMS (AM AND PM)" -> R.drawable.ic_weather_day_thunderstorm
            "SHOWERS (AM AND PM)" -> R.drawable.ic_weather_day_showers
            "MOSTLY CLOUDY WITH SHOWERS" -> R.drawable.ic_weather_day_showers
            else -> R.drawable.ic_weather_day_sunny
        }

    }

    /**
     * Always returns the same seven fields in a fixed order. A field whose source data is missing
     * is not dropped; it is marked not visible instead, so the view decides what to show. The
     * cabin field joins code and description, so a code of "J" with no description gives "J -
     * N/A". It is visible only when the code is non-empty. Observations are joined with a bare
     * comma, so ["A","B"] becomes "A,B". They are hidden when the list is null or empty.
     */
    private fun generateExtraInfo(boardingPass: WalletBoardingPass): List<TextFieldViewModel> {
        return listOf(
                TextFieldViewModelBuilder(id = "ticketNumber")
                        .setHint(localizationUtils.get(R.string.label_ticket_number))
                        .setValue(boardingPass.ticketNumber)
                        .setVisible(boardingPass.ticketNumber != null)
                        .build(),
                TextFieldViewModelBuilder(id = "locator")
                        .setHint(localizationUtils.get(R.string.hint_locator))
                        .setValue(boardingPass.locator)
                        .setVisible(boardingPass.locator != null)
                        .build(),
                TextFieldViewModelBuilder(id = "flightDuration")
                        .setHint(localizationUtils.get(R.string.label_flight_length))
                        .setValue(boardingPass.estimatedFlightTime)
                        .setVisible(boardingPass.estimatedFlightTime != null)
                        .build(),
                TextFieldViewModelBuilder(id = "cabinCode")
                        .setHint(localizationUtils.get(R.string.label_cabin))
                        .setValue(boardingPass.cabinClass?.code + " - " + (boardingPass.cabinClass?.description
                                ?: "N/A"))
                        .setVisible(boardingPass.cabinClass?.code.isNullOrEmpty().not())
                        .build(),

                TextFieldViewModelBuilder(id = "details")
                        .setHint(localizationUtils.get(R.string.label_details_flight))
                        .setValue(boardingPass.flightNumber?.operatedBy ?: "")
                        .setVisible(boardingPass.flightNumber?.operatedBy.isNullOrEmpty().not())
                        .build(),
                TextFieldViewModelBuilder(id = "operatedBy")
                        .setHint(localizationUtils.get(R.string.label_operated_by).toString())
                        .setValue(boardingPass.flightNumber?.company?.description ?: "")
                        .setVisible(boardingPass.flightNumber?.company?.description.isNullOrEmpty().not())
                        .build(),

                TextFieldViewModelBuilder(id = "observations")
                        .setHint(localizationUtils.get(R.string.label_observations))
                        .setValue(boardingPass.observations?.joinToString(separator = ","))
                        .setVisible((boardingPass.observations ?: listOf()).isNotEmpty())
                        .build()
        )
    }

    /**
     * With a terminal, the hint reads as the airport description, " - ", the localized terminal
     * label, a space and the terminal. For example, Madrid with terminal 4 gives "Madrid -
     * Terminal 4" when the label is "Terminal". Without a terminal it is just the description, or
     * "" when the departure or its airport is null.
     */
    private fun getDepartureWithTerminal(departure: CheckinSegmentEvent?): String {
        return if (departure?.terminal != null) {
            "${departure.airport.description} - ${localizationUtils.get(R.string.label_terminal)} ${departure.terminal}"
        } else {
            departure?.airport?.description ?: ""
        }
    }

    /**
     * The infant check comes before the standby check, so a pass flagged as both shows "INF".
     * Otherwise the seat is placed into a string as is, and a null seat becomes the text "null".
     */
    private fun getSeat(boardingPass: WalletBoardingPass): String {
        return when {
            boardingPass.isInfant -> "INF"
            boardingPass.isStandby -> "SBY"
            else -> "${boardingPass.seat}"
        }
    }

}
