/*
 * Builds analytics strings describing a booking's journey: route airports, marketing flight
 * numbers, operating carriers and booking classes. Each public function treats the first
 * FlightInfo as the outbound leg and, when there are at least two, the last one as the return leg.
 * Only redemption segment models are kept. Within a leg, segments are joined with dashes, and the
 * two legs are joined with a comma. Entries between the first and last are never read.
 */
package com.quanorex.android.presentation.screens.booking.passengers.analytics

import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel

fun calculateRoute(flightInfoList: List<FlightInfo>): String {
    // Segments of other types are dropped, so a leg without redemption segments ends up empty and
    // is skipped rather than leaving a blank field.
    val outboundSegments =
        flightInfoList.firstOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()
    // drop(1) keeps a one-entry list from reusing its outbound leg as the return leg, so that case
    // yields an empty list here.
    val returnSegments =
        flightInfoList.drop(1).lastOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()

    // For example, outbound A→B→C with return C→A gives "A-B-C,C-A". With no outbound segments,
    // only "C-A" appears.
    return joinNonEmpty(outboundSegments, returnSegments, transform = { it.toRouteString() })
}

fun calculateFlight(flightInfoList: List<FlightInfo>): String {
    val outboundSegments =
        flightInfoList.firstOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()
    val returnSegments =
        flightInfoList.drop(1).lastOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()

    return joinNonEmpty(outboundSegments, returnSegments, transform = { it.toFlightsString() })
}

fun calculateOperator(flightInfoList: List<FlightInfo>): String {
    val outboundSegments =
        flightInfoList.firstOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()
    val returnSegments =
        flightInfoList.drop(1).lastOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()

    return joinNonEmpty(outboundSegments, returnSegments, transform = { it.toOperatorString() })
}

fun calculateCabin(flightInfoList: List<FlightInfo>): String {
    val outboundSegments =
        flightInfoList.firstOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()
    val returnSegments =
        flightInfoList.drop(1).lastOrNull()?.segments.orEmpty().filterIsInstance<RedemptionFareResponseModel.SegmentModel>()

    return joinNonEmpty(outboundSegments, returnSegments, transform = { it.toCabinString() })
}

// Transforms each non-empty list and joins the results with commas.
private fun <T> joinNonEmpty(vararg lists: List<T>, transform: (List<T>) -> String): String =
    lists.filter { it.isNotEmpty() }
        .joinToString(separator = ",", transform = transform)

/**
 * Adds the first departure, then every arrival, so n segments give n+1 codes without repeating
 * connection airports. For example, A→B, B→C gives "A-B-C".
 */
private fun List<RedemptionFareResponseModel.SegmentModel>.toRouteString(): String = buildList {
    this@toRouteString.firstOrNull()?.let { add(it.departure.airport.code) }
    this@toRouteString.forEach { add(it.arrival.airport.code) }
}.joinToString(separator = "-")

/**
 * The carrier code and flight number are concatenated with no separator.
 */
private fun List<RedemptionFareResponseModel.SegmentModel>.toFlightsString(): String =
    joinToString(separator = "-") { it.flight.run { marketingCarrier.code + marketingFlightNumber } }

private fun List<RedemptionFareResponseModel.SegmentModel>.toOperatorString(): String =
    joinToString(separator = "-") { it.flight.operationalCarrier.code }

private fun List<RedemptionFareResponseModel.SegmentModel>.toCabinString(): String =
    joinToString(separator = "-") { it.cabin.bookingClass }
