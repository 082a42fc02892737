/*
 * Carries flight time, number, company, origin and destination as non-null strings.
 */
package com.quanorex.core.net.responses

data class ValidatePassengerResponse(
    val flightTime: String,
    val flightNumber: String,
    val flightCompany: String,
    val flightOrigin: String,
    val flightDestination: String
)
