/*
 * Builds analytics strings for a check-in trip from its outward and return segment lists. Each
 * public function puts both lists in an array, drops the empty ones, formats each remaining leg
 * with its private helper and joins the legs with commas, while values within a leg are joined
 * with hyphens.
 */
package com.quanorex.android.presentation.screens.checkin.analytics

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel

fun calculateRoute(
    outwardSegments: List<CheckInInfoModel.CheckInSegmentModel>,
    returnSegments: List<CheckInInfoModel.CheckInSegmentModel>,
) = arrayOf(outwardSegments, returnSegments).joinNonEmpty(transform = ::toRouteString)

/**
 * Lists the first segment's departure and then every arrival, so segments A→B and B→C give
 * "A-B-C"; an empty list gives "".
 */
private fun toRouteString(segments: List<CheckInInfoModel.CheckInSegmentModel>) = buildList {
    segments.firstOrNull()?.run { add(departure.airportCode) }
    segments.forEach {
        add(it.arrival.airportCode)
    }
}.joinToString("-")

fun calculateFlight(
    outwardSegments: List<CheckInInfoModel.CheckInSegmentModel>,
    returnSegments: List<CheckInInfoModel.CheckInSegmentModel>,
) = arrayOf(outwardSegments, returnSegments).joinNonEmpty(transform = ::toFlightsString)

/**
 * A segment without an operating flight number leaves an empty slot, as in "X1--X3".
 */
private fun toFlightsString(segments: List<CheckInInfoModel.CheckInSegmentModel>) =
    segments.joinToString(separator = "-") { segment ->
        segment.operatingFlightNumber?.run { "${company.code}${number}" }.orEmpty()
    }

fun calculateOperator(
    outwardSegments: List<CheckInInfoModel.CheckInSegmentModel>,
    returnSegments: List<CheckInInfoModel.CheckInSegmentModel>,
) = arrayOf(outwardSegments, returnSegments).joinNonEmpty(transform = ::toOperatorString)

private fun toOperatorString(segments: List<CheckInInfoModel.CheckInSegmentModel>) =
    segments.joinToString(separator = "-") { segment -> segment.operatingFlightNumber?.company?.code.orEmpty() }

fun calculateCabin(
    outwardSegments: List<CheckInInfoModel.CheckInSegmentModel>,
    returnSegments: List<CheckInInfoModel.CheckInSegmentModel>,
) = arrayOf(outwardSegments, returnSegments).joinNonEmpty(transform = ::toCabinString)

private fun toCabinString(segments: List<CheckInInfoModel.CheckInSegmentModel>) =
    segments.joinToString(separator = "-") { it.cabinClass.type }

/**
 * Skipping empty legs means a missing return leg adds no comma; if both legs are empty the result
 * is "".
 */
private fun <T> Array<List<T>>.joinNonEmpty(transform: (List<T>) -> String) =
    filter(List<*>::isNotEmpty).joinToString(",", transform = transform)
