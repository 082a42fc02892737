/*
 * Groups voucher and reward-selection discounts, and either list may be null.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

class AvailableDiscountsDTO(
    val voucherDiscountList: List<VoucherDiscountDTO>?,
    val rewardSelectionDiscountList: List<RewardSelectionDiscountDTO>?
)
