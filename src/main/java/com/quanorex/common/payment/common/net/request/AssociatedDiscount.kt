/*
 * Pairs a discount type with nullable voucherId and avios strings.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.common.payment.common.net.entities.Discount

data class AssociatedDiscount(val type: Discount.DiscountType, val voucherId: String?, val avios: String?)
