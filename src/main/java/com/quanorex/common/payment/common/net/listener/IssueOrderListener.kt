package com.quanorex.common.payment.common.net.listener

import com.quanorex.booking.common.net.listeners.BasePaymentServiceListener
import com.quanorex.common.payment.common.net.request.BaseIssueOrderRequest
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse

/**
 * Reports each issue-order outcome through its own callback, on top of those inherited from
 * BasePaymentServiceListener.
 */
interface IssueOrderListener : BasePaymentServiceListener {

    /**
     * Receives the dumbo error together with the new payment response it carries.
     */
    fun onDumboError(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse)

    /**
     * Called when the resident verification fails
     */
    fun onResidentVerificationKo(errorResponse: DefaultErrorResponse)

    /**
     * Called when there is no issue order to perform
     */
    fun onIssueOrderEmpty()

    /**
     * Called when the payment is KO and no more retries are allowed
     */
    fun onPaymentKoNoMoreRetries(errorResponse: DefaultErrorResponse)

    /**
     * Called when the payment needs confirmation.
     * @param request is the request which was just made
     */
    fun onPaymentNeedConfirmation(request: BaseIssueOrderRequest, errorResponse: String)

    /**
     * Called on success
     */
    fun onIssueOrderSuccess(response: IssueOrderResponse)

    /**
     * Called when the payment is OK but comes with a warning
     * @param response response received for the issued order
     */
    fun onPaymentOkButWithWarning(response: IssueOrderResponse)

}
