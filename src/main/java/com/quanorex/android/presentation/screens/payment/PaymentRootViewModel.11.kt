package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentItem
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import java.math.BigDecimal

/**
 * Keeps the payment screen's totals in step with the chosen payment option and sends the analytics
 * for a finished payment. It holds two views of the price: _uiState for the selection screen and
 * priceBreakDown for the breakdown model. Each total update rewrites both, so they always show the
 * same amount.
 */
class PaymentRootViewModel(
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val localizationUtils: LocalizationUtils,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService
) : ViewModel() {
    private var aviosInfo: AviosSectionInfoUiModel? = null
    /**
     * This must be assigned before any total update runs. Reading a lateinit property that was
     * never set throws UninitializedPropertyAccessException.
     */
    lateinit var priceBreakDown: MutableState<PriceBreakDownModel?>
    /**
     * A null value means no redemption, and that is what lets handleIssueFlowSideEffects send the
     * plain purchase events. A value of 0 or less is treated as no redemption in the DCC total.
     */
    private var redemptionAvios: Int? = null
    /**
     * This is read and replaced by every total-update method, so it must be set before any of them
     * runs.
     */
    private lateinit var _uiState: MutableState<PaymentTypeSelectionUIState>
    /**
     * Only its currency is read here, to format amounts. A null value, or a null currency, is
     * passed straight to CurrencyUtils as it is.
     */
    private lateinit var availablePaymentMethods: MutableLiveData<AvailablePaymentMethods?>
    /**
     * When this is set, the issue parameters force the earned value to "0".
     */
    private var onHoldOption: OnHoldOptionModel? = null
    /**
     * This persists across calls. A flow that does not assign it leaves the previous order's
     * locator in place for sendPurchase and for the voucher record.
     */
    private var locator: String? = null

    /**
     * The fee is added to the base total. For example, 100.0 plus 2.5 gives 102.5. The amount is
     * converted through toString before building the BigDecimal, so it is formatted as "102.5" and
     * not as the long binary expansion of the double.
     */
    private fun managedTotalUpdateStateWithFee(total: Double, withFee: TotalUpdateState.WithFee) {
        val totalToPlay = total + withFee.fee
        val totalInMyCurrency = CurrencyUtils.getAsString(
            BigDecimal(totalToPlay.toString()),
            availablePaymentMethods.value?.currency,
            true
        )
        val totalToShow = buildTotal(totalToPlay)
        val uiState = _uiState.value

        _uiState.value = uiState.copy(
            feeTotalPrice = totalToShow,
            priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                showTotal = totalToShow,
                sections =
                // Any previous fee section is replaced by the current card fee, or dropped when there is none
                run {
                    // A fee of zero or less leaves no fee line in the breakdown, so an older fee
                    // is never shown against the current total.
                    if (withFee.fee > 0) {
                        // The old "FEE" section is filtered out before the new one is appended.
                        // Without this, repeated fee updates would stack duplicate sections.
                        uiState.priceBreakDownModel?.sections?.filterNot { section ->
                            section.sectionId == "FEE"
                        }
                            ?.plus(
                                PriceBreakdownSection(
                                    sectionId = "FEE",
                                    sectionTitle = UiText.StringResource(
                                        com.quanorex.android.common.common.R.string.label_others
                                    ),
                                    subSections = listOf(
                                        PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                            UiText.Empty,
                                            items = listOf(
                                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                                    name = UiText.StringResource(com.quanorex.android.common.common.R.string.label_card_fee),
                                                    value = CurrencyUtils.getAsString(withFee.fee, availablePaymentMethods.value?.currency).asUiText()
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                    } else {
                        // If the screen model has no priceBreakDownModel, this yields null.
                        // orEmpty then turns it into an empty list, but the outer safe-call copy
                        // keeps the model null anyway.
                        uiState.priceBreakDownModel?.sections
                            ?.filterNot { section ->
                                section.sectionId == "FEE"
                            }
                    }
                }.orEmpty()
            )
        )

        // myCurrencyTotal is cleared because a fee-based total is shown only in the payment
        // currency, so a leftover DCC amount would contradict it.
        priceBreakDown.run {
            val priceBreakDownModel = value
            value = priceBreakDownModel?.copy(
                totalToShow = TotalToShow.Total(totalInMyCurrency, null),
                priceBreakDownBookingModel = priceBreakDownModel.priceBreakDownBookingModel?.copy(
                    myCurrencyTotal = null
                )
            )
        }
    }

    /**
     * This is the no-fee, no-DCC case. Both models fall back to the base total, and any "FEE"
     * section from an earlier selection is removed.
     */
    private fun manageTotalUpdateStateNoUpdate(total: Double) {
        val totalInMyCurrency = CurrencyUtils.getAsString(
            BigDecimal(total.toString()),
            availablePaymentMethods.value?.currency,
            true
        )
        // buildTotal is called twice with the same total, so feeTotalPrice and showTotal receive
        // equal texts.
        _uiState.run {
            val uiState = value
            value = uiState.copy(
                feeTotalPrice = buildTotal(total),
                priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                    showTotal = buildTotal(total),
                    sections = uiState.priceBreakDownModel?.sections
                        ?.filterNot { section ->
                            section.sectionId == "FEE"
                        }.orEmpty()
                )
            )
        }
        priceBreakDown.run {
            val priceBreakDownModel = value
            value = value?.copy(
                totalToShow = TotalToShow.Total(totalInMyCurrency, null),
                priceBreakDownBookingModel = priceBreakDownModel?.priceBreakDownBookingModel?.copy(myCurrencyTotal = null)
            )
        }
    }

    /**
     * The DCC variant is chosen only when myCurrencyPrice is present. Otherwise a plain total is
     * built from the same text price.
     */
    private fun manageTotalUpdateStateWithDCC(withDCC: TotalUpdateState.WithDCC) {
        // The redemption text appears only for a positive value. A redemptionAvios of 0 or null
        // gives null, and 15000 gives "15000".
        val totalToShow = if (withDCC.myCurrencyPrice != null) {
            TotalToShow.TotalDCC(
                total = withDCC.textPrice,
                currencyAmount = withDCC.currencyPrice,
                redemption = redemptionAvios?.takeIf { it > 0 }
                    ?.toString()
            )
        } else {
            TotalToShow.Total(
                total = withDCC.textPrice,
                redemption = redemptionAvios?.takeIf { it > 0 }
                    ?.toString()
            )
        }
        // Any card-fee section is dropped here. The fee line only belongs with the fee-based
        // total.
        _uiState.run {
            val uiState = value
            value = uiState.copy(
                feeTotalPrice = totalToShow.showTotal().asUiText(),
                priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                    showTotal = totalToShow.showTotal().asUiText(),
                    totalToPay = totalToShow.total.asUiText(),
                    sections = uiState.priceBreakDownModel?.sections
                        ?.filterNot { section ->
                            section.sectionId == "FEE"
                        }.orEmpty()
                )
            )
        }

        // Unlike the other updates, this one sets myCurrencyTotal from withDCC instead of clearing
        // it. A null myCurrencyPrice still clears it.
        priceBreakDown.run {
            val priceBreakDownModel = value
            value = value?.copy(
                totalToShow = totalToShow,
                priceBreakDownBookingModel = priceBreakDownModel?.priceBreakDownBookingModel?.copy(
                    myCurrencyTotal = withDCC.myCurrencyPrice
                )
            )
        }
    }

    /**
     * The only parameter sent is the payment method derived from the response.
     */
    fun sendLinkEventByPaymentResponse(issue: PaymentResult.Response) {
        sendLinkEvent(
            mapOf(
                AnalyticsParameters.PAYMENT_METHOD_EP105 to getAnalyticPaymentMethod(issue)
            )
        )
    }

    /**
     * The order of steps is: the payment-screen view, then the flow-specific view, then the
     * purchase, then the booking-end event, and finally the post-purchase actions. brokenComms
     * only changes the view event name. expressCheckout matters only in the Issue flow.
     */
    fun sendPurchaseEvent(
        issue: PaymentResult.Response,
        brokenComms: Boolean = false,
        expressCheckout: Boolean = false
    ) {
        // Order changes send a single view event and stop here. No purchase, booking-end event or
        // post-purchase action follows.
        if (paymentFlow is PaymentFlow.ChangeOrder) {
            ibAnalyticsManager.sendViewEvent(
                screenName = "pago",
                params = mapOf(AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios")
            )
            return
        }

        ibAnalyticsManager.sendViewEvent(
            screenName = "pago",
            params = mapOf(
                AnalyticsParameters.PAYMENT_METHOD_EP105 to getAnalyticPaymentMethod(issue),
                AnalyticsParameters.SCREEN_NAME_EP124 to "confirmacion pago"
            )
        )

        // The currency entry is added only when a code is found, so the map may be empty.
        val currencyParams = getCurrencyCode(issue)?.let {
            mapOf(AnalyticsParameters.CURRENCY_EP97 to it)
        } ?: emptyMap()

        // View event name to (purchase screen name to view event params)
        val (commName, analyticsContext) = when (paymentFlow) {
            is PaymentFlow.Issue -> {
                // Both flags can change the outcome. With expressCheckout and brokenComms both
                // true, the view event is named "confirmacion pago/error comunicacion" while the
                // purchase screen stays "confirmacion express_checkout".
                val context = if (expressCheckout) "confirmacion express_checkout" else "confirmacion pago"
                val name = if (brokenComms) "confirmacion pago/error comunicacion" else context

                // This must run before buildIssueSpecificParams, because it sets the locator that
                // the voucher record parameter reads.
                handleIssueFlowSideEffects(issue)
                // Because + binds tighter than the infix to, the currency parameters and the issue
                // parameters are merged into one map before pairing.
                name to (context to currencyParams + buildIssueSpecificParams(issue))
            }

            is PaymentFlow.ConfirmOnHold -> {
                val name = if (brokenComms) {
                    "confirmacion pago/error comunicacion oh"
                } else {
                    "confirmacion pago oh"
                }

                handleOnHoldFlowSideEffects(issue)
                // For on-hold confirmations the view event name doubles as the purchase screen
                // name, and the earned value is fixed at "0".
                name to (name to currencyParams + mapOf(AnalyticsParameters.AVIOS_EARNED_EP102 to "0"))
            }

            is PaymentFlow.PayAndIssueMMB,
            is PaymentFlow.PayAndIssue -> {
                val name = if (brokenComms) "confirmacion pago/error comunicacion"
                else "confirmacion pago"

                // A PayAndIssue response stores its paid items under "PayedItems". A Confirm
                // response records the locator. Other responses change nothing.
                when (issue) {
                    is PaymentResult.Response.PayAndIssue -> parameterService.saveValue(
                        "PayedItems",
                        issue.payedItems
                    )
                    is PaymentResult.Response.Confirm -> locator = "${issue.order.locator}"
                    else -> {}
                }

                name to ("confirmacion pago" to currencyParams)
            }

            else -> "confirmacion pago" to ("confirmacion pago" to currencyParams)
        }

        // The first part of analyticsContext names the purchase screen. The second part carries
        // this view event's parameters.
        ibAnalyticsManager.sendViewEvent(
            commName,
            analyticsContext.second
        )
        ibAnalyticsManager.sendPurchase(
            paymentMethod = getAnalyticPaymentMethod(issue),
            paymentResponse = issue,
            screenName = analyticsContext.first,
            myRef = locator
        )
        ibAnalyticsManager.sendTealiumEvent(
            tealiumEventType = Analytics.Events.BOOKING_END,
            name = "confirmacion pago",
        )

        handlePostPurchaseActions(issue, screenName = analyticsContext.first)
    }

    /**
     * The purchase events and the flight-price value event are sent only when there is no
     * redemption. The flight price is sent only if it converts to a double.
     */
    private fun handleIssueFlowSideEffects(issue: PaymentResult.Response) {
        if (redemptionAvios == null) {
            ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityDevEvents.AVAILABILITY_PURCHASE.value)
            ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityEvents.PURCHASE.value)

            issue.flightPrice?.toDouble()?.let {
                ibAnalyticsManager.sendCustomEvent(
                    eventName = Analytics.AvailabilityEvents.FLIGHT_PURCHASE.value,
                    eventParams = mapOf("value" to it)
                )
            }
        }
        // In this flow only an Issue response can trigger the survey. Both Issue and Confirm
        // responses record the order locator.
        when (issue) {
            is PaymentResult.Response.Confirm -> {
                locator = issue.order.locator.toString()
            }

            is PaymentResult.Response.Issue -> {
                checkAndTriggerSurvey(issue)
                locator = issue.order.locator.toString()
            }

            else -> {}
        }
    }

    /**
     * The survey check runs for every on-hold response, whatever its type. The locator is set only
     * for a Confirm response.
     */
    private fun handleOnHoldFlowSideEffects(issue: PaymentResult.Response) {
        checkAndTriggerSurvey(issue)
        if (issue is PaymentResult.Response.Confirm) {
            locator = issue.order.locator.toString()
        }
    }

    /**
     * The language is upper-cased before the lookup, so a locale language of "es" is checked as
     * "ES". Both the remote flag and the language must pass.
     */
    private fun checkAndTriggerSurvey(issue: PaymentResult.Response) {
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.SURVEY.key) &&
            Constants.SurveyConstants.SUPPORTED_LANG.contains(localizationUtils.getCurrentLocale().language.uppercase())
        ) {
            sendSurveyCounterAnalytics()
            fillSurveyInfo(issue)
        }
    }

    /**
     * The per-item maps are merged left to right, so later items overwrite earlier keys. For a
     * voucher followed by a redemption item, VOUCHER_USED_EP50 ends as "no". An empty item list
     * adds nothing.
     */
    private fun buildIssueSpecificParams(issue: PaymentResult.Response): Map<AnalyticsParameters, Any?> {
        return buildMap<AnalyticsParameters, Any?> {
            val items = when (issue) {
                is PaymentResult.Response.Confirm -> issue.paymentItems
                is PaymentResult.Response.Issue -> issue.paymentItems
                else -> emptyList()
            }

            putAll(
                items.map { item ->
                    when (item) {
                        is PaymentItem.Voucher -> mapOf(
                            AnalyticsParameters.VOUCHER_USED_EP50 to "si",
                            AnalyticsParameters.VOUCHER_RECORD_EP55 to locator,
                            AnalyticsParameters.VOUCHER_DISCOUNT_EP57 to item.info.total.toString()
                        )

                        is PaymentItem.Avios -> mapOf(
                            AnalyticsParameters.AVIOS_EP100 to item.aviosRedeemed,
                            AnalyticsParameters.VOUCHER_USED_EP50 to "no",
                            AnalyticsParameters.VOUCHER_DISCOUNT_EP57 to ""
                        )

                        else -> mapOf(
                            AnalyticsParameters.VOUCHER_USED_EP50 to "no",
                            AnalyticsParameters.VOUCHER_DISCOUNT_EP57 to ""
                        )
                    }
                }.takeIf { it.isNotEmpty() }?.reduce { acc, map ->
                    acc.plus(map)
                }.orEmpty()
            )

            // An on-hold option forces an earned value of "0". With no on-hold option and no
            // aviosTotal, the earned value is left out. The payment method is added in every case.
            if (onHoldOption != null || aviosInfo?.aviosTotal == null) {
                if (onHoldOption != null) {
                    put(AnalyticsParameters.AVIOS_EARNED_EP102, "0")
                }
                put(AnalyticsParameters.PAYMENT_METHOD_EP105, getAnalyticPaymentMethod(issue))
            } else {
                // The non-null assertion holds because this branch is reached only when aviosTotal
                // is non-null.
                put(AnalyticsParameters.AVIOS_EARNED_EP102, aviosInfo!!.aviosTotal)
                put(AnalyticsParameters.PAYMENT_METHOD_EP105, getAnalyticPaymentMethod(issue))
            }
        }
    }
}
