/*
 * Pairs a discount kind with an optional voucher id or avios value.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

data class AssociatedDiscount(
    val type: DiscountType,
    val voucherId : String?,
    val avios: String?
)
