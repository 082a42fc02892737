/*
 * Serializable merge result that pairs the resulting voucher info with the vouchers listed for
 * merging.
 */
package com.quanorex.android.domain.user.voucher.entities

import com.quanorex.android.domain.core.LocalDateTimeSerializer
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

@Serializable
data class MergeVouchersModel(
    val voucherInfo: VoucherInfoModel,
    val voucherIdsToMerge: List<VoucherToMergeModel>
) {
    /**
     * expiryDate may be null. When present, it is encoded through LocalDateTimeSerializer.
     */
    @Serializable
    data class VoucherToMergeModel(
        val voucherId: String,
        @Serializable(with = LocalDateTimeSerializer::class) val expiryDate: LocalDateTime?,
        val amount: Double
    )
}
