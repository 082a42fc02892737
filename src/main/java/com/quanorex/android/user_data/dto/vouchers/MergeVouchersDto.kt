/*
 * Groups new voucher info with the vouchers to merge; all fields are nullable but have no
 * defaults.
 */
package com.quanorex.android.user_data.dto.vouchers

data class MergeVouchersDto(
    val newVoucherId: VoucherInfoDto?,
    val voucherIdsToMerge: List<VoucherToMergeDto>?
) {
    data class VoucherToMergeDto(
        val voucherId: String?,
        val expiryDate: String?,
        val amount: Double?
    )
}
