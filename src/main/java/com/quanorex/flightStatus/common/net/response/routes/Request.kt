/*
 * Gathers the parameters of a flight status request into nullable fields, where url is a plain
 * String and the rest are wrapper types such as NonstopOnly, NumHours and Utc.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Request(
    val arrivalAirport: ArrivalAirport?,
    val date: Date?,
    val departureAirport: DepartureAirport?,
    val extendedOptions: ExtendedOptions?,
    val nonstopOnly: NonstopOnly?,
    val numHours: NumHours?,
    val url: String?,
    val utc: Utc?
)
