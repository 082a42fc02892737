/*
 * Builds a points-calculation request from the current booking search and the first fare offer.
 * One flight segment is made for the outbound leg from slice 0 and, for round trips only, a second
 * one from slice 1. Each segment carries a dated schedule plus codes read from the first segment
 * of its slice. All segments go into a single product, and the request is completed with an empty
 * member identifier and fixed scheme values.
 */
package com.quanorex.core.services.prlm.pc.builders

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.core.services.prlm.pc.requests.CalculatePointsRequest
import javax.inject.Inject

/**
 * Holds no state, so a single instance can build requests for any number of booking states.
 */
class CalculatePointsRequestBuilder @Inject constructor() {

    fun build(bookingState: BookingState): CalculatePointsRequest {

        // segments
        val currentSearch = bookingState.currentSearch

        val segments = mutableListOf<CalculatePointsRequest.Product.Flight.Segment>()
        // Missing cities or dates become empty strings rather than nulls, so the request fields
        // are still filled.
        val departureAirport = currentSearch.departureCity?.code.orEmpty()
        val arrivalAirport = currentSearch.arrivalCity?.code.orEmpty()
        // Dates are formatted as a four-digit year, then a two-digit month and day, separated by
        // dashes.
        val outboundDate = currentSearch.departureDate?.toString("yyyy-MM-dd").orEmpty()
        // Arrival is passed before departure here, and the return schedule reverses this pair.
        val outboundSchedule = CalculatePointsRequest.Product.Flight.Segment.Schedule(
            arrivalAirport,
            departureAirport,
            outboundDate
        )
        // The plain booking code is sent empty on every segment; only the three codes below carry
        // fare data.
        val outboundBookingCode = CalculatePointsRequest.Product.Flight.Segment.BookingCode("")

        // Only the first offer, slice 0 and its first segment are read. A null segment list gives
        // an empty code, but an empty offer, slice or segment list throws.
        val cabinCode = bookingState.fareResponse.offers.first().slices[0].segments?.first()?.cabin?.rbd.orEmpty()
        val ishopCabinTypeOutbound = CalculatePointsRequest.Product.Flight.Segment.BookingCode(cabinCode)

        // The class-of-service value is the marketing carrier's code from that same first segment.
        val classOfServiceCode = bookingState.fareResponse.offers.first().slices[0].segments?.first()?.flight?.marketingCarrier?.code.orEmpty()
        val ishopClassOfServiceCodeOutbound = CalculatePointsRequest.Product.Flight.Segment.BookingCode(classOfServiceCode)

        // The sub-class value is the operational disclosure text from that same first segment.
        val subClassCode = bookingState.fareResponse.offers.first().slices[0].segments?.first()?.flight?.operationalDisclosure.orEmpty()
        val ishopSubClassCodeOutbound = CalculatePointsRequest.Product.Flight.Segment.BookingCode(subClassCode)

        segments.add(
            CalculatePointsRequest.Product.Flight.Segment(
                outboundBookingCode,
                ishopCabinTypeOutbound,
                ishopClassOfServiceCodeOutbound,
                ishopSubClassCodeOutbound,
                outboundSchedule
            )
        )

        // Only round trips add a return segment; every other trip type yields the outbound segment
        // alone.
        if (currentSearch.tripType == TripType.ROUND_TRIP) {
            val returnDate = currentSearch.returnDate?.toString("yyyy-MM-dd").orEmpty()
            val returnSchedule = CalculatePointsRequest.Product.Flight.Segment.Schedule(
                departureAirport,
                arrivalAirport,
                returnDate
            )
            val returnBookingCode = CalculatePointsRequest.Product.Flight.Segment.BookingCode("")

            // Reads slice 1, so a round-trip offer with fewer than two slices throws here.
            val cabinCodeReturn = bookingState.fareResponse.offers.first().slices[1].segments?.first()?.cabin?.rbd.orEmpty()
            val ishopCabinTypeReturn = CalculatePointsRequest.Product.Flight.Segment.BookingCode(cabinCodeReturn)

            val classOfServiceCodeReturn = bookingState.fareResponse.offers.first().slices[1].segments?.first()?.flight?.marketingCarrier?.code.orEmpty()
            val ishopClassOfServiceCodeReturn = CalculatePointsRequest.Product.Flight.Segment.BookingCode(classOfServiceCodeReturn)

            val subClassCodeReturn = bookingState.fareResponse.offers.first().slices[1].segments?.first()?.flight?.operationalDisclosure.orEmpty()
            val ishopSubClassCodeReturn = CalculatePointsRequest.Product.Flight.Segment.BookingCode(subClassCodeReturn)

            segments.add(
                CalculatePointsRequest.Product.Flight.Segment(
                    returnBookingCode,
                    ishopCabinTypeReturn,
                    ishopClassOfServiceCodeReturn,
                    ishopSubClassCodeReturn,
                    returnSchedule
                )
            )
        }

        // product
        val flight = CalculatePointsRequest.Product.Flight(segment = segments)
        // Every segment sits in one flight inside a single product.
        val product = listOf(CalculatePointsRequest.Product(flight))

        // The member identifier is empty and the scheme values are constants, so only the search
        // and fare data vary between requests.
        return CalculatePointsRequest(
            memberIdentifier = "",
            products = product,
            scheme = CalculatePointsRequest.Scheme(
                recognitionLevel = CalculatePointsRequest.Scheme.RecognitionLevel(
                    CalculatePointsRequest.Scheme.RecognitionLevel.RecognitionLevelIdentifier("CLASICA")
                ),
                schemeIdentifier = CalculatePointsRequest.Scheme.SchemeIdentifier("BASIC")
            )
        )
    }

}
