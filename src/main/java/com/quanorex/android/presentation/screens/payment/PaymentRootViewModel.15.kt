/*
 * A payment screen's view model that keeps its session setup values in private mutable fields and
 * declares the types that move in and out of it. These types are a sealed set of one-shot
 * navigation and payment-result events, a payload describing one payment attempt, and a setup
 * bundle. The bundle's fields match most of the private fields by name and type. Every field
 * starts as null or false, so code that reads these fields must handle the unset case.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult

class PaymentRootViewModel : ViewModel() {

    /**
     * Nullable fields hold null until assigned; the boolean fields default to false, which looks
     * the same as an explicit false.
     */
    private var countryCode: String? = null
    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null
    private var flightRatio: String? = null
    private var flowId: String? = null
    private var isBids: Boolean = false
    private var isFreeOnHoldOption: Boolean = false
    private var isLargeFamilyDiscountSelected: Boolean = false
    private var mayShowNavToStartDialog: Boolean = false
    private var onBackToSearch: Boolean = false
    private var onHoldOption: OnHoldOptionModel? = null
    private var onHoldOptions: List<OnHoldOptionModel>? = null
    private var orderItemIds: List<String>? = null
    private var paymentFlow: PaymentFlow? = null
    private var phoneType: String? = null
    private var priceBreakdownProvider: PriceBreakdownProvider? = null
    private var redemptionAvios: Int? = null
    private var totalAvios: Int? = null
    private var locator: String? = null
    /**
     * These two are tri-state: null means no value was supplied, which is separate from true and
     * false.
     */
    private var outNewsletter: Boolean? = null
    private var isRegisterFailed: Boolean? = null

    @Immutable
    sealed class Event {

        data object GoBack : Event()

        data object GoBackFlow : Event()

        data object GoToHome : Event()

        data class GoToWeb(
            val url: String,
        ) : Event()

        data object GotoSearch : Event()

        /**
         * Carries a PaymentResult.Response so that a payment outcome reaches the screen through
         * the same event stream as navigation.
         */
        data class OnMercadoPagoResponse(
            val response: PaymentResult.Response,
        ) : Event()

    }

    /**
     * Only choice is required; the defaults describe a first, unforced attempt with no earlier
     * error, because IberiaCoreError.None stands for no error.
     */
    data class PayData(
        val choice: PaymentChoice,
        val paymentError: IberiaError = IberiaCoreError.None,
        val isForced: Boolean = false,
        val isOrderBin: Boolean = false,
        val retry: Boolean = false,
    )

    /**
     * To omit a defaulted parameter such as isFreeOnHoldOption, callers must name the required
     * parameters that follow it, such as redemptionAvios and locator.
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
        val isFreeOnHoldOption: Boolean = false,
        val redemptionAvios: Int?,
        val priceBreakDownModel: MutableState<PriceBreakDownModel>,
        val phoneType: String?,
        val flightRatio: String? = null,
        val priceBreakdownProvider: PriceBreakdownProvider? = null,
        val isBids: Boolean = false,
        val onHoldOptions: List<OnHoldOptionModel>? = null,
        val locator: String,
    )

}
