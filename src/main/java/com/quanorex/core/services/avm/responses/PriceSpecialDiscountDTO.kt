/*
 * Data class pairing a discount amount with a total, compared by value.
 */
package com.quanorex.core.services.avm.responses

data class PriceSpecialDiscountDTO (
    val totalDiscount : Double,
    val total: Double)
