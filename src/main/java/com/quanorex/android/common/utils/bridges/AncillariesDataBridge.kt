/*
 * Holds a payment data bridge, the ancillary and ancillary summary responses, the available
 * payment methods, the fare response and the order together in one Serializable value.
 */
package com.quanorex.android.common.utils.bridges

import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import java.io.Serializable

/**
 * Only the payment bridge and order are required; the four response fields may be null. Java
 * serialization throws at runtime unless every non-null property value is itself serializable.
 */
data class AncillariesDataBridge(
    val paymentDataBridge: PaymentDataBridge,
    val ancillaryResponse: AncillariesModel?,
    val ancillarySummaryResponse: AncillariesSummaryModel?,
    val paymentMethods: AvailablePaymentMethods?,
    val fareResponseModel: FareResponseModel?,
    val orderModel: OrderModel,
): Serializable
