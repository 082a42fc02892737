/*
 * Holds the payment methods, optional discounts, applied vouchers and terms text for one payment.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class PaymentMethods(
    val methods: List<PaymentMethod>,
    val discounts: AvailableDiscounts?,
    val appliedVoucherDiscountList: List<AppliedVoucher>?,
    val termsAndConditions: String
) {
    /**
     * Returns the first voucher flagged as a partner discount, or null if the list is null or has
     * no such voucher.
     */
    fun getPartnerDiscount(): AppliedVoucher? =
        appliedVoucherDiscountList?.firstOrNull { discount -> discount.isPartnerDiscount }
}
