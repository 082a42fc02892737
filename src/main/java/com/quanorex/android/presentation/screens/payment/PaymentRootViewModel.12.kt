/*
 * Turns a finished payment into follow-up work (a member info refresh, analytics events, survey
 * data and an optional newsletter signup) and also starts a Google Pay charge. Booking context
 * such as locator, passenger names, on-hold option, payment flow and selected Avios lives in
 * private mutable fields, which these methods read instead of taking as arguments. After a payment
 * response, handlePostPurchaseActions picks events from the payment flow and response type. Helper
 * methods derive totals, passenger counts and payment method labels from the response's payment
 * items. finalizeGooglePay combines uiState's selected method with availablePaymentMethods'
 * payment id and passes the result to retryAFOPPay.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsPaymentMethodValue
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.getCabinsForBookingSurvey
import com.quanorex.android.domain.common.useCases.user.PutNewsletterUseCase
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentItem
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.user.member.usecase.UpdateMemberInfoUseCase
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import kotlinx.coroutines.launch

@Suppress("LargeClass", "TooManyFunctions")
class PaymentRootViewModel(
    private val updateMemberInfoUseCase: UpdateMemberInfoUseCase,
    private val putNewsletterUseCase: PutNewsletterUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    /**
     * Read-only view of a Compose state; finalizeGooglePay reads selectedPaymentMethod from it to
     * decide whether a Google Pay charge can start.
     */
    private val uiState: State<PaymentTypeSelectionUIState> = mutableStateOf(PaymentTypeSelectionUIState())
    /**
     * Source of the paymentId for a Google Pay charge; an unset value makes finalizeGooglePay
     * throw.
     */
    private val availablePaymentMethods = MutableLiveData<AvailablePaymentMethods>()

    private var locator: String? = null
    private var email: String? = null
    private var phoneType: String? = null
    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null
    private var firstPassengerSecondLastname: String? = null
    private var onHoldOption: OnHoldOptionModel? = null
    private var orderItemIds: List<String>? = null
    private var paymentFlow: PaymentFlow? = null
    /**
     * Number of Avios chosen; zero means no AVIOS discount is added to a Google Pay charge.
     */
    private var aviosSelected: Int = 0
    private var flightRatio: String? = null
    private var isFreeOnHoldOption: Boolean = false
    private var surveyFlow: SurveyFlow? = null
    private var outNewsletter: Boolean? = null

    /**
     * Runs the post-purchase side effects in a fixed sequence: member refresh, Eulerian order
     * analytics, the Quantum event, then on-hold events. Each step checks the current payment flow
     * on its own.
     */
    private fun handlePostPurchaseActions(paymentResult: PaymentResult.Response, screenName: String) {
        // The member refresh is skipped for ConfirmOnHold and whenever an on-hold option is set;
        // it runs asynchronously in viewModelScope, so it is cancelled if the ViewModel is
        // cleared.
        if (onHoldOption == null && getPaymentFlow() !is PaymentFlow.ConfirmOnHold) {
            viewModelScope.launch {
                updateMemberInfoUseCase.execute(Unit)
            }
        }

        // && binds tighter than ||, so ConfirmOnHold sends order analytics even with an on-hold
        // option, while Issue sends them only without one; nothing is sent if issueOrder is null.
        if (onHoldOption == null && getPaymentFlow() is PaymentFlow.Issue || getPaymentFlow() is PaymentFlow.ConfirmOnHold) {
            paymentResult.issueOrder?.let {
                sendEulerianAnalyticsForOrder(order = it, paymentResult = paymentResult, screenName = screenName)
            }
        }

        // Sent for both Issue and ConfirmOnHold whatever the on-hold option; the price may be an
        // empty string when no matching item exists.
        if (getPaymentFlow() is PaymentFlow.Issue || getPaymentFlow() is PaymentFlow.ConfirmOnHold) {
            val ticketPrice: String = getTicketPriceForQuantum(paymentResult)
            ibAnalyticsManager.sendQuantumEvent(ANALYTICS_BOOKING_QUANTUM, ticketPrice, Analytics.FlowViews.BOOKING)
        }

        // Needs both the ConfirmOnHold flow and a Confirm response; a ConfirmOnHold flow with any
        // other response sends nothing here.
        if (getPaymentFlow() is PaymentFlow.ConfirmOnHold && paymentResult is PaymentResult.Response.Confirm) {
            ibAnalyticsManager.sendEventWithOutParams(Analytics.OhEvents.DEV_OH_CONFIRMATION.value)
        }

        if (getPaymentFlow() is PaymentFlow.Issue && paymentResult is PaymentResult.Response.Issue) {
            // On a successful Issue, the free on-hold event follows isFreeOnHoldOption; the paid
            // one is sent only with an on-hold option.
            if (isFreeOnHoldOption) {
                ibAnalyticsManager.sendEventWithOutParams(Analytics.OhEvents.DEV_ACTIVE_OH_FREE.value)
            } else if (onHoldOption != null) {
                ibAnalyticsManager.sendEventWithOutParams(Analytics.OhEvents.DEV_ACTIVE_OH_PAID.value)
            }
        }
    }

    // A voucher total wins over an AFOP total, which wins over an Iberia Pay total.
    private fun getTicketPriceForQuantum(paymentResult: PaymentResult.Response): String {
        // Only Confirm and Issue responses carry items here; any other response yields an empty
        // list and so an empty price.
        val items = when (paymentResult) {
            is PaymentResult.Response.Confirm -> paymentResult.paymentItems
            is PaymentResult.Response.Issue -> paymentResult.paymentItems
            else -> emptyList()
        }
        var totalPrice = ""
        // Checks run in rising priority, each overwriting totalPrice; for items IberiaPay total
        // 100 and Voucher total 20 the result is the voucher's 20.
        items.find { it is PaymentItem.IberiaPay }?.let {
            totalPrice = (it as PaymentItem.IberiaPay).info.total.toString()
        }
        items.find { it is PaymentItem.AFOP }?.let {
            totalPrice = (it as PaymentItem.AFOP).info.total.toString()
        }
        items.find { it is PaymentItem.Voucher }?.let {
            totalPrice = (it as PaymentItem.Voucher).info.total.toString()
        }
        return totalPrice
    }

    /**
     * Collects route, passenger, price and Avios data from the order and response, then forwards
     * it in one sendEulerianAnalytics call.
     */
    private fun sendEulerianAnalyticsForOrder(order: Order, paymentResult: PaymentResult.Response, screenName: String) {
        val origin = order.originCity?.code.orEmpty()
        val destination = order.destinationCity?.code.orEmpty()
        // Counts passengerPrices of the first flight item; with no flight item, a non-FlightItem
        // or a null list it falls back to 1, but an empty list gives 0.
        val quantityOfPassengers = order.orderItems
            .firstOrNull {
                it.isFlight()
            }
            ?.let { flightItem ->
                (flightItem as? Order.FlightItem)?.passengerPrices
            }
            ?.size ?: 1
        // Any order with more than one slice counts as "RT"; one or zero slices give "OW".
        val flightType = if (order.slices.size > 1) "RT" else "OW"
        // May be null if the locator was never set.
        val transactionId = locator
        val total = paymentResult.totalPrice
        // Prefers the currency description and falls back to the raw currency string.
        val currency = order.price.currency?.description ?: order.price.currencyString
        // Both values look at the first Avios item among issuePaymentItems; with none, the flag is
        // "no" and aviosUsed is 0.0.
        val cashAvios = if (paymentResult.issuePaymentItems?.firstOrNull { it is PaymentItem.Avios } != null) "si" else "no"
        val aviosUsed = (paymentResult.issuePaymentItems?.firstOrNull { it is PaymentItem.Avios } as? PaymentItem.Avios)?.aviosRedeemed ?: 0.0

        sendEulerianAnalytics(
            origin = origin,
            destination = destination,
            quantityOfPassengers = quantityOfPassengers,
            flightType = flightType,
            transactionId = transactionId,
            total = total,
            currency = currency,
            cashAvios = cashAvios,
            aviosUsed = aviosUsed,
            orderId = order.id,
            paymentMethod = getAnalyticPaymentMethod(paymentResult = paymentResult),
            screenName = screenName,
        )
    }

    /**
     * Fallback chain: card type of the entered card, then the type code of the saved profile card,
     * then UNKNOWN.
     */
    private fun getCreditCardTypeForAnalytics(): String {
        return creditCardViewModel.uiState.creditCardInfo.value.value?.cardType?.creditCardType
            ?: creditCardViewModel.profileCreditCardSelected?.cardInfo?.cardTypeCode
            ?: AnalyticsPaymentMethodValue.UNKNOWN.value
    }

    /**
     * Labels only the first payment item of an Issue or Confirm response; PayAndIssue,
     * OrderChanged or an empty item list give UNKNOWN.
     */
    private fun getAnalyticPaymentMethod(paymentResult: PaymentResult.Response): String {
        val item = when (paymentResult) {
            is PaymentResult.Response.PayAndIssue -> null

            is PaymentResult.Response.Issue -> paymentResult.paymentItems.firstOrNull()
            is PaymentResult.Response.Confirm -> paymentResult.paymentItems.firstOrNull()
            is PaymentResult.Response.OrderChanged -> null
        } ?: return AnalyticsPaymentMethodValue.UNKNOWN.value
        // AFOP items map by afopType string, and both NEMURU and INSTALLMENT_PAYMENT count as
        // installment payment; unmatched strings give UNKNOWN.
        return when (item) {
            is PaymentItem.AFOP ->
                when (item.afopType) {
                    "NEMURU" -> AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value
                    "INSTALLMENT_PAYMENT" -> AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value
                    "GOOGLE_PAY" -> AnalyticsPaymentMethodValue.GOOGLE_PAY.value
                    "MERCADO_PAGO" -> AnalyticsPaymentMethodValue.MERCADO_PAGO.value
                    "VOUCHER" -> AnalyticsPaymentMethodValue.VOUCHER.value
                    "BIZUM" -> AnalyticsPaymentMethodValue.BIZUM.value
                    "PAYPAL" -> AnalyticsPaymentMethodValue.PAYPAL.value
                    else -> AnalyticsPaymentMethodValue.UNKNOWN.value
                }

            is PaymentItem.IberiaPay -> getCreditCardTypeForAnalytics()
            is PaymentItem.Voucher -> AnalyticsPaymentMethodValue.VOUCHER.value
            is PaymentItem.Avios ->
                paymentResult.issuePaymentItems
                    ?.firstOrNull { it !is PaymentItem.Avios }?.let {
                        // With Avios first, the card type is reported only when issuePaymentItems
                        // holds another, non-Avios item; otherwise the label is UNKNOWN.
                        getCreditCardTypeForAnalytics()
                    } ?: AnalyticsPaymentMethodValue.UNKNOWN.value

            else -> AnalyticsPaymentMethodValue.UNKNOWN.value
        }
    }

    /**
     * Stores a Booking survey in surveyFlow; responses other than Issue or Confirm pass a null
     * order to the cabin lookup, and a missing flight ratio becomes an empty string.
     */
    private fun fillSurveyInfo(paymentResult: PaymentResult.Response) {
        val order = when (paymentResult) {
            is PaymentResult.Response.Issue -> paymentResult.order
            is PaymentResult.Response.Confirm -> paymentResult.order
            else -> null
        }
        surveyFlow = SurveyFlow.Booking(
            locator = this.locator,
            paymentMethod = getAnalyticPaymentMethod(paymentResult = paymentResult),
            country = getCountryCode(),
            flightRatio = flightRatio.orEmpty(),
            cabins = getCabinsForBookingSurvey(order),
        )
    }

    /**
     * Forwards directly to the analytics manager with no filtering.
     */
    fun sendLinkEvent(map: Map<AnalyticsParameters, Any?>) {
        ibAnalyticsManager.sendLinkEvent(map = map)
    }

    /**
     * Forwards directly to the analytics manager; value may be null.
     */
    fun addParameter(param: AnalyticsParameters, value: Any?) {
        ibAnalyticsManager.addParam(param = param, value = value)
    }

    /**
     * Launches a coroutine every time, but signs up only when outNewsletter is exactly true; null
     * and false do nothing.
     */
    fun putNewsLetters() {
        viewModelScope.launch {
            if (outNewsletter == true) {
                // Name and first surname default to empty strings, while the second surname is
                // passed as stored, possibly null.
                putNewsletterUseCase.invoke(
                    email = getEmail(),
                    name = getFirstPassengerName().orEmpty(),
                    firstSurname = getFirstPassengerSurname().orEmpty(),
                    secondSurname = firstPassengerSecondLastname,
                )
            }
        }
    }

    /**
     * Does nothing, and never calls onPaid, unless the selected method is GooglePay; onPaid is
     * handed on to retryAFOPPay.
     */
    fun finalizeGooglePay(token: String, network: String, onPaid: (PaymentResult.Success) -> Unit) {
        (uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.GooglePay)?.let { pay ->
            val flight1Discounts = listOfNotNull(
                pay.appliedDiscounts?.firstOrNull(),
                if (aviosSelected > 0) AppliedDiscount(null, 0.0, aviosSelected, AppliedDiscount.DiscountType.AVIOS, null, null, null) else null,
            )
            // Flow and item ids are read at call time, so they reflect whatever these fields hold
            // now.
            val flightsSelected = getPaymentFlow()
            val itemIds = getOrderItemIds()
            val payid = (availablePaymentMethods.value?.paymentId)

            // A missing payment id aborts with IllegalStateException before any charge is
            // attempted.
            if (payid == null) {
                throw IllegalStateException()
            }

            @Suppress("MagicNumber")
            retryAFOPPay(
                PaymentChoice.GooglePay(
                    paymentFlow = flightsSelected,
                    orderItemIds = itemIds,
                    paymentId = payid,
                    paymentMethod = pay,
                    payerInfo = if (getPaymentFlow() is PaymentFlow.PayAndIssueMMB || getPaymentFlow() is PaymentFlow.PayAndIssue) {
                        // Payer details are sent only for PayAndIssue and PayAndIssueMMB flows;
                        // country and nationality both use the same country code.
                        PayerInfo(
                            name = this.firstPassengerName.orEmpty(),
                            lastName = this.firstPassengerSurname.orEmpty(),
                            email = getEmail(),
                            phone = getPhone(),
                            countryCode = Country(code = getCountryCode()),
                            nationality = Country(code = getCountryCode()),
                            phoneType = phoneType,
                        )
                    } else {
                        // Other flows send no payer details.
                        null
                    },
                    discounts = flight1Discounts.filterNot { it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.takeIf { it.isNotEmpty() },
                    cardBrand = network,
                    paymentData = token,
                ),
                onPaid,
            )
        }
    }

    companion object {

        /**
         * Identifier passed as the first argument of sendQuantumEvent for Issue and ConfirmOnHold
         * flows.
         */
        private const val ANALYTICS_BOOKING_QUANTUM = 444
    }
}
