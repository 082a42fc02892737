/*
 * Describes a voucher applied to a payment; a non-null partnerCode marks it as a partner discount.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class AppliedVoucher(
  val id: String,
  val discountValue: Double,
  val appliedDiscount: String,
  val code:String,
  val partnerCode: PartnerType?,
){
  val isPartnerDiscount: Boolean
    get() = partnerCode != null


}
