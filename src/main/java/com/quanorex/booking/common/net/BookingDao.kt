/*
 * Wraps the availability, order management and seat map services for the booking flow. Each method
 * asks one service for a call object and enqueues it, with the two callbacks merged into one by
 * callbackSplitter. Every result therefore arrives later, through successCallback or
 * failureCallback, and never as a return value. The class holds no state of its own beyond the
 * injected services, so its methods can be called in any order. BookingManager is the layer that
 * chains these calls and turns failures into listener events.
 */
package com.quanorex.booking.common.net

import com.quanorex.checkin.net.services.PassengerRecordService
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.common.payment.common.net.response.ModifyHoldOrderResponse
import com.quanorex.core.services.avm.AvailabilityService
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest
import com.quanorex.core.services.avm.requests.GetFareRequest
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.cism.SeatMapService
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.orm.OrderManagementService
import com.quanorex.core.services.orm.requests.CreateOrderRequest
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

class BookingDao @Inject constructor(private val availabilityService: AvailabilityService,
                                     private val orderManagementService: OrderManagementService,
                                     private val callbackSplitter: CallbackSplitter,
                                     private val seatMapService : SeatMapService,
                                     private val passengerRecordService: PassengerRecordService
) {
    /**
     * Returns the changed order as a CreateOrderResponse. BookingManager uses it as the first step
     * before fetching payment methods for the same order id.
     */
    fun applyVoucher(orderId: String,
                     voucherId: String,
                     successCallback: SuccessCallback<CreateOrderResponse>,
                     failureCallback: FailureCallback
    ) {
        val call = orderManagementService.applyVoucher(orderId,voucherId)
        // The method returns as soon as the call is enqueued. The split callback then routes the
        // outcome to successCallback or failureCallback. The same two-line pattern is repeated in
        // every method below.
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Mirrors applyVoucher: the order comes back as a CreateOrderResponse after the voucher is
     * removed.
     */
    fun deleteVoucher(orderId: String,
                      voucherId: String,
                      successCallback: SuccessCallback<CreateOrderResponse>,
                      failureCallback: FailureCallback
    ) {
        val call = orderManagementService.deleteVoucher(orderId, voucherId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun deletePartnerDiscount(orderId: String,
                              partnerId: String,
                              successCallback: SuccessCallback<CreateOrderResponse>,
                              failureCallback: FailureCallback
    ) {
        val call = orderManagementService.deletePartnerDiscount(orderId,partnerId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * The success type is Void, so there is no response body to read; success only signals that
     * the request completed.
     */
    fun deleteOrder(orderId: String,
                    successCallback: SuccessCallback<Void>,
                    failureCallback: FailureCallback
    ) {
        val call = orderManagementService.deleteOrder(orderId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * flowId and segmentId are passed to getSeatMapLayout in that order. The response does not
     * carry the segment id back, so BookingManager adds it itself.
     */
    fun getSeatMap(flowId : String,
                    segmentId : String,
                    successCallback: SuccessCallback<GetSeatMapResponse>,
                    failureCallback: FailureCallback)
    {
        val call = seatMapService.getSeatMapLayout(flowId,segmentId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun getFare(request: GetFareRequest,
                successCallback: SuccessCallback<GetFareResponse>,
                failureCallback: FailureCallback
    ) {
        val call = availabilityService.getFare(request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun createOrder(request: CreateOrderRequest,
                    successCallback: SuccessCallback<CreateOrderResponse>,
                    failureCallback: FailureCallback
    ) {
        val call = orderManagementService.createOrder(request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Takes a flow id rather than an order id. BookingManager passes its callbacks straight
     * through, so this call gets no common error handling.
     */
    fun modifyOnHold(flowId: String,
                     successCallback: SuccessCallback<ModifyHoldOrderResponse>,
                     failureCallback: FailureCallback
    ) {
        val call = orderManagementService.modifyOnHold(flowId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun getAvailability(request: GetAvailabilityRequest,
                        successCallback: SuccessCallback<GetAvailabilityResponse>,
                        failureCallback: FailureCallback
    ) {
        val call = availabilityService.getAvailability(request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Takes the same request type as getAvailability. BookingManager.getAvailabilityAndRibbon
     * sends a separate request object for it.
     */
    fun getAvailabilityRibbon(request: GetAvailabilityRequest,
                              successCallback: SuccessCallback<GetAvailabilityRibbonResponse>,
                              failureCallback: FailureCallback
    ) {
        val call = availabilityService.getAvailabilityRibbon(request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }
}
