/*
 * Receives BookingManager.createOrder outcomes: the order on success, or onConfirmError for errors
 * left over by the common handling.
 */
package com.quanorex.booking.common.net.listeners

import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.core.services.orm.responses.CreateOrderResponse

interface CreateOrderListener : ExpirableListener {

    fun onConfirmError()

    fun onCreateOrderSuccess(response: CreateOrderResponse?)

}
