/*
 * Extension functions build a route label for order segments, order slices and check-in segments:
 * departure name and code in parentheses, a middle dot, then the same for arrival.
 */
package com.quanorex.android.common.common.helpers.ui_data

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.order.Order

/**
 * With city descriptions Madrid and London and codes MAD and LHR, this yields Madrid (MAD) ·
 * London (LHR).
 */
fun Order.Segment.getRouteInfo(): String {
    return "${departure.city.description} " +
            "(${departure.code}) · " +
            "${arrival.city.description} " +
            "(${arrival.code})"
}

fun Order.Slice.getRouteInfo(): String {
    return "$departureCity " +
            "($departureCityCode) · " +
            "$arrivalCity " +
            "($arrivalCityCode)"
}

fun CheckInInfoModel.CheckInSegmentModel.getRouteInfo(): String {
    return "${departure.airport.description} " +
            "(${departure.airportCode}) · " +
            "${arrival.airport.description} " +
            "(${arrival.airportCode})"
}
