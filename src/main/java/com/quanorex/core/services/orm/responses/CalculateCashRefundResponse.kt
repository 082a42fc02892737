/*
 * Holds the result of a cash refund calculation: the order items, the currencies, a list of total
 * refund amounts each paired with a currency string, a partial refund flag and notifications.
 */
package com.quanorex.core.services.orm.responses

import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.orm.requests.Notification
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem

class CalculateCashRefundResponse(
    val orderItems: List<OrderItem>,
    val currencies: List<Currency>,
    val refundTotalAmountInfos: List<RefundAmountInfo>,
    val partialRefund: Boolean,
    val notifications: List<Notification>
)
