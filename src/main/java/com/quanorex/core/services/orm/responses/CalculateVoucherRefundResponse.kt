/*
 * Holds the result of a voucher refund calculation, grouping a booking reference and refund flow
 * string with prices, vouchers, currencies and order items.
 */
package com.quanorex.core.services.orm.responses

import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.orm.requests.Notification
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem

/**
 * refundedOrderItem is a separate list from orderItems, and nothing in this class relates the two.
 */
class CalculateVoucherRefundResponse(
    val bookingReference: String,
    val currencies : List<Currency>,
    val notifications : List<Notification>,
    val orderItems:  List<OrderItem>,
    val partialRefund: Boolean,
    val price: RefundPrice,
    val refundFlow: String,
    val refundedOrderItem: List<OrderItem>,
    val totalPrice: TotalPrice,
    val unifyVouchers: Boolean,
    val vouchers: List<RefundVoucher>
)
