/*
 * Holds, as one immutable value, the flight, contact, fare, points and on-hold details carried
 * into a payment flow, plus flags that steer that flow; it has no logic and is changed only
 * through the generated copy.
 */
package com.quanorex.android.common.common.utils.bridges

import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.payment.entities.PaymentFlow
import java.io.Serializable

/**
 * Being Java-serializable, every non-transient field's runtime value, PaymentFlow and the model
 * types included, must itself be serializable or writing throws NotSerializableException; nullable
 * parameters without defaults, such as onHoldOption and passengers, must still be passed.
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
    val onHoldOption: OnHoldOptionModel?,
    val isLargeFamilyDiscountSelected:Boolean,
    val mayShowNavToStartDialog: Boolean = false,
    val backToSearch: Boolean = false,
    val avios: Int? = null,
    val isOptedOutNewsletter: Boolean = false,
    val isRegisterFailed:Boolean = false,
    val passengers: Map<String, String>?,
    val isFreeOnHold:Boolean,
    val redemptionAvios: Int? = null,
    val flightInfo: List<FlightInfo>? = null,
    val priceBreakDownModel: PriceBreakDownModel? = null,
    val selectedOffer: RedemptionFareResponseModel.RedemptionOptionModel? = null,
    val orderLocator: String,
    val orderSurname: String? = null,
    val flightPointsSummary: FlightPointsSummary? = null,
    val flightRatio: String? = null,
    val isBids:Boolean = false,
    val onHoldOptions: List<OnHoldOptionModel>? = null
) : Serializable {
    /**
     * Only email is non-null; the other contact parts may be null.
     */
    data class ContactInfo(
        val email: String,
        val name: String?,
        val surname: String?,
        val phonePrefix: String?,
        val phoneNum: String?,
        val secondSurname: String?,
        val phoneType: String?
    ) : Serializable
}
