/*
 * Holds the availability lines for one origin-destination, along with its cabin columns and the
 * lowest price shown. The offer queries flatten each line's offers into one list, in line order,
 * and the lookup finds a line by its id.
 */
package com.quanorex.booking.availability.logic.models

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine
import com.quanorex.core.services.avm.responses.entities.availability.Offer
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination
import com.quanorex.core.utils.Lists

class AvailabilityModel(
    val originDestination: OriginDestination,
    val availabilityLines: List<AvailabilityLine>,
    val cabinColumns: List<CabinColumn>,
    val lowerPriceShown: PriceDTO?
) {

    fun allOffers(): List<Offer> {
        return Lists.flatMap(availabilityLines, AvailabilityLine::allOffers)
    }

    fun displayedOffers(): List<Offer> {
        return Lists.flatMap(availabilityLines) { obj -> obj.displayedOffers() }
    }

    /**
     * Yields null when no line carries this id.
     */
    fun getLineWithId(id: Int): AvailabilityLine? {
        return Lists.find(availabilityLines) { availabilityLine -> availabilityLine.id == id }
    }
}
