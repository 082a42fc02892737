/*
 * Immutable flight segment record that pairs local and UTC departure and arrival times with
 * airport codes; the operating and marketing flight details may each be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import org.joda.time.DateTime

data class AncillariesSummarySegment(
        val departureDate: DateTime,
        val arrivalDate: DateTime,
        val utcDepartureDate: DateTime,
        val utcArrivalDate: DateTime,
        val departureAirport: String,
        val arrivalAirport: String,
        val id: String,
        val operatingFlight: AncillariesSummaryFlight?,
        val marketingFlight: AncillariesSummaryFlight?
)
