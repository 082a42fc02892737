/*
 * Wraps PaymentService calls that fetch payment methods and card types. Each call is enqueued
 * asynchronously, and CallbackSplitter routes its outcome into separate success and failure
 * lambdas.
 */
package com.quanorex.common.payment.common.net

import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.ppm.PaymentService
import com.quanorex.core.services.ppm.responses.GetCreditCardTypesResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

class PaymentDao @Inject constructor(
    private val callbackSplitter: CallbackSplitter,
    private val paymentService: PaymentService,
    private val encodingUtils: EncodingUtils
) {

    /**
     * Nothing is returned here; the result arrives later, only through success or failure.
     */
    fun getPaymentMethods(flowId: String,
                          countryId: String,
                          success: (GetPaymentMethodsResponse) -> Unit,
                          failure: (HttpClientError) -> Unit
    ) {
        paymentService
            .getPaymentMethods(flowId, countryId)
            .enqueue(callbackSplitter.split(success, failure))
    }

    /**
     * Uses the same enqueue pattern as getPaymentMethods but is keyed by country alone.
     */
    fun getCreditCardTypes(country: String,
                           success: (GetCreditCardTypesResponse) -> Unit,
                           failure: (HttpClientError) -> Unit
    ) {
        paymentService
            .getCreditCardTypes(country)
            .enqueue(callbackSplitter.split(success, failure))
    }
}
