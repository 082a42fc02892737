/*
 * Base type for an available discount, tagged with its discount type.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.common.payment.common.net.entities.Discount

open class AvailableDiscount(val type: Discount.DiscountType) {

}
