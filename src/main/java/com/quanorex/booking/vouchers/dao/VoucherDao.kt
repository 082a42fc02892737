/*
 * Wraps three voucher requests to VoucherFlexService. Each method builds a call from the given
 * request and enqueues it, passing the callback that callbackSplitter.split makes from the success
 * and failure lambdas. The outcome reaches the caller only through those lambdas, as a typed
 * response or an HttpClientError. The class keeps no state beyond its two injected collaborators.
 */
package com.quanorex.booking.vouchers.dao

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherConditionRequest
import com.quanorex.flightStatus.common.net.service.VoucherFlexService
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest

import javax.inject.Inject

/**
 * Both dependencies come through injection, and nothing else is stored, so calls do not depend on
 * one another.
 */
class VoucherDao @Inject constructor(private val voucherFlexService: VoucherFlexService,
                                     private val callbackSplitter: CallbackSplitter) {


    fun getVoucherInfo(request: VoucherConditionRequest, success: (response: GetVoucherInfoResponse) -> Unit,
                       failure: (HttpClientError) -> Unit) {

        // The method returns without a result; the outcome arrives later through one of the two
        // lambdas.
        voucherFlexService.getVoucherInfo(request).enqueue(callbackSplitter.split(success, failure))
    }

    fun mergeVouchers(request: VoucherMergeRequest, success: (response: MergeVoucherResponse) -> Unit,
                      failure: (HttpClientError) -> Unit) {
        voucherFlexService.mergeVoucher(request).enqueue(callbackSplitter.split(success, failure))
    }

    /**
     * Takes the same request and response types as mergeVouchers and differs only in calling
     * mergeVoucherConfirm on the service.
     */
    fun mergeVouchersConfirm(request: VoucherMergeRequest, success: (response: MergeVoucherResponse) -> Unit,
                             failure: (HttpClientError) -> Unit) {
        voucherFlexService.mergeVoucherConfirm(request).enqueue(callbackSplitter.split(success, failure))
    }
}
