/*
 * Immutable display data for the merge confirmation: each voucher's code and amount, the total,
 * the remaining balance and usage text, an optional expiration date, and company names.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import java.time.LocalDateTime

data class VoucherMergeUiModel(
    val vouchersToMerge: List<VouchersToMerge>,
    val totalAmount: UiPrice,
    val remaining: UiPrice,
    val remainingUsage: UiText,
    val expirationDate: LocalDateTime?,
    val companies: List<String>
) {
    data class VouchersToMerge(
        val code: UiText,
        val amount: UiPrice
    )
}
