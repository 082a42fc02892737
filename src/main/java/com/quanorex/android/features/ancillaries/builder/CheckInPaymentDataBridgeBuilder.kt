/*
 * Builds the PaymentDataBridge for a check-in payment from the check-in info and the per-passenger
 * additional information. The bridge carries no order items, on-hold option, passenger map or
 * flight info. Its payment flow is PayAndIssue keyed by the check-in id.
 */
package com.quanorex.android.features.ancillaries.builder

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AdditionalInformationModel
import com.quanorex.android.domain.payment.entities.PaymentFlow

class CheckInPaymentDataBridgeBuilder {

    /**
     * Email, phone prefix and phone number all come from the additional-information entry whose id
     * equals the first selected passenger. With no selected passengers or no match, they become an
     * empty string or null. Name and surname instead come from the first check-in passenger, not
     * from the selected one.
     */
    fun build(
        checkInInfoModel: CheckInInfoModel,
        selectedPassengers: List<String>,
        additionalInformationModel: List<AdditionalInformationModel>,
        country: String,
        userAviosMount: Int?
    ): PaymentDataBridge {

        // Departure and arrival use the first outward segment. They fall back to the first return
        // segment only when there is no outward segment or its airport code is null. For example,
        // no outward segments and a return B→A give departure B and arrival A. isRoundTrip depends
        // only on return segments being present.
        return PaymentDataBridge(
            flowId = checkInInfoModel.checkinId,
            orderItemsIds = emptyList(),
            contactInfo = PaymentDataBridge.ContactInfo(
                email = additionalInformationModel.firstOrNull {
                    it.id == selectedPassengers.firstOrNull()
                }?.disruptionContact?.email ?: "",
                name = checkInInfoModel.passengers.firstOrNull()?.name,
                surname = checkInInfoModel.passengers.firstOrNull()?.surname,
                phonePrefix = additionalInformationModel.firstOrNull {
                    it.id == selectedPassengers.firstOrNull()
                }?.disruptionContact?.phone?.code,
                phoneNum = additionalInformationModel.firstOrNull {
                    it.id == selectedPassengers.firstOrNull()
                }?.disruptionContact?.number,
                null,
                phoneType = null
            ),
            country = country,
            departure = checkInInfoModel.outwardSegments.firstOrNull()?.departure?.airport?.code
                ?: checkInInfoModel.returnSegments.firstOrNull()?.departure?.airport?.code ?: "",
            arrival = checkInInfoModel.outwardSegments.firstOrNull()?.arrival?.airport?.code
                ?: checkInInfoModel.returnSegments.firstOrNull()?.arrival?.airport?.code ?: "",
            isRoundTrip = checkInInfoModel.returnSegments.isNotEmpty(),
            flowType = AncillaryFlow.CHECKIN.flow,
            paymentFlow = PaymentFlow.PayAndIssue(checkInInfoModel.checkinId),
            isLargeFamilyDiscountSelected = false,
            isFreeOnHold = false,
            passengers = null,
            onHoldOption = null,
            avios = userAviosMount,
            flightInfo = emptyList(),
            orderLocator = checkInInfoModel.gdsLocator,
            orderSurname = checkInInfoModel.passengers.firstOrNull()?.surname
        )
    }
}
