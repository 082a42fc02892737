/*
 * Holds a single refund amount paired with its currency string.
 */
package com.quanorex.core.services.orm.responses

class RefundAmountInfo (
    val amount: Double,
    val currency: String)
