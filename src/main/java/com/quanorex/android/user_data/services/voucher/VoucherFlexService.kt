/*
 * Retrofit interface for voucher merging and voucher conditions. The two merge calls use the same
 * path with identical request and response types and differ only by method: mergeVoucher uses POST
 * and mergeVoucherConfirm uses PUT. getVoucherInfo sends its query as a POST body.
 */
package com.quanorex.android.user_data.services.voucher

import com.quanorex.android.domain.user.voucher.entities.VoucherConditionRequest
import com.quanorex.android.domain.user.voucher.entities.VoucherMergeRequest
import com.quanorex.android.user_data.dto.vouchers.MergeVouchersDto
import com.quanorex.android.user_data.dto.vouchers.VoucherInfoDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface VoucherFlexService {
    @POST("vouchers/merge")

    suspend fun mergeVoucher(@Body request: VoucherMergeRequest?): MergeVouchersDto?

    @PUT("vouchers/merge")

    suspend fun mergeVoucherConfirm(@Body request: VoucherMergeRequest?): MergeVouchersDto?

    @POST("vouchers/condition")

    suspend fun getVoucherInfo(@Body request: VoucherConditionRequest?): VoucherInfoDto?
}
