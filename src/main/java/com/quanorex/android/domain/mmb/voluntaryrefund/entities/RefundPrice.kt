/*
 * A money amount as a Double fare paired with its currency string.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.entities

data class RefundPrice(
    val fare : Double,
    val currency : String
)
