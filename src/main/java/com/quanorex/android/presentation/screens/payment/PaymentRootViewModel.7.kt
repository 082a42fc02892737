/*
 * Submits and completes payments for a payment flow. One path posts payment details and branches
 * on the result: a 3-D Secure challenge goes to one callback, a success goes to another. Two other
 * paths poll a flow until its payment completes. Each path calls setLoading(true) before launching
 * in viewModelScope and setLoading(false) in a finally block, whether the coroutine succeeds or
 * throws. An issued result stores the order locator and, when a surname is known, imports the
 * order to raise an on-hold notification. Methods returned by Retry and FreeOnHold errors fill
 * availablePaymentMethods, which changePaymentMethod searches to update the UI state.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.domain.payment.usecase.PollUntilPaymentIsCompletedUseCase
import com.quanorex.android.domain.payment.usecase.PostPaymentDetailUseCase
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class PaymentRootViewModel(
    private val postPaymentDetailUseCase: PostPaymentDetailUseCase,
    private val pollUntilPaymentIsCompletedUseCase: PollUntilPaymentIsCompletedUseCase,
    private val getImportOrderUseCase: GetImportOrderUseCase
) : ViewModel() {

    /**
     * Stays null unless assigned; while it is null, tryCacheBooking records the locator but skips
     * the order import and the on-hold notification.
     */
    private var firstPassengerSurname: String? = null

    /**
     * Empty until an issued response carries an order locator; readable from outside but written
     * only by tryCacheBooking.
     */
    var locator: String = ""
        private set

    private val _uiState: MutableState<PaymentTypeSelectionUIState> =
        mutableStateOf(PaymentTypeSelectionUIState())

    /**
     * Replaced with the methods carried by Retry and FreeOnHold payment errors;
     * changePaymentMethod reads its current value.
     */
    val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()

    /**
     * Posts the payment choice, provider result and card bin, then acts on the result.
     * ThreeDSRequired goes to on3ds. Success caches the booking, sends card-type analytics and
     * then calls onPaid.
     */
    private fun retryPay(
        data: RetryPayData,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit
    ) {
        setLoading(true)

        val params = PostPaymentDetailUseCase.Params(data.choice, data.adyenResult, data.bin)

        viewModelScope.launch {
            try {
                val result = postPaymentDetailUseCase(params).getOrThrow()

                if (result is PaymentResult.ThreeDSRequired) {
                    // The challenge data is stored in threeDS before on3ds runs.
                    threeDS = result.threeDS
                    on3ds(result.threeDS)
                } else if (result is PaymentResult.Success) {
                    // Runs before onPaid, so locator is already updated when the callback
                    // executes.
                    tryCacheBooking(result.response)

                    // Analytics are sent only when the card info, its card type and its credit
                    // card type are all non-null; otherwise payment still proceeds to onPaid.
                    creditCardViewModel.uiState.creditCardInfo.value.value?.let {
                        it.cardType?.let { cardType ->
                            cardType.creditCardType?.let { creditCardType ->
                                addParameter(
                                    AnalyticsParameters.PAYMENT_METHOD_EP105,
                                    creditCardType)
                                val linkEventMap = mapOf(
                                    AnalyticsParameters.PAYMENT_METHOD_EP105  to creditCardType
                                )
                                sendLinkEvent(linkEventMap)
                            }
                        }
                    }

                    onPaid(result)
                } else {
                    // Any other result kind ends here without calling either callback; finally
                    // still clears loading.
                    throw IllegalArgumentException()
                }
            } catch (e: PaymentError.Retry) {
                // These errors carry a fresh set of payment methods, published before the error is
                // set.
                availablePaymentMethods.value = e.availablePaymentMethods
                setError(e)
            } catch (e: PaymentError.FreeOnHold) {
                availablePaymentMethods.value = e.availablePaymentMethods
                setError(e)
            } catch (e: IberiaError) {
                setError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Polls the flow identified by the choice's flowId, passing whether the method is on hold, and
     * calls onPaid only for a Success result. It works the same way as
     * tryWaitForPaymentToComplete.
     */
    fun retryAFOPPay(choice: PaymentChoice, onPaid: (PaymentResult.Success) -> Unit) {
        setLoading(true)
        viewModelScope.launch {
            try {
                val result = pollUntilPaymentIsCompletedUseCase.invoke(
                    PollUntilPaymentIsCompletedUseCase.Params(
                        choice.flow.flowId, choice.method.isOnHold
                    )
                ).getOrThrow()

                if (result is PaymentResult.Success) {
                    onPaid(result)
                } else {
                    // A non-success poll result calls neither callback; loading is still cleared
                    // in finally.
                    throw IllegalStateException()
                }
            } catch (e: IberiaError) {
                setError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Unlike retryPay, success here does no booking caching or analytics; onPaid receives the
     * result directly.
     */
    fun tryWaitForPaymentToComplete(
        paymentChoice: PaymentChoice,
        onPaid: (PaymentResult.Success) -> Unit
    ) {
        setLoading(true)

        viewModelScope.launch {
            try {
                val result = pollUntilPaymentIsCompletedUseCase.invoke(
                    PollUntilPaymentIsCompletedUseCase.Params(
                        paymentChoice.flow.flowId, paymentChoice.method.isOnHold
                    )
                ).getOrThrow()

                if (result is PaymentResult.Success) {
                    onPaid(result)
                } else {
                    throw IllegalStateException()
                }
            } catch (e: IberiaError) {
                setError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Only an Issue response with a non-null order and locator changes state. The locator is
     * written synchronously, before the import coroutine starts, so it is set even when no surname
     * is known or the import fails.
     */
    internal fun tryCacheBooking(response: PaymentResult.Response) {
        // only cache after having issued
        if (response is PaymentResult.Response.Issue) {
            response.order?.locator?.let { locator ->
                this.locator = locator
                firstPassengerSurname?.let { surname ->
                    viewModelScope.launch {
                        val importedOrder = getImportOrderUseCase.execute(
                            GetImportOrderUseCase.Input(
                                this@PaymentRootViewModel.locator,
                                surname,
                                true,
                                false
                            )
                        )
                        // A failed import is ignored. Only a successful import whose order has
                        // on-hold information produces a notification, carrying the locator,
                        // surname, arrival city description and remaining time.
                        if (importedOrder is Either.Success) {
                            val orderDetails = importedOrder.data

                            orderDetails.onHoldInformation?.let { onHoldInfo ->
                                setOnHoldNotification(
                                    OnHoldNotificationModel(
                                        this@PaymentRootViewModel.locator,
                                        surname,
                                        orderDetails.arrivalCity.description,
                                        onHoldInfo.remainingTime
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the first loaded method that is an instance of type and whose onHoldOptionId matches,
     * then stores it with its total in the UI state. If nothing matches, or no methods are loaded
     * yet, the selection becomes null and the total is built from 0.0. For example, a matching
     * method with total 120.5 yields buildTotal(120.5).
     */
    private fun <T : AvailablePaymentMethods.PaymentMethod> changePaymentMethod(type: KClass<T>, onHoldOptionId: String) {
        val paymentMethod: AvailablePaymentMethods.PaymentMethod? = availablePaymentMethods.value?.paymentMethods
            ?.find { type.isInstance(it) && (it as? AvailablePaymentMethods.PaymentMethod)?.onHoldOptionId == onHoldOptionId }
        _uiState.value = _uiState.value.copy(
            selectedPaymentMethod = paymentMethod,
            total = buildTotal((paymentMethod?.total ?: 0.0))
        )
    }
}
