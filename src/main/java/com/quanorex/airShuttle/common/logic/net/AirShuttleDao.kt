/*
 * Forwards air shuttle requests to the availability and order management services without changing
 * them. Each method builds one service call and enqueues it so it runs asynchronously, then
 * returns at once. The result arrives later through the callbacks. The callback splitter merges
 * each success and failure pair into the single callback that enqueue takes, so callers supply
 * both. The class holds no state besides its three injected collaborators.
 */
package com.quanorex.airShuttle.common.logic.net

import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.avm.AvailabilityService
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest
import com.quanorex.core.services.avm.requests.GetFlyNowAvailabilityRequest
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.orm.OrderManagementService
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.utils.CallbackSplitter

import javax.inject.Inject

class AirShuttleDao @Inject constructor(
    private val availabilityService: AvailabilityService,
    private val orderManagementService: OrderManagementService,
    private val callbackSplitter: CallbackSplitter
) {
    fun changeOrderContactInfo(
        orderId: String,
        changeOrderContactInfoRequest: ChangeOrderContactInfoRequest,
        success: SuccessCallback<RetrieveOrderResponse>,
        failure: FailureCallback,
    ) {
        // Updates the order's contact details; on success the callback receives a full
        // RetrieveOrderResponse rather than only the changed contact data.
        orderManagementService.changeOrderContactInfo(orderId, changeOrderContactInfoRequest)
            .enqueue(callbackSplitter.split(success, failure))
    }

    fun getShuttleAvailability(
        availabilityRequest: GetAvailabilityRequest,
        success: SuccessCallback<GetAvailabilityResponse>,
        failure: FailureCallback
    ) {
        // Requests shuttle availability; the response type is the same one that fly-now
        // availability returns below.
        availabilityService.getShuttleAvailability(availabilityRequest)
            .enqueue(callbackSplitter.split(success, failure))
    }

    fun getFlyNowAvailability(
        availabilityRequest: GetFlyNowAvailabilityRequest,
        success: SuccessCallback<GetAvailabilityResponse>,
        failure: FailureCallbackImpl
    ) {
        // Follows the same flow as shuttle availability but for the fly-now request. The failure
        // parameter is typed as the FailureCallbackImpl class rather than the FailureCallback
        // interface, so callers must pass that class or a subclass.
        availabilityService.getFlyNowAvailability(availabilityRequest)
            .enqueue(callbackSplitter.split(success, failure))
    }

    fun changeOrderSlice(
        orderId: String,
        sliceId: String,
        changeOrderSliceRequest: ChangeOrderSliceRequest,
        successCallback: SuccessCallback<ChangeOrderSliceResponse>,
        failureCallback: FailureCallback
    ) {
        // The order id and slice id together pick the slice to change, and the request body
        // carries the new slice data.
        orderManagementService.changeOrderSlice(orderId, sliceId, changeOrderSliceRequest)
            .enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun retrieveOrder(
        locator: String,
        surname: String,
        successCallback: SuccessCallback<RetrieveOrderResponse>,
        failureCallback: FailureCallback
    ) {
        // Looks up an imported order by booking locator and passenger surname, which are wrapped
        // together in one LocatorAndSurname.
        orderManagementService.retrieveImportOrder(LocatorAndSurname(locator, surname))
            .enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun retrieveCachedOrder(
        checkinId: String,
        successCallback: SuccessCallback<RetrieveOrderResponse>,
        failureCallback: FailureCallback
    ) {
        // Fetches the imported order by check-in id instead of by locator and surname.
        orderManagementService.retrieveImportCachedOrder(checkinId)
            .enqueue(callbackSplitter.split(successCallback, failureCallback))
    }
}
