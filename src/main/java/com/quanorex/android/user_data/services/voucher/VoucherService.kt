/*
 * Retrofit interface with one GET that loads the vouchers payload as a single object.
 */
package com.quanorex.android.user_data.services.voucher

import com.quanorex.android.user_data.dto.vouchers.VouchersDTO
import retrofit2.http.GET

interface VoucherService {
    @GET("vouchers")

    suspend fun getVouchers(): VouchersDTO
}
