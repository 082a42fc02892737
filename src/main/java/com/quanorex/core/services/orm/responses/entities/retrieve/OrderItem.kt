/*
 * Base class for retrieved order items, holding a price, an id and a type string. Subclasses add
 * their own fields and pass these three up through the constructor.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

open class OrderItem(val price: PriceDTO?, val orderItemId: String?, val type: String) {

    companion object {
        const val BAGGAGE = "baggage"
        const val SEAT = "seat"
        const val SPECIALEQUIPMENT = "specialEquipment"
        const val FLEXIBILITY = "flexibilityOnDemand"
        const val FLIGHT = "flight"
        const val INSURANCE = "insurance"
        const val PRIORITYBOARDING = "priorityBoarding"
        const val CREDITCARDFEE = "creditCardFee"
        const val SPECIALNEED = "specialNeed"
    }

    /**
     * Case-sensitive comparison against seven of the constants. So "creditCardFee", "specialNeed"
     * and "Seat" all give true, while "seat" gives false.
     */
    fun isOtherType(): Boolean {
        return type != BAGGAGE && type != SEAT && type != SPECIALEQUIPMENT
                && type != FLEXIBILITY && type != FLIGHT && type != INSURANCE
                && type != PRIORITYBOARDING
    }
}
