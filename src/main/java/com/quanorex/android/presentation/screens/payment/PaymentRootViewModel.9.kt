/*
 * Manages the Avios discount and the MercadoPago payment for a payment type selection screen.
 * State is shared through the injected availablePaymentMethods LiveData and the _uiState Compose
 * state, which every method reads and rewrites as copies. setAviosState applies a partial Avios
 * discount by swapping in the discounted payment methods, recomputing the shown total,
 * re-selecting the same kind of method and passing an AVIOS discount to the Bizum and credit card
 * view models; a full-Avios choice calls fetchData instead. deleteAvios undoes this, either by
 * posting zero Avios through PostAviosUseCase or by restoring availablePaymentMethodsFetched
 * locally. buildTotal formats every total, and payWithMercadoPago turns the current selection into
 * a PaymentChoice for pay.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import kotlinx.coroutines.launch

class PaymentRootViewModel(
    private val postAviosUseCase: PostAviosUseCase,
    private val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods?>,
    private val _uiState: MutableState<PaymentTypeSelectionUIState>,
) : ViewModel() {

    /**
     * Read-only view of _uiState; each update below replaces _uiState.value with a copy, so
     * observers always get a new state object.
     */
    val uiState: State<PaymentTypeSelectionUIState> = _uiState

    /**
     * When non-null, buildTotal uses this count instead of aviosSelected, even when it is 0, which
     * then suppresses the Avios prefix.
     */
    private var redemptionAvios: Int? = null
    /**
     * Chosen Avios count; every check in this class treats only values above 0 as an applied
     * discount.
     */
    private var aviosSelected = 0

    private var phoneType: String? = null

    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null

    private var orderItemIds: List<String>? = null

    /**
     * Undiscounted list that deleteAvios restores on its local path, undoing the replacement made
     * by setAviosState.
     */
    private var availablePaymentMethodsFetched: AvailablePaymentMethods? = null

    /**
     * With fullAvios the count is stored and fetchData is called; otherwise a possibility needing
     * exactly aviosSelected is looked up, and if none matches only the stored count changes.
     */
    fun setAviosState(aviosSelected: Int, fullAvios: Boolean) {
        this.aviosSelected = aviosSelected
        if (fullAvios) {
            fetchData()
        } else {
            val aviosDiscountSelected =
                availablePaymentMethods.value?.aviosDiscount?.possibilities?.find {
                    it.aviosRequired == aviosSelected
                }

            if (aviosDiscountSelected != null) {
                // The total is taken from the first discounted method, or 0.0 when that list is
                // empty, not from the selected method's own total.
                val totalWithDiscount =
                    aviosDiscountSelected.paymentMethodsWithDiscount.firstOrNull()?.total ?: 0.0
                val totalWithDiscountString = CurrencyUtils.getAsString(
                    totalWithDiscount,
                    availablePaymentMethods.value?.currency
                )

                // The shared list now holds discounted methods, so deleteAvios later matches
                // against them; if value is null it stays null.
                availablePaymentMethods.value = availablePaymentMethods.value?.copy(
                    paymentMethods = aviosDiscountSelected.paymentMethodsWithDiscount
                )

                // The currency is read after the replacement above; copy leaves currency
                // unchanged, so it matches totalWithDiscountString.
                _uiState.value = _uiState.value.let {
                    it.copy(
                        aviosDiscountState = PaymentTypeSelectionUIState.AviosDiscountUIState(
                            discount = CurrencyUtils.getAsString(
                                aviosDiscountSelected.totalDiscount,
                                availablePaymentMethods.value?.currency
                            ),
                            avios = aviosDiscountSelected.aviosRequired,
                            isChecked = true
                        ),
                        text = totalWithDiscountString.asUiText(),

                        // Keep the same kind of payment method selected, taken from the discounted list
                        selectedPaymentMethod =
                        when (it.selectedPaymentMethod) {
                            is PaymentMethod.Voucher ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.Voucher }

                            is PaymentMethod.IberiaPay ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.IberiaPay }

                            is PaymentMethod.GooglePay ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.GooglePay }

                            is PaymentMethod.PayPal ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.PayPal }

                            is PaymentMethod.MercadoPago ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.MercadoPago }

                            is PaymentMethod.FullAvios ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.FullAvios }

                            is PaymentMethod.Free ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.Free }

                            is PaymentMethod.Bizum ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.Bizum }

                            is PaymentMethod.Unknown ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.Unknown }

                            is PaymentMethod.Nemuru ->
                                aviosDiscountSelected.paymentMethodsWithDiscount.find { it is PaymentMethod.Nemuru }

                            // With no selection nothing is selected afterwards; if the discounted
                            // list lacks the selected kind, find also gives null and clears the
                            // selection.
                            null -> {
                                null
                            }

                        },

                        priceBreakDownModel = it.priceBreakDownModel?.copy(
                            total = buildTotal(totalWithDiscount)
                        )
                    )
                }
                // Both view models receive the same AVIOS discount, built with 0.0 and
                // aviosSelected as its second and third arguments; a 0 Avios possibility passes
                // null instead.
                getBizumViewModel().setAviosDiscount(
                    if (aviosSelected > 0)
                        AppliedDiscount(
                            null,
                            0.0,
                            aviosSelected,
                            AppliedDiscount.DiscountType.AVIOS,
                            null,
                            null,
                            null
                        ) else null
                )
                getCreditCardViewModel().setAviosDiscount(
                    if (aviosSelected > 0)
                        AppliedDiscount(
                            null,
                            0.0,
                            aviosSelected,
                            AppliedDiscount.DiscountType.AVIOS,
                            null,
                            null,
                            null
                        ) else null
                )
            }
        }
    }

    /**
     * With an Avios payment method the removal goes through the backend; otherwise it is undone
     * locally without a network call.
     */
    fun deleteAvios() {
        if (availablePaymentMethods.value?.aviosPaymentMethod != null) {
            viewModelScope.launch {
                setLoading(true)
                try {
                    // getOrThrow rethrows a failed result; only IberiaError is caught, so any
                    // other exception escapes the coroutine. A missing paymentId is sent as an
                    // empty string.
                    postAviosUseCase(
                        PostAviosUseCase.Params(
                            flowId = getFlowId(),
                            paymentId = getAvailablePaymentMethods().value?.paymentId ?: "",
                            aviosAmountToApply = 0,
                        )
                    ).getOrThrow()
                    // The count is reset only after a successful post, so a failure keeps the
                    // previous selection; loading is switched off here only in the catch branch.
                    setAviosSelected(0)
                    fetchData()
                } catch (e: IberiaError) {
                    setError(e)
                    setLoading(false)
                }
            }
        } else {
            // The child view models lose their Avios discount before the shared list is restored.
            getBizumViewModel().setAviosDiscount(null)
            getCreditCardViewModel().setAviosDiscount(null)
            aviosSelected = 0
            availablePaymentMethods.value = availablePaymentMethodsFetched

            // Matching by runtime class maps a discounted method back to its undiscounted twin of
            // the same kind; with no selection the comparison is against null, so nothing matches.
            val freePaymentMethod = availablePaymentMethods.value?.paymentMethods?.find {
                it::class == uiState.value.selectedPaymentMethod?.let { it::class }
            }

            // Fallback order: matched method's total, then firstAvailablePaymentMethod's total,
            // then 0.0.
            val totalWithoutDiscount =
                (freePaymentMethod?.total
                    ?: availablePaymentMethods.value?.firstAvailablePaymentMethod?.total
                    ?: 0.0)

            // aviosSelected is already 0, so an Avios prefix appears only if redemptionAvios is
            // positive.
            val totalText = buildTotal(totalWithoutDiscount)

            // The main text and the price breakdown total get the same UiText; the selection
            // becomes null when no method matched.
            _uiState.value = _uiState.value.run {
                copy(
                    aviosDiscountState = PaymentTypeSelectionUIState.AviosDiscountUIState(isChecked = false),
                    selectedPaymentMethod = freePaymentMethod,
                    text = totalText,
                    priceBreakDownModel = priceBreakDownModel?.copy(
                        total = totalText,
                    )
                )
            }
        }
    }

    /**
     * Example: redemptionAvios null, aviosSelected 5000 and a formatted total T give "5000 ", the
     * label_avios resource and " + T" concatenated; a count of 0 gives T alone.
     */
    private fun buildTotal(total: Double): UiText {
        val totalText =
            CurrencyUtils.getAsString(
                number = total,
                currency = availablePaymentMethods.value?.currency
            )

        return (redemptionAvios ?: aviosSelected).let {
            if (it > 0) {
                UiText.UiTextConcatenation(
                    uiTextList = listOf(
                        UiText.DynamicString(it.toString() + " "),
                        UiText.StringResource(CommonR.string.label_avios),
                        UiText.DynamicString(" + $totalText")
                    )
                )
            } else {
                totalText.asUiText()
            }
        }
    }

    /**
     * discounts holds at most two entries, the method's first applied discount and the AVIOS
     * discount when aviosSelected is above 0; null entries are dropped.
     */
    private fun buildMercadoPagoChoice(paymentMethod: PaymentMethod.MercadoPago): PaymentChoice.MercadoPago {
        val discounts = listOf(
            paymentMethod.appliedDiscounts?.firstOrNull(),
            if (aviosSelected > 0) AppliedDiscount(
                null,
                0.0,
                aviosSelected,
                AppliedDiscount.DiscountType.AVIOS,
                null,
                null,
                null
            ) else null
        ).mapNotNull { it }

        return PaymentChoice.MercadoPago(
            paymentFlow = getPaymentFlow(),
            orderItemIds = getOrderItemIds(),
            paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException(),
            paymentMethod = paymentMethod,
            payerInfo = if (getPaymentFlow() is PaymentFlow.PayAndIssueMMB || getPaymentFlow() is PaymentFlow.PayAndIssue) PayerInfo(
                name = firstPassengerName.orEmpty(),
                lastName = firstPassengerSurname.orEmpty(),
                email = getEmail(),
                phone = getPhone(),
                applicantCountry = Country(getCountryCode()),
                applicantBillingCountry = Country(getCountryCode()),
                phoneType = phoneType
            )
            else
                null,
            discounts = discounts.filterNot {
                // AVIOS_REDEMPTION discounts are removed, and a list left empty is sent as null
                // rather than as an empty list.
                it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION
            }.ifEmpty { null }
        )
    }

    /**
     * Does nothing unless the selected method is MercadoPago; the 3DS callback throws, so a 3DS
     * request during this payment ends in an exception.
     */
    fun payWithMercadoPago(onPaid: (PaymentResult.Success) -> Unit, onAFOP: (AFOP) -> Unit) {
        (uiState.value.selectedPaymentMethod as? PaymentMethod.MercadoPago)?.let {
            pay(
                data = PayData(buildMercadoPagoChoice(it)),
                onPaid = onPaid,
                on3ds = { throw IllegalStateException("Payment Market payment cannot require 3DS") },
                onAFOP = onAFOP
            )
        }
    }
}
