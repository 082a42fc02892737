/*
 * Records a discount amount, an optional id and its type as raw text.
 */
package com.quanorex.core.services.ppm.responses.entities

import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType

class AppliedDiscount(
        val id: String?,
        val discount: Double,
        val type: String
) {
    /**
     * Looks up the DiscountType from the raw string on each call; the constructor does no such
     * check.
     */
    fun getType(): DiscountType
            = DiscountType.valueOf(type)
}
