/*
 * Builds payment requests for the PayPal and Google Pay methods chosen on the payment-type screen
 * and recalculates the totals shown there. The UI state's selected method, the Avios amount, the
 * passenger contact fields, `paymentFlow`, `orderItemIds` and the `paymentId` from
 * `availablePaymentMethods` are combined into a `PaymentChoice`, which is then handed to `pay`.
 * `paymentFlow` and `orderItemIds` must be assigned before either pay method runs, because reading
 * an unassigned `lateinit` throws. Changing the on-hold option clears the selected method and
 * replaces the price breakdown with one built around the on-hold price.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import kotlinx.coroutines.launch

class PaymentRootViewModel(
    private val modifyOnHoldUseCase: ModifyOnHoldUseCase
) : ViewModel() {

    /**
     * When this is above zero, each pay method adds an extra AVIOS discount carrying this value.
     */
    private var aviosSelected: Int = 0
    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null

    lateinit var flowId: String
        private set

    private var onHoldOptions: List<OnHoldOptionModel>? = null

    lateinit var orderItemIds: List<String>
        private set

    lateinit var paymentFlow: PaymentFlow
        private set

    private var phoneType: String? = null
    private var priceBreakdownProvider: PriceBreakdownProvider? = null

    /**
     * Only this class writes the state; screens read it through the read-only `uiState` view
     * below.
     */
    private val _uiState: MutableState<PaymentTypeSelectionUIState> = mutableStateOf(PaymentTypeSelectionUIState())
    val uiState: State<PaymentTypeSelectionUIState> = _uiState

    val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()

    fun payWithPaypal(
        onPaid: (PaymentResult.Success) -> Unit,
        onAFOP: (AFOP) -> Unit,
    ) {
        // A safe cast, so the method quietly does nothing unless the current selection is PayPal.
        val paypal =
            uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.PayPal

        paypal ?: return

        // Takes at most the method's first applied discount plus the Avios entry. For example,
        // discounts `[d1, d2]` with `aviosSelected = 5000` give `[d1, avios]`, while no discounts
        // and zero Avios give an empty list.
        val discounts = listOf(
            paypal.appliedDiscounts?.firstOrNull(),
            if (aviosSelected > 0) {
                AppliedDiscount(
                    discountId = null,
                    discountValue = 0.0,
                    discountSelectedValue = aviosSelected,
                    definitionId = AppliedDiscount.DiscountType.AVIOS,
                    discountAppliedValue = null,
                    status = null,
                    pspId = null
                )
            } else null
        ).mapNotNull { it }

        val flow = paymentFlow
        val orderItemIds = this.orderItemIds
        // With no `paymentId` loaded, this throws before any request is built.
        val paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException()

        // Payer details are only sent when the payment also issues the booking
        val payerInfo =
            if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) {
                // Missing names are sent as empty strings, and both country fields come from the
                // same `getCountryCode()` value.
                PayerInfo(
                    firstName = this.firstPassengerName ?: "",
                    lastName = this.firstPassengerSurname ?: "",
                    email = getEmail(),
                    phoneNumber = getPhone(),
                    issuingCountry = Country(getCountryCode()),
                    residenceCountry = Country(getCountryCode()),
                    phoneType = phoneType
                )
            } else null

        val paymentChoice = PaymentChoice.Paypal(
            paymentFlow = flow,
            orderItemIds = orderItemIds,
            paymentId = paymentId,
            selectedPaymentMethod = paypal,
            payerInfo = payerInfo,
            discounts = discounts.filter { it.type != AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.ifEmpty { null }
        )

        pay(
            data = PayData(
                paymentChoice = paymentChoice
            ),
            onPaid = onPaid,
            on3ds = { error("Paypal payment cannot require 3DS") },
            onAFOP = onAFOP
        )
    }

    fun payWithGooglePay(
        onPaid: (PaymentResult.Success) -> Unit,
        onAFOP: (AFOP) -> Unit,
    ) {
        // This cast works like the PayPal one: the method returns without paying unless Google Pay
        // is selected.
        val googlePay =
            uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.GooglePay

        googlePay ?: return

        // This is assembled the same way as in `payWithPaypal`: at most the first applied discount
        // plus the Avios entry.
        val discounts = listOf(
            googlePay.appliedDiscounts?.firstOrNull(),
            if (aviosSelected > 0) {
                AppliedDiscount(
                    discountId = null,
                    discountValue = 0.0,
                    discountSelectedValue = aviosSelected,
                    definitionId = AppliedDiscount.DiscountType.AVIOS,
                    discountAppliedValue = null,
                    status = null,
                    pspId = null
                )
            } else null
        ).mapNotNull { it }

        val flow = paymentFlow
        val orderItemIds = this.orderItemIds
        // This throws `IllegalStateException` when no `paymentId` has been loaded.
        val paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException()

        // Payer details are only sent when the payment also issues the booking
        val payerInfo =
            if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) {
                PayerInfo(
                    firstName = this.firstPassengerName ?: "",
                    lastName = this.firstPassengerSurname ?: "",
                    email = getEmail(),
                    phoneNumber = getPhone(),
                    issuingCountry = Country(getCountryCode()),
                    residenceCountry = Country(getCountryCode()),
                    phoneType = phoneType
                )
            } else null

        val paymentChoice = PaymentChoice.GooglePay(
            paymentFlow = flow,
            orderItemIds = orderItemIds,
            paymentId = paymentId,
            googlePayPaymentMethod = googlePay,
            payerInfo = payerInfo,
            appliedDiscounts = discounts.filter { it.type != AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.ifEmpty { null }
        )

        pay(
            data = PayData(
                paymentChoice = paymentChoice
            ),
            onPaid = onPaid,
            on3ds = { error("GooglePay payment cannot require 3DS") },
            onAFOP = onAFOP
        )
    }

    private fun modifyOnHold(
        onHoldOption: OnHoldOptionModel,
        onSuccessBlock: () -> Unit
    ) {
        // Loading is turned on before the coroutine starts, and the `finally` block always turns
        // it off again, even when an exception the catch does not handle escapes.
        setLoading(true)

        viewModelScope.launch {
            try {
                // Any failure here skips every step below, so the selection and the breakdown stay
                // as they were.
                modifyOnHoldUseCase.invoke(flowId = flowId).getOrThrow()
                // Clears the selected method, so a total later falls back to the first available
                // method.
                _uiState.value = _uiState.value.copy(
                    selectedPaymentMethod = null
                )

                val priceOption =
                    onHoldOptions?.firstOrNull { onHoldOption.onHoldOptionId == it.onHoldOptionId }
                // If the option is not in `onHoldOptions`, the on-hold price is taken as 0.0.
                val onHoldPrice = priceOption?.price?.total ?: 0.0

                val currency = availablePaymentMethods.value?.currency

                // The new provider replaces any earlier one, and the cast cannot fail because the
                // object was just created.
                priceBreakdownProvider = BasicPriceBreakdownProvider()
                val provider = priceBreakdownProvider as BasicPriceBreakdownProvider
                // Keeps only the PASSENGERS section and shows the on-hold price as the total. The
                // goal-seek text holds the rest: a total of 500 with an on-hold price of 30 shows
                // 30 and 470. If there is no current breakdown model, the result is null.
                provider.priceBreakDownUiModel = uiState.value.priceBreakDownModel?.copy(
                    totalText = CurrencyUtils.getAsString(
                        onHoldPrice,
                        currency
                    ).asUiText(),
                    sections = listOfNotNull(
                        uiState.value.priceBreakDownModel?.sections?.find { it.sectionId == "PASSENGERS" }
                    ),
                    totalGoalSeekText =
                    CurrencyUtils.getAsString(
                        (availablePaymentMethods.value?.firstAvailablePaymentMethod?.total
                            ?: 0.0) - (onHoldPrice),
                        currency
                    ).asUiText()
                )

                // This runs only once the use case has succeeded and the breakdown has been
                // rebuilt.
                onSuccessBlock.invoke()
            } catch (error: IberiaError) {
                // Only `IberiaError` is passed to `setError`.
                setError(error)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Resets the card form and clears its dirty flag and fee, then recomputes the total with no
     * fee or currency conversion.
     */
    fun resetValues() {
        creditCardViewModel.uiState.resetValues(false)
        creditCardViewModel.uiState.isDirty.value = false
        creditCardViewModel.updateCreditCardFee(null)
        updatePriceTotal(TotalUpdateState.NoUpdated)
    }

    fun updatePriceTotal(totalUpdateState: TotalUpdateState) {
        // The amount comes from the selected method's total, then from the first available
        // method's total, then 0.0.
        val amount = uiState.value.selectedPaymentMethod?.total
            ?: (availablePaymentMethods.value?.firstAvailablePaymentMethod?.total ?: 0.0)

        when (totalUpdateState) {
            is TotalUpdateState.WithFee -> {
                managedTotalUpdateStateWithFee(amount, totalUpdateState)
            }
            TotalUpdateState.NoUpdated -> {
                manageTotalUpdateStateNoUpdate(amount)
            }
            is TotalUpdateState.WithDCC -> {
                // The DCC branch works from the state it is given and does not use `amount`.
                manageTotalUpdateStateWithDCC(totalUpdateState)
            }
        }
    }

}
