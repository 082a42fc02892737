/*
 * Runs a checkout payment: it builds or takes a PaymentChoice, reports it to analytics and calls
 * PostIssuePaymentUseCase in viewModelScope. Success, 3DS and AFOP outcomes go to caller callbacks
 * through postIssuePaymentResultHandler, and caught payment errors go to setError. The
 * availablePaymentMethods LiveData is shared state: payWithAvios reads it, and pay replaces it
 * whenever an error carries a refreshed list. Loading is switched on before the coroutine starts
 * and off in its finally block.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsPaymentMethodValue
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.domain.payment.usecase.CreateIberiaPayCardDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentRootViewModel(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val cartManager: CartManager,
    private val postIssuePaymentUseCase: PostIssuePaymentUseCase,
    private val createIberiaPayCardDetailUseCase: CreateIberiaPayCardDetailUseCase,
    private val uiState: State<PaymentTypeSelectionUIState>
) : ViewModel() {

    /**
     * Set to true in pay when the chosen method is Free; nothing in this class sets it back to
     * false.
     */
    private var isFreeOnHoldOption = false
    /**
     * Starts at 0 and is sent as the taxes of the Avios AppliedDiscount in payWithAvios.
     */
    private var aviosSelected: Int = 0
    private var orderItemIds: List<String> = listOf()

    /**
     * payWithAvios reads paymentId and aviosPaymentMethod from this value; pay overwrites it with
     * the list carried by PartnerFailedRetry, Retry and FreeOnHold errors.
     */
    val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()

    /**
     * Pays the whole order in Avios, building a FullAvios choice from the current payment methods
     * and passing it to pay.
     */
    fun payWithAvios(
        onPaid: (PaymentResult.Success) -> Unit
    ) {
        val flow = getPaymentFlow()
        val orderItemsIds = getOrderItemIds()
        // If there is no payment methods value yet, the paymentId becomes an empty string instead
        // of failing.
        val paymentId = availablePaymentMethods.value?.paymentId.orEmpty()
        // error() throws IllegalStateException, so a missing Avios method stops the call before
        // any analytics are sent or loading is shown.
        val paymentMethod = availablePaymentMethods.value?.aviosPaymentMethod
            ?: error("Paying with no available payment method full avios")
        val aviosRequired = availablePaymentMethods.value?.aviosPaymentMethod?.aviosRequired
            ?: error("Paying with no available payment method full avios")
        val choice = PaymentChoice.FullAvios(
            orderId = flow,
            orderItemFulfillmentIds = orderItemsIds,
            paymentId = paymentId,
            paymentMethod = paymentMethod,
            totalAvios = aviosRequired,
            appliedDiscount = listOf(
                AppliedDiscount(
                    price = 0.0,
                    taxes = aviosSelected,
                    discountRule = AppliedDiscount.DiscountType.AVIOS
                )
            )
        )
        // A full Avios payment should never need 3DS, so a 3DS result throws; an AFOP result is
        // ignored.
        pay(
            data = PayData(choice),
            onPaid = onPaid,
            on3ds = { throw IllegalStateException("Avios payment cannot require 3DS") },
            onAFOP = {}
        )
    }

    /**
     * Sends the add-payment-info event, and also a savecard link event when the choice is a card
     * with an alias.
     */
    private fun sendPayAnalytics(choice: PaymentChoice) {
        // The analytics value comes from the method selected in the UI state, not from
        // choice.method, so both should agree.
        val paymentMethodStr = when (uiState.value.selectedPaymentMethod) {
            is AvailablePaymentMethods.PaymentMethod.Bizum -> AnalyticsPaymentMethodValue.BIZUM.value
            is AvailablePaymentMethods.PaymentMethod.GooglePay -> AnalyticsPaymentMethodValue.GOOGLE_PAY.value
            is AvailablePaymentMethods.PaymentMethod.IberiaPay -> ((getCreditCardViewModel().uiState.creditCardInfo.value as CreditCardUIState.CardFormField).value as CreditCardFeeInfo?)?.cardType?.creditCardType.orEmpty()
            is AvailablePaymentMethods.PaymentMethod.MercadoPago -> AnalyticsPaymentMethodValue.MERCADO_PAGO.value
            is AvailablePaymentMethods.PaymentMethod.Nemuru -> AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value
            is AvailablePaymentMethods.PaymentMethod.PayPal -> AnalyticsPaymentMethodValue.PAYPAL.value
            is AvailablePaymentMethods.PaymentMethod.Unknown -> AnalyticsPaymentMethodValue.UNKNOWN.value
            is AvailablePaymentMethods.PaymentMethod.Voucher -> AnalyticsPaymentMethodValue.VOUCHER.value
            else -> AnalyticsPaymentMethodValue.UNKNOWN.value
        }
        ibAnalyticsManager.sendAddPaymentInfo(paymentMethodStr, cartManager.cartItems)

        // Only card choices can carry an alias, so other choices never send the savecard event.
        if (choice is PaymentChoice.Card) {
            // A card alias means the user chose to save the card
            choice.cardAlias?.run {
                ibAnalyticsManager.sendLinkEvent(
                    customDimensions = mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to "savecard",
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "savecard"
                    )
                )
            }
        }
    }

    /**
     * Order of steps: analytics, then refreshed methods from a PartnerFailedRetry error, then
     * loading on, then the launch. The Job is returned so the caller can wait for it or cancel it.
     */
    fun pay(
        data: PayData,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit,
        onAFOP: (AFOP) -> Unit
    ): Job {
        sendPayAnalytics(data.choice)
        // Smart-casts data.paymentError so its availablePaymentMethods can be read without a cast.
        if (data.paymentError is PaymentError.PartnerFailedRetry) {
            availablePaymentMethods.value = data.paymentError.availablePaymentMethods
        }
        setLoading(true)
        if (data.choice.method is AvailablePaymentMethods.PaymentMethod.Free) {
            isFreeOnHoldOption = true
        }
        // PayData fields are renamed here: isForced becomes isRequireFreeOnHold and isOrderBin
        // becomes isOrderOwnedByCurrentUser.
        val params = PostIssuePaymentUseCase.Params(
            flowId = getFlowId(),
            choice = data.choice,
            isRequireFreeOnHold = data.isForced,
            isOrderOwnedByCurrentUser = data.isOrderBin,
            isRetry = data.retry
        )
        return viewModelScope.launch {
            try {
                // getOrThrow rethrows a failed result, so payment errors reach the catch blocks
                // below.
                val postIssuePaymentUseCaseResult = postIssuePaymentUseCase.invoke(params).getOrThrow()
                handlePostIssuePaymentUseCaseResult(
                    result = postIssuePaymentUseCaseResult,
                    params = params,
                    onPaid = onPaid,
                    on3ds = on3ds,
                    onAFOP = onAFOP
                )
            } catch (e: PaymentError.Retry) {
                // Retry and FreeOnHold bring a new method list that must replace the old one
                // before the error is shown.
                availablePaymentMethods.value = e.availablePaymentMethods
                setError(e)
            } catch (e: PaymentError.PartnerFailedRetry) {
                // No refresh here, because the list from this error is applied when pay is called
                // again with it in PayData.
                setError(e)
            } catch (e: PaymentError.FreeOnHold) {
                availablePaymentMethods.value = e.availablePaymentMethods
                setError(e)
            } catch (e: IberiaError) {
                setError(e)
            } finally {
                // Runs after success, a handled error or cancellation, so the loading state is
                // always cleared.
                setLoading(false)
            }
        }
    }

    private fun handlePostIssuePaymentUseCaseResult(
        result: PaymentResult,
        params: PostIssuePaymentUseCase.Params,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit,
        onAFOP: (AFOP) -> Unit
    ): Job {
        // This is a new coroutine in viewModelScope, not a child of pay's coroutine. So pay's
        // finally may clear loading before the handler ends, and cancelling pay's Job does not
        // stop the handler.
        return viewModelScope.launch {
            postIssuePaymentResultHandler(
                result = result,
                scope = this@PaymentRootViewModel,
                on3ds = on3ds,
                params = params,
                onAFOP = onAFOP,
                onPaid = onPaid
            )
        }
    }

    /**
     * Does nothing when cardToSave is null. Otherwise it sends a CreditCardInfo built from the
     * card choice and the given detail.
     */
    protected suspend fun saveCard(
        cardToSave: CreditCardDetail?,
        card: PaymentChoice.Card
    ) {
        cardToSave?.also {

            // MMyy turns an expiration of March 2027 into "0327".
            val formatter = DateTimeFormatter.ofPattern("MMyy")
            val createIberiaPayCardDetailCall = createIberiaPayCardDetailUseCase.execute(
                CreditCardInfo(
                    number = CreditCardNumber(card.number),
                    id = card.typeId,
                    bin = it.bin,
                    typeId = card.typeId,
                    alias = card.cardAlias.orEmpty(),
                    detail = listOf(it),
                    expiration = card.expiration.format(formatter),
                    name = card.payerInfo.name,
                    lastName = card.payerInfo.surname,
                    country = card.payerInfo.country?.code.orEmpty(),
                    isDefault = false
                )
            )
        }
    }

    /**
     * Input to pay. The defaults describe a first attempt with no earlier error, no retry, no
     * forced free on hold and isOrderBin false.
     */
    data class PayData(
        val choice: PaymentChoice,
        val paymentError: PaymentError? = null,
        val retry: Boolean = false,
        val isForced: Boolean = false,
        val isOrderBin: Boolean = false
    )

}
