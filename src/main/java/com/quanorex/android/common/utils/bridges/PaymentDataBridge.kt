/*
 * Holds, as one immutable Serializable value, the data a payment step receives: flow and order
 * item ids, contact details, route, discount and on-hold choices, and optional redemption and
 * pricing details.
 */
package com.quanorex.android.common.utils.bridges

import com.quanorex.android.domain.entities.availability.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.entities.order.OnHoldOption
import com.quanorex.android.domain.entities.payment.PaymentFlow
import java.io.Serializable

/**
 * Callers may omit the defaulted parameters, which give false flags and null values, but must
 * still pass onHoldOption, partnerDiscount and passengers explicitly even though they are
 * nullable.
 */
data class PaymentDataBridge(
    val flowId: String,
    val orderItemsIds: List<String>,
    val contactInfo: ContactInfo,
    val country: String,
    val departure: String,
    val arrival: String,
    val isRoundTrip: Boolean,
    val flowType: String,
    val paymentFlow: PaymentFlow,
    val onHoldOption: OnHoldOption?,

    val partnerDiscount: String?,
    val isLargeFamilyDiscountSelected: Boolean,
    val mayShowOnHoldDialog: Boolean = false,
    val mayShowNavToStartDialog: Boolean = false,
    val backToSearch: Boolean = false,

    val avios: Int? = null,
    val isOptedOutNewsletter: Boolean = false,
    val isRegisterFailed: Boolean = false,
    val passengers: Map<String, String>?,
    val isFreeOnHold:Boolean,
    val redemptionAvios: Int? = null,
    val flightInfo: List<FlightInfo>? = null,
    val priceBreakDownModel:PriceBreakDownModel? = null,
    val selectedOffer: RedemptionFareResponseModel.RedemptionOptionModel? = null,

) : Serializable {
    /**
     * Also Serializable, since default Java serialization of the outer object writes this nested
     * value too; only email is non-null.
     */
    data class ContactInfo(
        val email: String,
        val name: String?,
        val surname: String?,
        val phonePrefix: String?,
        val phoneNum: String?,
        val secondSurname: String?,
    ) : Serializable
}
