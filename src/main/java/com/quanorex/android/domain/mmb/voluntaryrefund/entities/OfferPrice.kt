/*
 * Wraps a new offer's price as one RefundPrice.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class OfferPrice (
    val price: RefundPrice
)
