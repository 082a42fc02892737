package com.quanorex.common.payment.common.net.listener

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.ppm.responses.CheckoutPaypalResponse

/**
 * Receives the PayPal checkout result: the parsed response on success, the error body on failure.
 */
interface CheckoutPaypalListener : ExpirableListener {

    /**
     * Called when the net call has been ok
     */
    fun checkoutPaypalSuccess(checkoutPaypalResponse: CheckoutPaypalResponse)

    /**
     * Called when the net call has not been ok
     * @param errors: errors given by the net call
     */
    fun checkoutPaypalFailed(errors: DefaultErrorResponse)
}
