/*
 * Pairs an optional voucher discount with an optional Avios selection discount; as a plain class,
 * it compares by identity.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

class AvailableDiscounts(

  val voucherDiscount: VoucherDiscount?,
  val aviosSelectionDiscount: AviosSelectionDiscount?
)
