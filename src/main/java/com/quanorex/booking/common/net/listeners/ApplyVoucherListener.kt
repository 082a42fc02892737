/*
 * Receives the result of BookingManager's apply-voucher chain: the changed order together with the
 * payment methods fetched for it.
 */
package com.quanorex.booking.common.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse

interface ApplyVoucherListener : ExpirableListener {

    fun onApplyVoucherSuccess(createOrderResponse: CreateOrderResponse?, paymentMethodsResponse: GetPaymentMethodsResponse?)

}
