/*
 * Models a displayed price whose price always equals amount; the discounted variant also carries
 * outdatedPrice.
 */
package com.quanorex.android.domain.common.screen.model

sealed class PriceModel(val price: String) {
    data class Price(
        val amount: String
    ) : PriceModel(price = amount)

    data class PriceWithDiscount(
        val outdatedPrice: String,
        val amount: String
    ) : PriceModel(price = amount)
}
