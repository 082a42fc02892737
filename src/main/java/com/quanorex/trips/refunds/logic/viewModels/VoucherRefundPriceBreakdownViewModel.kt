/*
 * Result of the voucher refund builder: title, formatted order total, refund amount with its
 * label, and the breakdown groups.
 */
package com.quanorex.trips.refunds.logic.viewModels

import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel

data class VoucherRefundPriceBreakdownViewModel(
        val title: String,
        val priceTotal: String,
        val voucherTotalPrice: String,
        val voucherTotalText: String,
        val priceBreakdownViewModel: List<BreakdownGroupViewModel>
)
