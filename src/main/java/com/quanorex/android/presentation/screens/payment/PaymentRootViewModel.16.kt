/*
 * A ViewModel that keeps payment setup and processing values in private, mutable, mostly nullable
 * fields, so a null means the value has not been provided yet. Three nested types carry payment
 * data: one for the whole setup, one for a payment retry, and a sealed hierarchy that tells how
 * the total changed.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow

class PaymentRootViewModel : ViewModel() {

    //Setup Payment Data
    private var flowId: String? = null
    /**
     * Holds the one on-hold option in use, while onHoldOptions below keeps the full list.
     */
    private var onHoldOption: OnHoldOptionModel? = null
    private var priceBreakdownProvider: PriceBreakdownProvider? = null
    private var paymentFlow: PaymentFlow? = null
    private var totalAvios: Int? = null
    private var phoneType: String? = null
    private var flightRatio: String? = null
    private var orderItemIds: List<String>? = null
    /**
     * Starts false, so the flow is treated as not bids until it is set.
     */
    private var isBids: Boolean = false
    private var onHoldOptions: List<OnHoldOptionModel>? = null

    //Process Payment Data
    private var locator: String? = null
    private var outNewsletter: Boolean? = null
    private var firstPassengerSurname: String? = null
    private var firstPassengerName: String? = null
    private var isRegisterFailed: Boolean? = null


    private var countryCode: String? = null


    // Payment Args State
    private var isFreeOnHoldOption: Boolean = false
    private var isLargeFamilyDiscountSelected: Boolean = false
    private var mayShowNavToStartDialog = false
    private var onBackToSearch = false
    private var redemptionAvios: Int? = null


    /**
     * Groups the inputs needed to retry a payment; bin is the only one that may be null.
     */
    data class RetryPayData(
        val choice: PaymentChoice,
        val adyenResult: AdyenResult,
        val bin: String?,
    )

    /**
     * Bundles every setup value in one object. Fields such as flowId, paymentFlow, orderItemIds,
     * contactEmail, countryCode, departure, arrival and locator cannot be null. Because
     * priceBreakDownModel is a MutableState, holders of this object share one observable value, so
     * Compose readers see updates written through it.
     */
    data class PaymentRootSetupData(
        val flowId: String,
        val paymentFlow: PaymentFlow,
        val orderItemIds: List<String>,
        val contactPhoneNum: String?,
        val contactPhonePrefix: String?,
        val contactEmail: String,
        val countryCode: String,
        val departure: String,
        val arrival: String,
        val isRoundTrip: Boolean,
        val onHoldOption: OnHoldOptionModel?,
        val isLargeFamilyDiscountSelected: Boolean,
        val firstPassengerName: String?,
        val firstPassengerSurname: String?,
        val mayShowNavToStartDialog: Boolean,
        val onBackToSearch: Boolean,
        val totalAvios: Int?,
        val secondLastName: String?,
        val outNewsletter: Boolean?,
        val isRegisterFailed: Boolean?,
        val isFreeOnHoldOption: Boolean,
        val redemptionAvios: Int?,
        val priceBreakDownModel: MutableState<PriceBreakDownModel>,
        val phoneType: String?,
        val flightRatio: String?,
        val priceBreakdownProvider: PriceBreakdownProvider?,
        val isBids: Boolean,
        val onHoldOptions: List<OnHoldOptionModel>?,
        val locator: String,
    )

    // How the payment total has changed: unchanged, converted by DCC, or with an added fee
    sealed class TotalUpdateState {
        /**
         * A data object is a single instance, so a when over TotalUpdateState matches it without a
         * type check.
         */
        data object NoUpdated : TotalUpdateState()

        /**
         * myCurrencyPrice is nullable, so a DCC update can carry only the two text prices.
         */
        data class WithDCC(
            val textPrice: String,
            val currencyPrice: String,
            val myCurrencyPrice: PaymentPrice?,
        ) : TotalUpdateState()

        /**
         * The fee is a Double, which is not an exact decimal amount.
         */
        data class WithFee(
            val fee: Double,
        ) : TotalUpdateState()
    }


}
