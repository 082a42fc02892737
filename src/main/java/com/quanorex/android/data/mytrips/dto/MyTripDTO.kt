/*
 * Describes the shape of a trip record read from JSON with Moshi: a trip holds a list of flight
 * segments, and each segment holds origin and destination airports. Every property is nullable, so
 * JSON nulls map to null instead of failing the parse.
 */
package com.quanorex.android.data.mytrips.dto

import com.squareup.moshi.Json

data class MyTripDTO(
    @Json(name = "destination_city") val destinationCity: String?,
    @Json(name = "destination_airport_iata") val destinationAirportCode: String?,
    @Json(name = "origin_city") val originCity: String?,
    @Json(name = "origin_airport_iata") val originAirportCode: String?,
    @Json(name = "trip_departure_date") val departureDate: String?,
    @Json(name = "flight_type") val flightType: String?,
    @Json(name = "pnr_locator") val pnrLocator: String?,
    @Json(name = "last_name") val lastName: String?,
    val segments: List<MyTripSegmentDTO>?
){
    /**
     * Dates and times stay as raw strings here, with no parsing or format check in this class.
     */
    data class MyTripSegmentDTO(
        @Json(name = "airline_supplier") val airlineSupplier: String?,
        @Json(name = "origin_city") val originCity: String?,
        @Json(name = "origin_airport") val originAirport: AirportDTO?,
        @Json(name = "departure_date") val departureDate: String?,
        @Json(name = "departure_time") val departureTime: String?,
        @Json(name = "destination_city") val destinationCity: String?,
        @Json(name = "destination_city_iata") val destinationCityIata: String?,
        @Json(name = "destination_airport") val destinationAirport: AirportDTO?,
        @Json(name = "arrival_date") val arrivalDate: String?,
        @Json(name = "arrival_time") val arrivalTime: String?,
        val passengers: Int?,
        val status: String?
    ){
        /**
         * Both code and name may be null, so an airport can arrive with only one of them set.
         */
        data class AirportDTO(
            val code: String?,
            val name: String?
        )
    }
}
