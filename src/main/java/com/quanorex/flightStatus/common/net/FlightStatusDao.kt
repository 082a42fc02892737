/*
 * Wraps the flight-status network calls: each public method builds a request from the location
 * service or one of two flight-status services, then enqueues it with a callback made by
 * callbackSplitter from the caller's success and failure callbacks, so results arrive
 * asynchronously. The only state is appId and appKey, fixed once at construction from the current
 * environment. Only the single-flight lookup sends those credentials and an extended-options
 * string. The schedule lookups compute their date and hour from the clock, while the route and
 * flight lookups take them from the caller.
 */
package com.quanorex.flightStatus.common.net

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.loc.LocationService
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.common.net.response.GetFlightStatusAvailabilityResponse
import com.quanorex.flightStatus.common.net.response.GetSingleFlightStatusResponse
import com.quanorex.flightStatus.common.net.service.FlightStatusService
import com.quanorex.flightStatus.common.net.service.FlightStatusV1Service

import javax.inject.Inject

import org.joda.time.DateTime

class FlightStatusDao @Inject constructor(private val callbackSplitter: CallbackSplitter,
                                          private val flightStatusService: FlightStatusService,
                                          private val flightStatusV1Service: FlightStatusV1Service,
                                          private val locationService: LocationService,
                                          private val localizationUtils: LocalizationUtils) {

    // Credentials are only sent in the INT and PRE environments
    private val appId = if (AppEnvironment.Environments.INT == Environment.currentEnvironment
            || AppEnvironment.Environments.PRE == Environment.currentEnvironment) "YOUR_APP_ID" else null
    /**
     * Outside INT and PRE this stays null, and that null is what getSingleFlight passes along with
     * appId.
     */
    private val appKey: String? = if (AppEnvironment.Environments.INT == Environment.currentEnvironment
            || AppEnvironment.Environments.PRE == Environment.currentEnvironment) "YOUR_APP_KEY" else null

    fun getAirports(onGetAirportsSuccess: SuccessCallback<List<FlightAirport>>,
                    onGetAirportsFailed: FailureCallback) {
        locationService.getAirports().enqueue(callbackSplitter.split(onGetAirportsSuccess, onGetAirportsFailed))
    }

    fun getRoute(departure: String,
                 arrival: String,
                 year: Int,
                 month: String,
                 day: String,
                 company: String,
                 onGetFlightStatusSuccess: SuccessCallback<GetFlightStatusAvailabilityResponse>,
                 onGetFlightStatusFailed: FailureCallback) {

        // Month and day go through as strings exactly as the caller formatted them, unlike
        // getFlight's integers. "dep" is a fixed literal in the third argument, between the
        // airports and the year.
        flightStatusV1Service.newGetRoute(departure, arrival, "dep", year, month, day, company)
                .enqueue(callbackSplitter.split(onGetFlightStatusSuccess, onGetFlightStatusFailed))
    }

    fun getFlight(companyCode: String,
                  flightNumber: String,
                  year: Int,
                  month: Int,
                  day: Int,
                  onGetFlightStatusSuccess: SuccessCallback<GetFlightStatusAvailabilityResponse>,
                  onGetFlightStatusFailed: FailureCallback) {

        flightStatusV1Service.newGetFlight(companyCode, flightNumber, year, month, day)
                .enqueue(callbackSplitter.split(onGetFlightStatusSuccess, onGetFlightStatusFailed))
    }

    fun getSingleFlight(flightId: String,
                        onGetSingleFlightStatusSuccess: SuccessCallback<GetSingleFlightStatusResponse>,
                        onGetSingleFlightStatusFailed: FailureCallback) {

        // All three options are enabled, so with a locale whose language is "es" the options
        // string is "languageCode:es+useInlinedReferences+useHttpErrors".
        flightStatusService.getSingleFlight(flightId, appId, appKey, getExtendedOptions(true, true, true))
                .enqueue(callbackSplitter.split(onGetSingleFlightStatusSuccess, onGetSingleFlightStatusFailed))
    }

    fun getScheduleDepartures(airport: String,
                              onGetScheduleSuccess: SuccessCallback<GetFlightStatusAvailabilityResponse>,
                              onGetScheduleFailed: FailureCallback) {
        // The query time is one minute before now, and the request uses only its date and hour. At
        // 10:00:30 this gives hour 9, and just after midnight on the first of a month it rolls
        // back to the previous month's last day at hour 23. "IB" is sent as a fixed company
        // filter.
        val time = DateTime.now().minusMinutes(1)

        flightStatusV1Service.getScheduleDepartures(airport, time.year, time.monthOfYear, time.dayOfMonth, time.hourOfDay, "IB")
                .enqueue(callbackSplitter.split(onGetScheduleSuccess, onGetScheduleFailed))
    }

    fun getScheduleArrivals(airport: String,
                              onGetScheduleSuccess: SuccessCallback<GetFlightStatusAvailabilityResponse>,
                              onGetScheduleFailed: FailureCallback) {
        // Same one-minute-back time rule and fixed "IB" filter as getScheduleDepartures, sent to
        // the arrivals endpoint.
        val time = DateTime.now().minusMinutes(1)

        flightStatusV1Service.getScheduleArrivals(airport, time.year, time.monthOfYear, time.dayOfMonth, time.hourOfDay, "IB")
                .enqueue(callbackSplitter.split(onGetScheduleSuccess, onGetScheduleFailed))
    }

    /**
     * Joins the enabled options with "+" in the fixed order language, inline references, HTTP
     * errors, putting a "+" only between items. For example (false, true, true) gives
     * "useInlinedReferences+useHttpErrors", and all false gives an empty string.
     */
    private fun getExtendedOptions(useLangCode: Boolean, useInlineRefs: Boolean, useHttpErrors: Boolean): String {
        val builder = StringBuilder()
        if (useLangCode) {
            builder.append("languageCode:" + localizationUtils.getCurrentLocale().language)
        }
        if (useInlineRefs) {
            if (useLangCode) {
                builder.append("+")
            }
            builder.append("useInlinedReferences")
        }
        if (useHttpErrors) {
            // Checking both earlier flags keeps a "+" from leading the string when only
            // useHttpErrors is set.
            if (useLangCode || useInlineRefs) {
                builder.append("+")
            }
            builder.append("useHttpErrors")
        }
        return builder.toString()
    }
}
