/*
 * Adds payment callbacks to ExpirableListener: one for a required 3DS step and two for error
 * responses that each carry a new payment response.
 */
package com.quanorex.booking.common.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.payment.common.net.response.DS3Response
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse

interface BasePaymentServiceListener : ExpirableListener {

    fun on3dsRequired(ds3Response: DS3Response)

    fun on449(
        paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse
    )

    fun on8009(
        paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse
    )

}
