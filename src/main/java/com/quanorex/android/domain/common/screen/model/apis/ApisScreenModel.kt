/*
 * Carries the flow and passenger ids, flags for required sections and optional trip and airline
 * context for the APIS screen.
 */
package com.quanorex.android.domain.common.screen.model.apis

data class ApisScreenModel(
    val flowId: String,
    val passengerId: String,
    val isEmergencyDataRequired: Boolean,
    val isDestinationAddressRequired: Boolean,
    val flightInformation: FlightInformation?,
    val comingFromMMB: Boolean,
    val countryDestination: String?,
    val airline: String?
)
