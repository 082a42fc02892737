package com.quanorex.booking.common.net

import com.google.gson.Gson
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.vouchers.dao.VoucherDao
import com.quanorex.common.BaseManager
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherConditionRequest
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest
import javax.inject.Inject

/**
 * Forwards voucher requests and both callbacks to VoucherDao without transforming them. gson is
 * used only to construct BaseManager.
 */
class BookingManager @Inject constructor(
        private val voucherDao: VoucherDao,
        gson: Gson
) : BaseManager(gson) {

    fun getVoucherInfo(request: VoucherConditionRequest, success: (result: GetVoucherInfoResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.getVoucherInfo(request, success, failure)
    }

    fun mergeVouchers(request: VoucherMergeRequest, success: (result: MergeVoucherResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.mergeVouchers(request, success, failure)
    }

    /**
     * Takes the same request and response types as mergeVouchers but is a separate VoucherDao
     * call. Keep the two distinct when wiring screens.
     */
    fun mergeVouchersConfirm(request: VoucherMergeRequest, success: (result: MergeVoucherResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.mergeVouchersConfirm(request, success, failure)
    }
}
