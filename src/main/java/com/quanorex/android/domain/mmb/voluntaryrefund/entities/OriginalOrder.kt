/*
 * Wraps the original order's price as one RefundPrice.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class OriginalOrder(
    val price: RefundPrice
)
