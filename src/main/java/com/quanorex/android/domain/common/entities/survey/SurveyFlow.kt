/*
 * Closed set of survey contexts: IberiaPass has no data, Booking carries order details and cabins,
 * and CheckIn carries route and download details with optional ancillary amounts that default to
 * null.
 */
package com.quanorex.android.domain.common.entities.survey

sealed class SurveyFlow {
    data object IberiaPass : SurveyFlow()
    data class Booking(val pnr: String, val paymentMethod: String, val market: String, val flightRatio: String, val cabins: Cabins) : SurveyFlow() {
        /**
         * Arrival is nullable, and getCabinsForBookingSurvey leaves it null when the order has no
         * second slice.
         */
        data class Cabins(val departure: String, val arrival: String?)
    }
    data class CheckIn(val pnr: String, val route: String, val baggageAncillaries: Double? = null, val seatAncillaries: Double? = null, val ancillariesFlexibility: Double? = null, val specialBaggage: Double? = null, val boardingPassType: String, val downloadType: String, val isAirshuttle: Boolean) : SurveyFlow()
}
