/*
 * Maps AncillariesData.FromMMB into the PaymentDataBridge used to pay for ancillaries on an
 * imported order. The payment flow is PayAndIssueMMB, keyed by the import model's flowId. On-hold,
 * large-family and passenger-map fields are always fixed to empty or false values.
 */
package com.quanorex.android.features.ancillaries.builder

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.payment.entities.PaymentFlow
import javax.inject.Inject

/**
 * Holds no state and has an empty injectable constructor, so the injector can create it without
 * further setup.
 */
class MMBPaymentDataBridgeBuilder @Inject constructor() {

    /**
     * Contact name, contact surname and orderSurname come from the first imported passenger and
     * are null when there are none. The sixth ContactInfo argument is passed as null. Country
     * falls back to an empty string when issueCountry is null. isRoundTrip is true for two or more
     * slices, while departure and arrival codes are taken as the import model provides them.
     */
    fun build(
        ancillariesData: AncillariesData.FromMMB,
        userAviosMount: Int?,
        isBids: Boolean = false
    ): PaymentDataBridge =

        PaymentDataBridge(
            flowId = ancillariesData.importOrderModel.flowId,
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
            orderLocator = ancillariesData.importOrderModel.locator,
            orderSurname = ancillariesData.importOrderModel.passengers.firstOrNull()?.personalInfoModel?.surname,
            country = ancillariesData.ancillariesSummaryModel.issueCountry ?: "",
            departure = ancillariesData.importOrderModel.departureCode,
            arrival = ancillariesData.importOrderModel.arrivalCode,
            isRoundTrip = ancillariesData.importOrderModel.order.slices.size > 1,
            flowType = "MMB",
            paymentFlow = PaymentFlow.PayAndIssueMMB(ancillariesData.importOrderModel.flowId),
            isLargeFamilyDiscountSelected = false,
            isFreeOnHold = false,
            onHoldOption = null,
            passengers = null,
            avios = userAviosMount,
            flightInfo = emptyList(),
            isBids = isBids
        )

}
