/*
 * Callback contract for getting payment methods: the success callback carries the response, and a
 * separate callback signals there is nothing to pay.
 */
package com.quanorex.common.payment.common.net.listener

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse

interface GetPaymentMethodsListener : ExpirableListener {
    fun onGetPaymentMethodsSuccess(paymentMethods: GetPaymentMethodsResponse)
    fun onGetPaymentMethodsNothingToPay()
}
