/*
 * Groups the three optional discount states shown at payment and reports whether any of them
 * currently counts as applied.
 */
package com.quanorex.android.features.payment.common.model

data class DiscountOptionsUiModel(
    val partnerDiscount: DiscountUiModel.PartnerDiscountUIModel? = null,
    val voucherDiscount: DiscountUiModel.VoucherDiscountUIState? = null,
    val aviosDiscount: DiscountUiModel.AviosDiscountUIState? = null,
) {
    /**
     * Recomputed on each read, and a null discount counts as not applied. Voucher and Avios
     * discounts are judged by filled, while the partner discount is judged by activated.
     */
    val isAnyDiscountApplied: Boolean
        get() {
            val isVoucherDiscountApplied = voucherDiscount != null && voucherDiscount.filled
            val isPartnerDiscountApplied = partnerDiscount != null && partnerDiscount.activated
            val isAviosDiscountApplied = aviosDiscount != null && aviosDiscount.filled

            return isVoucherDiscountApplied || isPartnerDiscountApplied || isAviosDiscountApplied
        }
}
