/*
 * Retrofit endpoints for voucher lookup and merging; each returns an unexecuted Call that the
 * caller must execute or enqueue.
 */
package com.quanorex.flightStatus.common.net.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface VoucherFlexService {
    @POST("vouchers/condition")
    fun getVoucherInfo(@Body request: VoucherConditionRequest): Call<GetVoucherInfoResponse>

    @POST("vouchers/merge")
    fun mergeVoucher(@Body request: VoucherMergeRequest): Call<MergeVoucherResponse>

    /**
     * Same path and body as mergeVoucher, but sent as PUT.
     */
    @PUT("vouchers/merge")
    fun mergeVoucherConfirm(@Body request: VoucherMergeRequest): Call<MergeVoucherResponse>
}
