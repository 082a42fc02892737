/*
 * Names the two kinds of discount an AssociatedDiscount can carry.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

enum class DiscountType{
    AVIOS,
    VOUCHER
}
