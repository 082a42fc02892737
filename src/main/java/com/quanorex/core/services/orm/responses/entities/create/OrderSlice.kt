/*
 * Describes a priced slice of an order: its segments, optional detailed prices and price, with
 * timing, stop and flag values passed up unchanged to AbstractSlice. The departure and arrival
 * airports are read from the first and last segments.
 */
package com.quanorex.core.services.orm.responses.entities.create

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.avm.responses.entities.AbstractSlice
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.avm.responses.entities.fares.DetailedSlicePrice
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import org.joda.time.DateTime

class OrderSlice(
    val detailedPrices: List<DetailedSlicePrice>?,
    val segments: List<FareSliceSegment>,
    val price: PriceDTO?,
    arrivalDateTime: DateTime?,
    departureDateTime: DateTime?,
    duration: Int?,
    sliceId: String,
    stopsNumber: Int = 0,
    stopNumber: Int = 0,
    isOvernight: Boolean = false,
    isFlightOfTheHouse: Boolean = false
) : AbstractSlice(
    arrivalDateTime,
    departureDateTime,
    duration,
    sliceId,
    stopsNumber,
    stopNumber,
    isOvernight,
    isFlightOfTheHouse
) {
    /**
     * Both getters throw NoSuchElementException when segments is empty, so a slice needs at least
     * one segment.
     */
    fun getDeparture(): Airport = segments.first().departure
    fun getArrival(): Airport = segments.last().arrival
}
