/*
 * Pairs an integer amount with a double price; both default to zero when omitted.
 */
package com.quanorex.core.entities.payment

data class AmountAndPrice(val amount: Int = 0, val price: Double = 0.0)
