/*
 * Deposit paid for holding an order: an integer fare and its currency string.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep

@Keep
data class OnHoldPaidDeposit(
  val fare: Int,
  val currency: String
)
