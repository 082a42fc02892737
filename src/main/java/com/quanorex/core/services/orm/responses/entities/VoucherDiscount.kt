/*
 * Holds a voucher discount's amount, currency and type, optional identifiers, and the booking
 * total after the discount.
 */
package com.quanorex.core.services.orm.responses.entities

class VoucherDiscount(
  val amount: Double,
  val currency: String,
  val voucherId: String?,
  val type: String,
  val description: String?,
  val partnerId: String?,
  val voucherFopType: String?,
  val totalBookingAmountWithDiscountApplied: Double
)
