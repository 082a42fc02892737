/*
 * Pairs the voucher produced by a merge with the vouchers being merged.
 */
package com.quanorex.flightStatus.common.net.service

class MergeVoucherResponse(
    val newVoucherId: GetVoucherInfoResponse,
    val voucherIdsToMerge: List<VoucherToMerge>
)
