/*
 * Holds a single non-null order id string.
 */
package com.quanorex.common.payment.common.net.response

class ModifyHoldOrderResponse(
    val orderId: String
)
