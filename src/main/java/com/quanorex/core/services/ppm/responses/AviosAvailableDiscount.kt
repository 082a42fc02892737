/*
 * Avios discount offering several possibilities, each keyed by its required Avios amount.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.common.payment.common.net.entities.Discount

class AviosAvailableDiscount(val possibilities: List<AviosPossibility>) : AvailableDiscount(Discount.DiscountType.AVIOS) {

    /**
     * Throws if no possibility's aviosRequired equals the amount exactly.
     */
    fun getPossibilityForAmount(amount: Int) = possibilities.firstOrNull { it.aviosRequired == amount }!!

}
