/*
 * Thin asynchronous gateway from the trips feature to the order-management service. Each method
 * builds the service call from its arguments, enqueues it at once and hands the outcome to a
 * CallbackSplitter, which turns a success callback and a failure callback into the single callback
 * the call expects. Callers pass either the SuccessCallback and FailureCallback types or plain
 * Kotlin lambdas taking the response or an HttpClientError. No state is kept between calls, so
 * methods may be used in any order.
 */
package com.quanorex.trips.common.net

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.orm.OrderManagementService
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.ChangeSpecialNeedsRequest
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.services.orm.responses.CalculateCashRefundResponse
import com.quanorex.core.services.orm.responses.CalculateVoucherRefundResponse
import com.quanorex.core.services.orm.responses.ConfirmCashRefundResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

/**
 * Both dependencies come through injection; the class holds no other fields.
 */
class TripsDao @Inject constructor(
  private val callbackSplitter: CallbackSplitter,
  private val orderManagementService: OrderManagementService
) {
  fun retrieveImportOrder(
    locator: String,
    surname: String,
    successCallback: SuccessCallback<RetrieveOrderResponse>,
    failureCallback: FailureCallback
  ) {
    // The locator and surname travel together as one LocatorAndSurname argument rather than as
    // separate parameters.
    orderManagementService.retrieveImportOrder(
        LocatorAndSurname(locator, surname)
    ).enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun deleteOnHoldOrder(
    flowId: String,
    successCallback: SuccessCallback<Void>,
    failureCallback: FailureCallback
  ) {
    // The success type is Void, so the caller learns only that the deletion succeeded, with no
    // response body.
    orderManagementService.deleteOnHoldOrder(flowId)
        .enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun acceptChanges(
    flowId: String,
    successCallback: (RetrieveOrderResponse) -> Unit,
    failureCallback: (HttpClientError) -> Unit
  ) {
    orderManagementService.acceptChanges(flowId)
        .enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun calculateRefund(
    flowId: String,
    successCallback: (CalculateVoucherRefundResponse) -> Unit,
    failureCallback: (HttpClientError) -> Unit
  ) {
    // The flow id is wrapped in the nested single-field request class instead of being sent as a
    // bare string.
    orderManagementService.calculateRefund(
        CalculateVoucherRequest(flowId)
    ).enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun calculateCashRefund(
    orderId: String,
    successCallback: (CalculateCashRefundResponse) -> Unit,
    failureCallback: (HttpClientError) -> Unit
  ) {
    // The order id is placed in the request's flowId field, the same body shape calculateRefund
    // sends.
    orderManagementService.calculateCashRefund(
        CalculateVoucherRequest(orderId)
    ).enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun confirmRefund(
    request: ConfirmRefundRequest,
    successCallback: (CalculateVoucherRefundResponse) -> Unit,
    failureCallback: (HttpClientError) -> Unit
  ) {
    // Unlike the calculate calls, the caller builds the full ConfirmRefundRequest itself; the
    // voucher and cash variants differ only in the service endpoint and response type.
    orderManagementService.confirmRefund(request)
        .enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun confirmCashRefund(
    request: ConfirmRefundRequest,
    successCallback: (ConfirmCashRefundResponse) -> Unit,
    failureCallback: (HttpClientError) -> Unit
  ) {
    orderManagementService.confirmCashRefund(request)
        .enqueue(callbackSplitter.split(successCallback, failureCallback))
  }

  fun changeOrderContactInfo(
    orderId: String,
    changeOrderContactInfoRequest: ChangeOrderContactInfoRequest,
    success: SuccessCallback<RetrieveOrderResponse>,
    failure: FailureCallback
  ) {
    orderManagementService.changeOrderContactInfo(
        orderId,
        changeOrderContactInfoRequest
    ).enqueue(callbackSplitter.split(success, failure))
  }

  fun changeSpecialNeeds(
    orderId: String,
    changeSpecialNeedsRequest: ChangeSpecialNeedsRequest,
    success: (RetrieveOrderResponse) -> Unit,
    failure: (HttpClientError) -> Unit
  ) {
    // This is the only method here that uses splitNullable rather than split.
    orderManagementService.changePassengerSpecialNeeds(
      orderId,
      changeSpecialNeedsRequest
    ).enqueue(callbackSplitter.splitNullable(success, failure))
  }

  /**
   * Single-field body shared by calculateRefund and calculateCashRefund.
   */
  data class CalculateVoucherRequest(
    val flowId: String
  )
}
