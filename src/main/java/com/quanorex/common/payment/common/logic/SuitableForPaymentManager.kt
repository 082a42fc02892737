/*
 * Declares the payment-flow operations, each keyed by a flow id: fetching payment methods, with or
 * without extras and a login flag, changing an on-hold order, and closing the flow. Results come
 * back through listeners or success and failure lambdas, not as return values.
 */
package com.quanorex.common.payment.common.logic

import com.quanorex.android.data.HttpClientError
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.common.payment.common.net.response.ModifyHoldOrderResponse

interface SuitableForPaymentManager {
    fun getPaymentMethodsWithExtras(
        flowId: String,
        issuerCountry: String,
        listener: GetPaymentMethodsWithExtrasListener,
        logged: Boolean
    )

    fun getPaymentMethods(
        flowId: String,
        issuerCountry: String,
        listener: GetPaymentMethodsListener
    )

    fun modifyOnHold(
        flowId: String,
        success: (ModifyHoldOrderResponse) -> Unit,
        failure: (HttpClientError) -> Unit
    )

    /**
     * Takes only the flow id and gives no result or callback.
     */
    fun closeFlow(flowId: String)
}
