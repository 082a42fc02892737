/*
 * Adds caching and response mapping on top of FlightStatusDao and reports results through listener
 * interfaces. Airport, flight and schedule lookups first try cacheService under a key built from a
 * prefix plus the request parameters, and answer from it when a non-null value comes back.
 * Otherwise they call the Dao, store the result on success and forward it. Airports are kept for
 * 30 days and flight and schedule results for 5 minutes, while route and single-flight lookups
 * always go to the network. Every failure reaches the listener as a no-argument callback, so the
 * error itself is dropped.
 */
package com.quanorex.flightStatus.common.net

import com.quanorex.core.storage.CacheService
import com.quanorex.flightStatus.common.net.listener.GetAirportsListener
import com.quanorex.flightStatus.common.net.listener.GetFlightStatusListener
import com.quanorex.flightStatus.common.net.listener.GetScheduleListener
import com.quanorex.flightStatus.common.net.listener.GetSingleFlightStatusListener
import com.quanorex.flightStatus.common.net.response.GetAirportsResponse
import com.quanorex.flightStatus.common.net.response.GetFlightStatusAvailabilityResponse
import com.quanorex.flightStatus.common.net.response.GetFlightStatusResponse

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.Period

class FlightStatusManager @Inject constructor(val flightStatusDao: FlightStatusDao,
                                              val cacheService: CacheService) {
    private val AIRPORTS_CACHE_KEY = "AIRPORTS_CACHE_KEY"
    private val FLIGHT_CACHE_KEY = "FLIGHT_CACHE_KEY"
    private val DEPARTURES_CACHE_KEY = "DEPARTURES_CACHE_KEY"
    private val ARRIVALS_CACHE_KEY = "ARRIVALS_CACHE_KEY"

    /**
     * Holds the two-digit day of month written by the latest getRoute or getFlight call; getRoute
     * passes it to the Dao.
     */
    private var day = "0"

    fun getAirports(listener: GetAirportsListener) {
        if (cacheService.contains(AIRPORTS_CACHE_KEY)) {
            val response = cacheService.get<GetAirportsResponse>(AIRPORTS_CACHE_KEY, GetAirportsResponse::class.java)
            // contains can be true while get still yields null; in that case the method falls
            // through to a network fetch.
            if (response != null) {
                listener.onGetAirportsSuccess(response)
                return
            }
        }

        flightStatusDao.getAirports(
                {
                    // Drops airports whose IATA code is null or empty, then sorts by "city -
                    // name". For example, city "Madrid" and name "Barajas" sort as "Madrid -
                    // Barajas".
                    val sortedAirports = it
                            .filter { !it.iataCode.isNullOrEmpty() }
                            .sortedBy { "${it.city} - ${it.name}".trim() }
                    val airportsResponse = GetAirportsResponse(sortedAirports)
                    // The filtered, sorted list is cached, so hits within 30 days skip this
                    // processing.
                    cacheService.put(AIRPORTS_CACHE_KEY, airportsResponse, Period.days(30))
                    listener.onGetAirportsSuccess(airportsResponse)
                },
                { e ->
                    listener.onGetAirportsFailed()
                }
        )
    }

    fun getRoute(departure: String,
                 arrival: String,
                 companyCode: String,
                 date: LocalDate,
                 listener: GetFlightStatusListener) {
        // Formats the month, then switches the same formatter to the day. For the 5th of March
        // this gives month "03" and day "05", both zero-padded strings.
        val format = SimpleDateFormat("MM", Locale.US);
        val datePartString = format.format(date.toDate());
        format.applyPattern("dd");
        day = format.format(date.toDate());

        // The raw response is mapped with its appendix before reaching the listener, and nothing
        // is cached.
        flightStatusDao.getRoute(departure, arrival, date.year, datePartString, day, companyCode,
                { listener.onGetFlightStatusSuccess(it.toDomainModel(it.appendix)) },
                { listener.onGetFlightStatusFailed() })
    }

    fun getFlight(companyCode: String, flightNumber: String, date: LocalDate, listener: GetFlightStatusListener) {
        // The key joins the prefix, company code, flight number and the LocalDate's text form, so
        // each flight on each date gets its own entry.
        if (cacheService.contains("$FLIGHT_CACHE_KEY$companyCode$flightNumber$date")) {
            val response = cacheService.get<GetFlightStatusResponse>("$FLIGHT_CACHE_KEY$companyCode$flightNumber$date",
                    GetFlightStatusResponse::class.java)
            if (response != null) {
                listener.onGetFlightStatusSuccess(response)
                return
            }
        }

        val format = SimpleDateFormat("MM", Locale.getDefault());
        format.format(date.toDate());
        format.applyPattern("dd");
        day = format.format(date.toDate());

        // The Dao receives plain integers from the LocalDate, not the formatted strings.
        flightStatusDao.getFlight(companyCode, flightNumber, date.year, date.monthOfYear, date.dayOfMonth,
                {
                    val schedules = it.toDomainModel(it.appendix)
                    // The mapped domain model is cached, which is why a hit above can hand it to
                    // the listener without mapping.
                    cacheService.put("$FLIGHT_CACHE_KEY$companyCode$flightNumber$date", schedules, Period.minutes(5))
                    listener.onGetFlightStatusSuccess(schedules)
                },
                { listener.onGetFlightStatusFailed() })
    }

    /**
     * Always fetched from the network, and the response is forwarded unmapped.
     */
    fun getSingleFlight(flightId: String, listener: GetSingleFlightStatusListener) {
        flightStatusDao.getSingleFlight(flightId,
                { listener.onGetSingleFlightStatusSuccess(it) },
                { listener.onGetSingleFlightStatusFailed() })
    }

    fun getScheduleDepartures(airport: String, listener: GetScheduleListener) {
        if (cacheService.contains(DEPARTURES_CACHE_KEY + airport)) {
            val response = cacheService.get<GetFlightStatusAvailabilityResponse>(
                    DEPARTURES_CACHE_KEY + airport, GetFlightStatusAvailabilityResponse::class.java)
            if (response != null) {
                listener.onGetScheduleDeparturesSuccess(response.toDomainModel(response.appendix))
                return
            }
        }

        flightStatusDao.getScheduleDepartures(airport,
                {
                    cacheService.put(DEPARTURES_CACHE_KEY + airport, it, Period.minutes(5))
                    listener.onGetScheduleDeparturesSuccess(it.toDomainModel(it.appendix))
                },
                { listener.onGetScheduleFailed() })
    }

    fun getScheduleArrivals(airport: String, listener: GetScheduleListener) {
        // This lookup reads without a contains check and relies only on a null result to trigger
        // the network fetch.
        val response = cacheService.get<GetFlightStatusResponse>(ARRIVALS_CACHE_KEY + airport, GetFlightStatusResponse::class.java)

        if (response != null) {
            listener.onGetScheduleArrivalsSuccess(response)
            return
        }

        flightStatusDao.getScheduleArrivals(airport,
                {
                    // Stores the mapped model, matching the GetFlightStatusResponse type read back
                    // above, for 5 minutes. The listener receives a separately mapped copy.
                    cacheService.put(ARRIVALS_CACHE_KEY + airport, it.toDomainModel(it.appendix), Period.minutes(5))
                    listener.onGetScheduleArrivalsSuccess(it.toDomainModel(it.appendix))
                },
                { listener.onGetScheduleFailed() })
    }
}
