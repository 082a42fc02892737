/*
 * Declares suspending voucher operations: listing all vouchers, fetching one voucher's info from a
 * condition request, and two merge calls. Each call returns a Kotlin Result, so callers handle
 * failure through that value.
 */
package com.quanorex.android.domain.user.voucher

import com.quanorex.android.domain.user.voucher.entities.MergeVouchersModel
import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherInfoModel
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.domain.user.voucher.entities.Vouchers

interface VoucherRepository {

    suspend fun getVoucherList(): Result<Vouchers>

    suspend fun getVoucherInfo(request: VoucherConditionRequest): Result<VoucherInfoModel>

    /**
     * mergeVoucher and mergeVoucherConfirm take the same request type and return the same model.
     * Any required order between them is left to implementations and callers.
     */
    suspend fun mergeVoucher(request: VoucherMergeRequest): Result<MergeVouchersModel>

    suspend fun mergeVoucherConfirm(request: VoucherMergeRequest): Result<MergeVouchersModel>

}
