/*
 * Callback contract for deleting a voucher: success delivers the ancillaries summary together with
 * the payment methods, failure delivers the HttpClientError, and the listener also inherits
 * ExpirableListener.
 */
package com.quanorex.common.payment.voucher

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.net.models.HttpClientError
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse

interface DeleteVoucherNotBookingFlowListener : ExpirableListener {

    fun onDeleteVoucherSuccess(ancillariesSummaryResponse: AncillariesSummaryResponse,
                              paymentMethodsResponse: GetPaymentMethodsResponse)

    fun onDeleteVoucherError(errorResponse: HttpClientError)
}
