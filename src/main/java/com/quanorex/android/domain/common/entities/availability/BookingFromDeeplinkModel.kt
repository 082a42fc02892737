/*
 * Immutable data classes describe a booking offer opened from a deeplink: the offer holds slices,
 * each slice holds segments, and each segment pairs a departure and an arrival event, alongside
 * the search parameters. No behaviour beyond data-class equality and copy.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDateTime

/**
 * Passenger count is kept as a String. Currency may be null here even though each Slice requires
 * one.
 */
data class BookingFromDeeplinkModel(
    val responseId: String,
    val offerId: String,
    val slices: List<Slice>,
    val passengerCount: String,
    val totalPrice: Price,
    val currency: Currency?,
    val searchParams: BookingSearchParam
){

    /**
     * Both date-times may be null, so code reading them must handle absence.
     */
    data class Slice(
        val arrivalDateTime: LocalDateTime?,
        val departureDateTime: LocalDateTime?,
        val duration: Int,
        val overnight: Boolean,
        val price: Price?,
        val currency: Currency,
        val segments: List<Segment>,
        val sliceId: String,
        val stopsNumber: Int,
        val classType: String
    )

    data class Segment(
        val departure: SegmentEvent,
        val arrival: SegmentEvent,
        val carrier: Carrier
    )

    /**
     * All fields are required and non-null.
     */
    data class SegmentEvent(
        val city: City,
        val code: String,
        val name: String,
        val terminal: String
    )

    /**
     * Dates are split into separate day, month and year strings, and no parsing or validation
     * happens here.
     */
    data class BookingSearchParam(
        val originCode: String,
        val arrivalCode:String,
        val departureDay: String,
        val departureMonth: String,
        val departureYear: String,
        val arrivalDay: String,
        val arrivalMonth: String,
        val arrivalYear: String,
        val tripType: String,
        val adultCount: String,
        val childCount: String,
        val infantCount: String,
        val resident: String,
        val largeFamily: String
    )

}
