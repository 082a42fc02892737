/*
 * Extends AbstractSlice with fare data that is assigned after construction: a base price,
 * per-passenger detailed prices, the slice's segments and an optional special-discount breakdown.
 */
package com.quanorex.core.services.avm.responses.entities.fares

import com.quanorex.core.services.avm.responses.entities.AbstractSlice
import com.quanorex.core.utils.Lists
import org.joda.time.DateTime

class FareSlice(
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
    var price: SlicePrice? = null
    var detailedPrices: List<DetailedSlicePrice>? = null
    var segments: List<FareSliceSegment>? = null
    var priceSpecialDiscount: PriceSpecialDiscountDTO? = null

    /**
     * Reads the fare family from the first segment's cabin only, so any other families on later
     * segments are ignored; it yields null when Lists.first returns no segment.
     */
    fun getFareFamily(): String? = Lists.first(segments)?.cabin?.fareFamily

    /**
     * Holds resident and large-family amounts next to a total; this class neither computes nor
     * checks that total.
     */
    data class PriceSpecialDiscountDTO(val resident: Double, val largeFamily: Double, val total: Double)
}
