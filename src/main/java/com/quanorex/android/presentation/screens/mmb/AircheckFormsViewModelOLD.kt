/*
 * Builds a list of flights with their passengers' names and air-check document states by joining
 * two objects held in TripsSharedState.instance on segment and passenger id. Both sources are read
 * lazily, so init() must run only after the shared state holds them.
 */
package com.quanorex.android.presentation.screens.mmb

import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.state.TripsSharedState
import com.quanorex.android.domain.common.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import javax.inject.Inject

class AircheckFormsViewModelOLD @Inject constructor() : ViewModel() {

    /**
     * Throws IllegalStateException on first read if the shared state has no value here; once read,
     * later changes in the shared state are not seen.
     */
    val aircheckFlights: DigitalBoardingModel by lazy {
        TripsSharedState.instance.aircheckDocumentation ?: throw IllegalStateException()
    }

    val orderSegmentsAndPassengers: AircheckSegmentsAndPassengersDetails by lazy {
        TripsSharedState.instance.aircheckDocumentationDetail ?: throw IllegalStateException()
    }

    /**
     * Null until init() runs.
     */
    var flightsList: List<AircheckFlight>? = null


    fun init() {
        // A segment or passenger id with no match in the detail lists gives empty strings, not an
        // error.
        flightsList = aircheckFlights.segments.map { flight ->

            AircheckFlight(
                departure = orderSegmentsAndPassengers.segments.find { it.id == flight.id }?.departureCode
                    .orEmpty(),
                arrival = orderSegmentsAndPassengers.segments.find { it.id == flight.id }?.arrivalCode
                    .orEmpty(),
                passengerList = flight.passengers.map { p ->
                    AircheckCustomPassenger(
                        name = orderSegmentsAndPassengers.passengers.find { p.id == it.id }?.fullName.orEmpty(),
                        documentState = p.airCheckStatus,
                        url = p.url
                    )
                }
            )
        }
    }


}
