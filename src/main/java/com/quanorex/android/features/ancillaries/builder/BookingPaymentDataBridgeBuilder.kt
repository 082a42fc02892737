/*
 * Turns a booking's ancillaries data into the PaymentDataBridge used for payment. The build method
 * first looks up an on-hold option on the fare, then branches on the same fare model to fill the
 * bridge. Both branches read contact, route, passenger and order fields from the order model in
 * the same way. They differ only in onHoldOption and isFreeOnHold, which a redemption fare always
 * leaves null and false.
 */
package com.quanorex.android.features.ancillaries.builder

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.payment.entities.PaymentFlow

class BookingPaymentDataBridgeBuilder {

    /**
     * onHoldOptionId picks which on-hold option of the fare to attach. When it is null, or the
     * fare is a redemption fare, no option is attached and isFreeOnHold is false.
     */
    fun build(
        onHoldOptionId: String?,
        ancillariesData: AncillariesData.FromBooking,
        userAviosMount: Int?,
        redemptionAvios: Int?
    ): PaymentDataBridge {

        val priceList: List<Price> = listOf()

        // Only the first offer is searched. An empty offer list, a null onHoldOptions list or no
        // option with a matching id all give null.
        val onHoldOptionModel = when (val fareModel = ancillariesData.fareModel) {
            is FareModel.Fare -> {
                fareModel.fare.offers.firstOrNull()?.let { firstOffer ->
                    if (onHoldOptionId != null) {
                        // firstOrNull returns the earliest matching option, so a repeated id
                        // resolves to its first occurrence.
                        firstOffer.onHoldOptions?.firstOrNull {
                            it.onHoldOptionId == onHoldOptionId
                        }
                    } else {
                        null
                    }
                }
            }
            is FareModel.RedemptionFare -> {
                null
            }
        }

        // The fare model is matched again so that fareData is smart-cast and its flightInfo can be
        // read. In this branch isFreeOnHold is true only when an option was found and its total
        // price equals 0.0. A missing option or price compares null with 0.0, which gives false.
        return when (val fareData = ancillariesData.fareModel) {
            is FareModel.Fare -> {
                // Email falls back to an empty string, and name to null, when there is no contact
                // info or no passengers. The sixth ContactInfo argument, the first passenger's
                // lastSurname, is passed by position. Departure is the departure code of the first
                // slice's first segment, or an empty string when there are no slices or segments.
                PaymentDataBridge(
                    flowId = ancillariesData.orderModel.order.id,
                    orderItemsIds = ancillariesData.orderModel.order.orderItems.map { it.orderItemId },
                    contactInfo = PaymentDataBridge.ContactInfo(
                        email = ancillariesData.orderModel.order.primaryContactInfo?.email ?: "",
                        name = ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.firstName,
                        surname = ancillariesData.orderModel.orderSurname,
                        phonePrefix = null,
                        phoneNum = ancillariesData.orderModel.order.primaryContactInfo?.phone,
                        ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.lastSurname,
                        phoneType= ancillariesData.orderModel.order.primaryContactInfo?.phoneType
                    ),
                    country = ancillariesData.orderModel.contextMetadata.country,
                    departure = ancillariesData.orderModel.order.slices.firstOrNull()?.segments
                        ?.firstOrNull()?.departure?.code ?: "",
                    arrival = if (ancillariesData.orderModel.order.slices.size > 1) {
                        // With two or more slices, the departure code of the last slice's first
                        // segment is used as the destination. Slices A→B and B→A give B.
                        ancillariesData.orderModel.order.slices.lastOrNull()?.segments
                            ?.firstOrNull()?.departure?.code ?: ""
                    } else {
                        // With one slice, arrival is the arrival code of its last segment, so a
                        // one-way A→B→C gives C. An order with no slices gives an empty string.
                        ancillariesData.orderModel.order.slices.firstOrNull()?.segments
                            ?.lastOrNull()?.arrival?.code ?: ""
                    },
                    isRoundTrip = ancillariesData.orderModel.order.slices.size > 1,
                    flowType = "BOOKING",
                    paymentFlow = PaymentFlow.Issue(ancillariesData.orderModel.order.id),
                    onHoldOption = onHoldOptionModel,
                    isLargeFamilyDiscountSelected = ancillariesData.orderModel.order.specialDiscounts?.any { it.isLargeFamily() } ?: false,
                    avios = userAviosMount,
                    redemptionAvios = redemptionAvios,
                    passengers = ancillariesData.orderModel.passengers.associate { it.passengerId to it.personalInfo.fullName() },
                    isFreeOnHold = onHoldOptionModel?.price?.total == 0.0,
                    flightInfo = fareData.flightInfo,
                    orderLocator = ancillariesData.orderModel.order.locator ?: "",
                    orderSurname = ancillariesData.orderModel.orderSurname
                )
            }
            is FareModel.RedemptionFare -> {
                // Every field matches the fare branch except onHoldOption and isFreeOnHold,
                // whatever onHoldOptionId was passed.
                PaymentDataBridge(
                    flowId = ancillariesData.orderModel.order.id,
                    orderItemsIds = ancillariesData.orderModel.order.orderItems.map { it.orderItemId },
                    contactInfo = PaymentDataBridge.ContactInfo(
                        email = ancillariesData.orderModel.order.primaryContactInfo?.email ?: "",
                        name = ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.firstName,
                        surname = ancillariesData.orderModel.orderSurname,
                        phonePrefix = null,
                        phoneNum = ancillariesData.orderModel.order.primaryContactInfo?.phone,
                        ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.lastSurname,
                        phoneType= ancillariesData.orderModel.order.primaryContactInfo?.phoneType
                    ),
                    country = ancillariesData.orderModel.contextMetadata.country,
                    departure = ancillariesData.orderModel.order.slices.firstOrNull()?.segments
                        ?.firstOrNull()?.departure?.code ?: "",
                    arrival = if (ancillariesData.orderModel.order.slices.size > 1) {
                        // This uses the same destination rule as the fare branch, so both branches
                        // must change together to stay consistent.
                        ancillariesData.orderModel.order.slices.lastOrNull()?.segments
                            ?.firstOrNull()?.departure?.code ?: ""
                    } else {
                        ancillariesData.orderModel.order.slices.firstOrNull()?.segments
                            ?.lastOrNull()?.arrival?.code ?: ""
                    },
                    isRoundTrip = ancillariesData.orderModel.order.slices.size > 1,
                    flowType = "BOOKING",
                    paymentFlow = PaymentFlow.Issue(ancillariesData.orderModel.order.id),
                    onHoldOption = null,
                    isLargeFamilyDiscountSelected = ancillariesData.orderModel.order.specialDiscounts?.any { it.isLargeFamily() } ?: false,
                    avios = userAviosMount,
                    redemptionAvios = redemptionAvios,
                    passengers = ancillariesData.orderModel.passengers.associate { it.passengerId to it.personalInfo.fullName() },
                    isFreeOnHold = false,
                    flightInfo = fareData.flightInfo,
                    orderLocator = ancillariesData.orderModel.order.locator ?: "",
                    orderSurname = ancillariesData.orderModel.orderSurname
                )
            }
        }
    }

}
