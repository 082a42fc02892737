package com.quanorex.android.features.ancillaries.builder

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.payment.entities.PaymentFlow
import javax.inject.Inject

/**
 * Stateless and constructor-injectable, so every call builds a new bridge from its arguments
 * alone.
 */
class MMBPaymentDataBridgeBuilder @Inject constructor() {

    /**
     * flowId, not an order id, is used as both orderId and the PayAndIssueMMB flow id. Origin and
     * destination are the codes the import order already holds. isRoundTrip is true whenever the
     * order has more than one slice. isBids defaults to false and is only passed through.
     */
    fun build(
        ancillariesData: AncillariesData.FromMMB,
        userAviosMount: Int?,
        isBids: Boolean = false
    ): PaymentDataBridge =

        PaymentDataBridge(
            orderId = ancillariesData.importOrderModel.flowId,
            orderItemsIds = ancillariesData.importOrderModel.order.orderItems.map { it.orderItemId },
            contactInfo = PaymentDataBridge.ContactInfo(
                email = ancillariesData.importOrderModel.order.primaryContactInfo?.email ?: "",
                name = ancillariesData.importOrderModel.passengers.firstOrNull()?.personalInfoModel?.name,
                surname = ancillariesData.importOrderModel.passengers.firstOrNull()?.personalInfoModel?.surname,
                phonePrefix = null,
                phoneNum = ancillariesData.importOrderModel.order.primaryContactInfo?.phone,
                null,
                phoneType = ancillariesData.importOrderModel.order.primaryContactInfo?.phoneType
            ),
            iberiaPlusSurname = null,
            localizator = ancillariesData.importOrderModel.locator,
            surname = ancillariesData.importOrderModel.passengers.firstOrNull()?.personalInfoModel?.surname,
            country = ancillariesData.ancillariesSummaryModel.issueCountry ,
            origin = ancillariesData.importOrderModel.departureCode,
            destination = ancillariesData.importOrderModel.arrivalCode,
            isRoundTrip = ancillariesData.importOrderModel.order.slices.size > 1,
            classOfService = "MMB",
            flowPayment = PaymentFlow.PayAndIssueMMB(ancillariesData.importOrderModel.flowId),
            isUpgrade = false,
            isLargeFamily = false,
            isEconomy = false,
            isSplitPayment = false,
            onHoldOption = null,
            isMMB = false,
            passengerFullName = null,
            userAviosCount = userAviosMount,
            flightOrdersList = emptyList(),
            recommendedPaymentAviosPrice = null,
            isBids = isBids
        )

}
