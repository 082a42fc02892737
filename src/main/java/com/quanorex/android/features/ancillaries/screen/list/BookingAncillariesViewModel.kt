/*
 * Drives the booking ancillaries screen and the payment routes that leave it. initUiState stores
 * the booking in ancData and builds the on-hold choices. refreshUiState then loads payment methods
 * and points, and mapUiState turns them into list items, a price footer and a breakdown in
 * _uiState. Continuing picks the new or the legacy payment path by feature flag, and the legacy
 * path may offer an express checkout through Google Pay: issue, open the sheet on AFOP, then post
 * the token. The fields ancData, paymentMethods, points, pendingOnHold and pendingPaymentChoice
 * carry state between these steps, so initUiState must run first.
 */
package com.quanorex.android.features.ancillaries.screen.list

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.google.android.gms.wallet.PaymentData
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.features.utis.FlightInfoUIMapper
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesWithSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.ExpressCheckoutAction
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAllAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.booking.ancillaries.GetAncillaryAndAncillarySummaryForBkiUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase
import com.quanorex.android.domain.common.useCases.payment.CheckExpressCheckoutAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.onSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.usecase.CheckNewPaymentAvailableAndGetPaymentMethodsUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase
import com.quanorex.android.features.ancillaries.builder.BookingPaymentDataBridgeBuilder
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownInfoMapper
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceFooterItemMapper
import com.quanorex.android.features.ancillaries.screen.list.mapper.AncillaryItemMapper
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayUtils
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalytics
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalyticsEvent
import com.quanorex.android.features.payment.screens.paymentmethods.model.ContactInfoForPayment
import com.quanorex.android.features.payment.screens.paymentmethods.model.PaymentDataInfo
import com.quanorex.android.features.payment.screens.paymentmethods.model.PersonalInfoForPayment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most overrides cast their AncillariesData argument to AncillariesData.FromBooking, so another
 * subtype throws ClassCastException. The state flow, the event flow, the two user use cases and
 * the ancillaries analytics are handed to the base class, and the remaining dependencies serve the
 * payment and on-hold routes here.
 */
class BookingAncillariesViewModel(
    private val _uiState: MutableStateFlow<UiState>,
    _event: MutableSharedFlow<Event>,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val modifyOnHoldUseCase: ModifyOnHoldUseCase,
    private val getPaymentMethodsUseCaseLegacy: GetPaymentMethodsUseCaseLegacy,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val getPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val deleteAllAncillariesUseCase: DeleteAllAncillariesUseCase,
    private val getSummaryUseCase: GetAncillarySummaryUseCase,
    private val getAncillariesAndAncillarySummaryForBkiUseCase: GetAncillaryAndAncillarySummaryForBkiUseCase,
    internal val priceBreakdownProvider: AncillariesPriceBreakdownProvider,
    internal val priceBreakdownHelper: PriceBreakdownHelper,
    private val checkExpressCheckoutAvailabilityUseCase: CheckExpressCheckoutAvailabilityUseCase,
    private val postIssuePaymentUseCase: PostIssuePaymentUseCase,
    private val postAFOPPaymentDetailUseCase: PostAFOPPaymentDetailUseCase,
    private val parameterService: ParameterService,
    private val ancillaryItemMapper: AncillaryItemMapper,
    private val remoteConfiguration: RemoteConfiguration,
    private val expressCheckoutAnalytics: ExpressCheckoutAnalytics,
    private val checkPaymentMethodsAndContextUseCase: CheckNewPaymentAvailableAndGetPaymentMethodsUseCase,
) : BaseAncillariesViewModel(
    _uiState,
    _event,
    getUserInfoUseCase,
    checkUserIsLoggedUseCase,
    iBAnalyticsAncillaries
) {

    // Booking data captured by initUiState; the Google Pay flow and onContinueToConfirmScreen read
    // it and stop without further action while it is still null.
    private var ancData: AncillariesData.FromBooking? = null
    // Result of the last successful lookup in refreshUiState; a failed lookup keeps the previous
    // value. The footer, the breakdown, the express checkout amount and the Google Pay steps all
    // read it.
    private var paymentMethods: AvailablePaymentMethods? = null
    // Set in initUiState to whether GooglePayUtils.isReadyToPayRequest() returned a request, and
    // passed to the express checkout availability check.
    var isGooglePayReadyOnDevice: Boolean = false
    // Set only when issuing returns PaymentResult.AFOP, and cleared by onGooglePayResult on every
    // path, so each token is paired with one issued choice.
    private var pendingPaymentChoice: PaymentChoice.GooglePay? = null
    // On-hold option remembered by the non-free legacy route; reused by
    // onProceedToStandardCheckout and by the bridge built in onContinueToConfirmScreen.
    private var pendingOnHold: OnHoldOptionModel? = null

    // Latest successful points summary from refreshUiState; a failed points call keeps the old
    // value. goToNewPayment reads this field, not the summary inside the data it receives.
    internal var points: FlightPointsSummary? = null

    // Shared by the standard-checkout and confirm-screen routes so both build the payment bridge
    // with the same builder.
    internal val bookingPaymentDataBridgeBuilder = BookingPaymentDataBridgeBuilder()

    private val priceFooterItemMapper: PriceFooterItemMapper = PriceFooterItemMapper()
    // Built from the constructor's priceBreakdownHelper, which is already set when property
    // initializers run.
    private val ancillariesPriceBreakdownInfoMapper: AncillariesPriceBreakdownInfoMapper =
        AncillariesPriceBreakdownInfoMapper(priceBreakdownHelper)

    // The data is stored before the on-hold models are built, because their click handlers and the
    // later payment steps read it.
    override suspend fun initUiState(ancillariesData: AncillariesData) {
        ancillariesData as AncillariesData.FromBooking
        ancData = ancillariesData
        // A null onHoldOption list ends up empty through orEmpty below, and an empty list makes
        // back navigation show the exit alert instead of the on-hold sheet. Each price is
        // formatted with the metadata currency matching the option's currency string, or with the
        // first one.
        val uiOnHoldOptions = ancillariesData.fareModel.onHoldOption?.map { onHoldOption ->
            UiOnHoldOption(
                id = onHoldOption.onHoldOptionId,
                hours = onHoldOption.hours.toString(),
                price = CurrencyUtils.getAsString(
                    onHoldOption.price.total,
                    ancillariesData.orderModel.contextMetadata.getCurrencyForCodeOrFirst(
                        onHoldOption.price.currencyString
                    )
                ),
                priceAmount = onHoldOption.price.total,
                icon = when (onHoldOption.hours) {
                    // 24 and 72 hours get their own clock icons; any other count, for example 2 or
                    // 48, gets the generic clock.
                    24 -> R.drawable.ic_clock_24h
                    72 -> R.drawable.ic_clock_72h
                    else -> R.drawable.ic_clock
                },
                isFreeOnHold = onHoldOption.price.total == 0.0,
                onClick = {
                    handleOnHold(ancillariesData, onHoldOption)
                }
            )
        }

        // Published before the refresh, so the options are present even if the payment method
        // lookup fails.
        _uiState.update { it.copy(onHoldOptions = uiOnHoldOptions.orEmpty()) }

        isGooglePayReadyOnDevice =
            GooglePayUtils.isReadyToPayRequest() != null

        // refreshUiState launches its own coroutine, so initUiState returns before payment methods
        // and points are loaded.
        refreshUiState(ancillariesData = ancillariesData)
    }

    override suspend fun refreshUiState(ancillariesData: AncillariesData) {
        val data = ancillariesData as AncillariesData.FromBooking
        // Callers only start the refresh; loading stays visible until one of the branches below
        // hides it.
        viewModelScope.launch {
            showLoading()
            val result = getPaymentMethodsUseCaseLegacy.invoke(
                GetPaymentMethodsUseCaseLegacy.Params(
                    ancillariesData.flowId,
                    data.orderModel.contextMetadata.country,
                )
            )

            // For a given Result exactly one of this check and the isFailure check below runs.
            if (result.isSuccess) {
                val paymentMethodsResult = result.getOrThrow()
                paymentMethods = paymentMethodsResult

                // The first available method's total becomes the grand price including
                // ancillaries, or 0.0 with no methods. For example, a total of 152.4 gives a Price
                // of 152.4 in the booking currency, with its code or an empty string when the
                // booking has no currency; the last three numeric arguments are 0.0.
                val totalWithAncillaries = paymentMethods?.firstAvailablePaymentMethod?.total ?: 0.0
                val newPrice = Price(
                    totalWithAncillaries,
                    data.price.currency,
                    data.price.currency?.code.orEmpty(),
                    0.0,
                    0.0,
                    0.0
                )

                // Points are built from the order, the fare and the current ancillary summary; a
                // failure here does not block the screen.
                val pointsResult = getPointsSummaryUseCase.execute(
                    BuildAndGetPointsSummaryUseCase.Input(
                        order = data.orderModel,
                        fareModel = data.fareModel,
                        ancillariesSummaryModel = data.ancillariesSummaryModel,
                    )
                )

                when (pointsResult) {
                    is Either.Success -> {
                        // Stored in the field for goToNewPayment as well as shown in the mapped
                        // state.
                        points = pointsResult.data
                        mapUiState(data.copy(price = newPrice, flightPointsSummary = points))
                        hideLoading()
                    }

                    is Either.Failure -> {
                        // Without points the refreshed price is still applied, and the points
                        // field keeps whatever an earlier call stored.
                        mapUiState(data.copy(price = newPrice))
                        hideLoading()
                    }
                }
            }

            if (result.isFailure) {
                // A failed lookup maps the unchanged data with whatever paymentMethods held
                // before, which is null on the first load.
                mapUiState(data)
                hideLoading()
            }
        }
    }

    // Wraps the booking flow id in a FlowId for the booking-specific use case and hands its Either
    // straight back.
    override suspend fun getAncillariesAndSummary(ancillariesData: AncillariesData): Either<AncillariesWithSummaryModel, IberiaError> {
        val fromBooking = ancillariesData as AncillariesData.FromBooking
        return getAncillariesAndAncillarySummaryForBkiUseCase.execute(FlowId(fromBooking.flowId))
    }

    private fun mapUiState(ancillariesData: AncillariesData.FromBooking) {
        // Items are mapped in booking mode from the ancillaries model and the summary of the given
        // data.
        val ancillaryItems = ancillaryItemMapper.mapToAncillaryItems(
            AncillaryItemMapper.AncillaryData(
                ancillariesModel = ancillariesData.ancillariesModel,
                ancillariesSummary = ancillariesData.ancillariesSummaryModel,
                flow = AncillaryItemMapper.AncillaryData.Flow.Booking,
            )
        )
        // Redemption points are truncated to Int, for example a fare of 12500.9 gives 12500, and
        // null when there is no redemption option.
        val priceFooterItem =
            priceFooterItemMapper.mapToPriceFooterItemFromBooking(
                ancillariesData.redemptionOption?.totalPoints?.fare?.toInt(),
                paymentMethods
            )

        // The breakdown uses the current paymentMethods, so it matches the last successful lookup.
        val priceBreakdownUiModel = ancillariesPriceBreakdownInfoMapper.mapToPriceBreakdownViewModel(
            ancillariesData,
            paymentMethods,
        )

        // Items, footer, login flag and breakdown are replaced in a single state update.
        _uiState.update {
            it.copy(
                ancillaries = ancillaryItems,
                priceFooterState = PriceFooterState.Showed(
                    priceFooterItem
                ),
                isLogged = isLogged(),
                priceBreakdown = priceBreakdownUiModel
            )
        }
    }

    override fun onBackClick(ancillariesData: AncillariesData, withChecking: WithChecking) {
        // WithChecking is invoked as a function. When it returns true, the on-hold sheet is
        // offered if any options exist; otherwise the exit confirmation is shown.
        if (withChecking()) {
            ancillariesData as AncillariesData.FromBooking
            if (_uiState.value.onHoldOptions.isNotEmpty()) {
                emitEvent(Event.ShowOnHold)
            } else {
                showExitWithConfirmationAlert()
            }
        } else {
            // Without checking, the order is deleted and the screen then goes back to the booking
            // search, whatever the delete call returned.
            viewModelScope.launch {
                deleteOrderUseCase.execute(DeleteOrderUseCase.Input(ancillariesData.flowId))
                emitEvent(Event.GoBack(Event.GoBack.Where.BKISearch))
            }
        }
    }

    override fun onContinue(ancillariesData: AncillariesData) {
        // The data is stored in UI state first; the cast then narrows it for the payment routes.
        _uiState.update { it.copy(ancillariesData = ancillariesData) }
        ancillariesData as AncillariesData.FromBooking
        // Continue never carries an on-hold option; the feature flag chooses between the new
        // payment setup and the legacy route.
        if (isFeatureActivated(Features.NEW_PAYMENT)) {
            goToNewPayment(ancillariesData, null)
        } else {
            goToLegacyPayment(ancillariesData, null)
        }
    }

    override fun onProceedToStandardCheckout(ancillariesData: AncillariesData) {
        // Reuses pendingOnHold, which goToLegacyPayment stored before the express checkout modal
        // was shown.
        viewModelScope.launch { proceedToStandardCheckoutWithOnHold(ancillariesData, pendingOnHold) }
    }

    private fun goToLegacyPayment(
        ancillariesData: AncillariesData.FromBooking,
        onHold: OnHoldOptionModel?
    ) {
        // The free on-hold option goes straight to standard checkout, skips express checkout and
        // leaves pendingOnHold unchanged.
        if (onHold?.onHoldOptionId == Constants.Payment.FREE_2_HOURS_ON_HOLD) {
            viewModelScope.launch { proceedToStandardCheckoutWithOnHold(ancillariesData, onHold) }
            return
        }
        viewModelScope.launch {
            val expressCheckoutInput = CheckExpressCheckoutAvailabilityUseCase.Input(
                flow = AncillaryFlow.BOOKING,
                paymentMethods = paymentMethods,
                isGooglePayReady = isGooglePayReadyOnDevice
            )
            // Remembered before the express check so a later standard-checkout or confirm step
            // uses the same option.
            pendingOnHold = onHold

            // The remote config flag gates the express checkout check; when it is off, every
            // non-free case goes to standard checkout.
            val isExpressCheckoutFFEnabled =
                remoteConfiguration.bool(RemoteConfigurationsKeys.EXPRESS_CHECKOUT.key)
            if (isExpressCheckoutFFEnabled) {
                val expressCheckoutAction =
                    checkExpressCheckoutAvailabilityUseCase.execute(expressCheckoutInput)

                when (expressCheckoutAction) {
                    is ExpressCheckoutAction.ShowModal -> {
                        // The modal amount prefers the on-hold price, then the first method total,
                        // then 0.0. For example, an on-hold price of 12.0 with a method total of
                        // 200.0 shows 12.0.
                        val amount = onHold?.price?.total
                            ?: paymentMethods?.firstAvailablePaymentMethod?.total
                            ?: 0.0
                        val currency = paymentMethods?.currency
                        val formattedPrice = CurrencyUtils.getAsString(amount, currency)
                        // Missing terms become an empty string.
                        val termsAndConditions = paymentMethods?.termsAndConditions ?: ""
                        // The analytics event for the sheet is sent before the event that shows
                        // it.
                        expressCheckoutAnalytics.emitAnalyticEvent(ExpressCheckoutAnalyticsEvent.OnBottomSheetShown)
                        emitEvent(Event.ShowExpressCheckout(formattedPrice, termsAndConditions))
                    }

                    is ExpressCheckoutAction.ProceedToStandardCheckout -> {
                        proceedToStandardCheckoutWithOnHold(ancillariesData, onHold)
                    }
                }
            } else {
                proceedToStandardCheckoutWithOnHold(ancillariesData, onHold)
            }
        }
    }

    fun handleGooglePayResult(paymentData: PaymentData?) {
        // When getTokenAndNetworkFromData returns null, a pair of nulls is passed on, and
        // onGooglePayResult treats that as a failed payment.
        val (token, network) = GooglePayUtils.getTokenAndNetworkFromData(paymentData)
            ?: Pair(null, null)
        onGooglePayResult(token, network)
    }

    /**
     * Continues to the standard payment screen for the given booking.
     */
    fun onProceedToStandardCheckoutWithOnHold(
        ancillariesData: AncillariesData,
        onHold: OnHoldOptionModel?
    ) {
        // Builds a bridge from the on-hold id, the booking, the user avios and the truncated
        // redemption points, then emits Continue. Unlike onContinueToConfirmScreen, it stores no
        // payment result, and the cast happens inside the coroutine.
        viewModelScope.launch {
            val data = ancillariesData as AncillariesData.FromBooking
            val bridge = bookingPaymentDataBridgeBuilder.build(
                onHoldOptionId = onHold?.onHoldOptionId,
                ancillariesData = data,
                userAviosMount = getUserAviosMount(),
                redemptionAvios = data.redemptionOption?.totalPoints?.fare?.toInt()
            )
            emitEvent(
                Event.Continue(
                    priceBreakdownProvider = priceBreakdownProvider,
                    paymentDataBridge = bridge
                )
            )
        }
    }

    // Pressing Google Pay only starts initiateGooglePayFlow.
    override fun onPayWithGooglePay() {
        initiateGooglePayFlow()
    }

    /**
     * Builds the Google Pay payment choice from the booking and starts the issue request.
     */
    private fun initiateGooglePayFlow() {
        // Loading is shown synchronously, before the coroutine looks up the method.
        showLoading()
        viewModelScope.launch {
            val methods = paymentMethods
            val gp = methods?.googlePayPaymentMethod
            val data = ancData

            // Without a Google Pay method in the last lookup, the flow stops with the generic
            // error.
            if (gp == null) {
                hideLoading()
                _uiState.update {
                    it.copy(
                        alert = Alert.Error(
                            UiText.StringResource(R.string.alert_message_generic_error)
                        )
                    )
                }
                return@launch
            }

            if (data == null) {
                return@launch
            }

            val flow = PaymentFlow.Issue(data.flowId)
            // Every order item id of the booking is paid in this issue request.
            val orderItemIds = data.orderModel.order.orderItems.map { it.orderItemId }
            // Empty id when no payment methods have been loaded.
            val paymentId = paymentMethods?.paymentId.orEmpty()

            // Payer details come from the first passenger.
            val payerInfo = extractPayerInfo(data)

            val choice = PaymentChoice.GooglePay(
                flow = flow,
                orderItemIds = orderItemIds,
                paymentId = paymentId,
                method = gp,
                payerInfo = payerInfo,
            )

            handleInitialGooglePayRequest(choice)
        }
    }

    /**
     * Issues the payment and, when an alternative form of payment is required, opens Google Pay.
     */
    private fun handleInitialGooglePayRequest(choice: PaymentChoice.GooglePay) {
        // The request is neither forced nor an order bin request; the flow id comes from the
        // choice's Issue flow.
        val params = PostIssuePaymentUseCase.Params(
            flowId = choice.flow.flowId,
            paymentChoice = choice,
            isForced = false,
            isOrderBin = false
        )

        viewModelScope.launch {
            try {
                // getOrThrow rethrows the use case failure, which the catch below handles for the
                // domain error type.
                when (val result = postIssuePaymentUseCase(params).getOrThrow()) {
                    is PaymentResult.AFOP -> {
                        // The choice is kept, still without token and network, until the Google
                        // Pay sheet returns.
                        pendingPaymentChoice = choice
                        hideLoading()
                        // Loading is hidden before the sheet is requested.
                        loadGooglePaySDK()
                    }

                    is PaymentResult.Success -> {
                        hideLoading()
                        // The issue completed without Google Pay input, so the flow goes straight
                        // to confirmation.
                        onContinueToConfirmScreen(result)
                    }

                    is PaymentResult.ThreeDSRequired -> {
                        // A 3-D Secure result is not handled on this screen and ends with the
                        // generic error.
                        hideLoading()
                        _uiState.update {
                            it.copy(
                                alert = Alert.Error(
                                    UiText.StringResource(R.string.alert_message_generic_error)
                                )
                            )
                        }
                    }
                }
            } catch (e: IberiaError) {
                // Issue failures show the payment error text rather than the generic one.
                hideLoading()
                _uiState.update {
                    it.copy(
                        alert = Alert.Error(
                            UiText.StringResource(R.string.alert_message_pay_error)
                        )
                    )
                }
            }
        }
    }

    private fun loadGooglePaySDK() {
        viewModelScope.launch {
            // The amount is the first method total as Double.toString, for example 152.4 becomes
            // "152.4", or "0.00" when nothing is loaded. Currency and country fall back to "EUR"
            // and "ES".
            val amount = paymentMethods?.firstAvailablePaymentMethod?.total?.toString() ?: "0.00"
            val currencyCode = paymentMethods?.currency?.code ?: "EUR"
            val country = ancData?.orderModel?.contextMetadata?.country ?: "ES"

            val paymentDataRequest =
                GooglePayUtils.getPaymentDataRequest(
                    amount,
                    country,
                    currencyCode
                )

            // A null request shows the payment error; loading was already hidden by the caller.
            if (paymentDataRequest != null) {
                expressCheckoutAnalytics.emitAnalyticEvent(ExpressCheckoutAnalyticsEvent.OnInvokePaymentSDK)
                // The analytics event precedes the event that opens the Google Pay sheet.
                emitEvent(Event.PrepareGooglePay(paymentDataRequest))
            } else {
                _uiState.update {
                    it.copy(
                        alert = Alert.Error(
                            UiText.StringResource(R.string.alert_message_pay_error)
                        )
                    )
                }
            }
        }
    }

    override fun onGooglePayResult(paymentToken: String?, network: String?) {
        val choice = pendingPaymentChoice
        // A missing token, network or pending choice ends with the payment error and clears the
        // pending choice.
        if (paymentToken == null || network == null || choice == null) {
            hideLoading()
            _uiState.update {
                it.copy(
                    alert = Alert.Error(
                        UiText.StringResource(R.string.alert_message_pay_error)
                    )
                )
            }
            pendingPaymentChoice = null
            return
        }

        showLoading()
        // Token and network are copied onto the issued choice, and the pending slot is cleared
        // before the AFOP call.
        val updatedChoice = choice.copy(network = network, token = paymentToken)
        pendingPaymentChoice = null

        finalizeGooglePayWithAFOP(updatedChoice)
    }

    /**
     * Sends the Google Pay token as the alternative form of payment detail.
     */
    private fun finalizeGooglePayWithAFOP(choice: PaymentChoice.GooglePay) {
        // The completed choice is the only parameter of the AFOP detail call.
        val params = PostAFOPPaymentDetailUseCase.Params(paymentChoice = choice)

        viewModelScope.launch {
            try {
                // Only PaymentResult.Success continues. AFOP or 3-D Secure results at this step
                // end with an alert built from a fixed literal text instead of a string resource.
                when (val result = postAFOPPaymentDetailUseCase(params).getOrThrow()) {
                    is PaymentResult.Success -> {
                        hideLoading()
                        onContinueToConfirmScreen(result)
                    }

                    else -> {
                        hideLoading()
                        _uiState.update { s ->
                            s.copy(
                                alert = Alert.Error("Resultado inesperado".asUiText())
                            )
                        }
                    }
                }
            } catch (e: IberiaError) {
                // Failures of the detail call show the payment error text.
                hideLoading()
                _uiState.update {
                    it.copy(
                        alert = Alert.Error(
                            UiText.StringResource(R.string.alert_message_pay_error)
                        )
                    )
                }
            }
        }
    }

    override fun onGooglePayCancelled() {
        // Cancelling only logs; loading was already hidden before the sheet opened, and the
        // pending choice is left as it was.
        Log.i("GooglePay", "ℹ️ GooglePay flow cancelled by user.")
    }

    /**
     * Builds the payer info from the first passenger of the booking.
     */
    private fun extractPayerInfo(data: AncillariesData.FromBooking): PayerInfo {
        // With no passengers, name and surname are empty and email and phone are null.
        val firstPassenger = data.orderModel.passengers.firstOrNull()
        val contactInfo = firstPassenger?.contactInfo
        // The market country is used for both the payer country and the issuer country.
        val defaultCountry = data.orderModel.contextMetadata.country

        return PayerInfo(
            name = firstPassenger?.personalInfo?.firstName.orEmpty(),
            surname = firstPassenger?.personalInfo?.firstSurname.orEmpty(),
            email = contactInfo?.email,
            phone = contactInfo?.phone,
            country = Country(defaultCountry),
            issuerCountry = Country(defaultCountry),
        )
    }

    override fun onContinueToConfirmScreen(result: PaymentResult.Success) {
        viewModelScope.launch {
            // Without ancData nothing is saved or emitted.
            val data = ancData ?: return@launch
            // The on-hold id comes from pendingOnHold, so it reflects the last non-free legacy
            // route.
            val bridge = bookingPaymentDataBridgeBuilder.build(
                onHoldOptionId = pendingOnHold?.onHoldOptionId,
                ancillariesData = data,
                userAviosMount = getUserAviosMount(),
                redemptionAvios = data.redemptionOption?.totalPoints?.fare?.toInt()
            )
            // The payment result is saved under NavArgsKeys.PaymentResult before Continue is
            // emitted.
            parameterService.saveValue(NavArgsKeys.PaymentResult.key, result)
            emitEvent(
                Event.Continue(
                    priceBreakdownProvider = priceBreakdownProvider,
                    paymentDataBridge = bridge
                )
            )
        }
    }

    fun handleOnHold(ancillariesData: AncillariesData.FromBooking, onHoldOption: OnHoldOptionModel) {
        showLoading()
        viewModelScope.launch {
            getUserInfoUseCase.invoke()

            // The free option skips modifyOnHoldUseCase and goes straight to clearing ancillaries.
            if (onHoldOption.onHoldOptionId == Constants.Payment.FREE_2_HOURS_ON_HOLD) {
                cleanAncillariesAndGoToOnHold(ancillariesData, onHoldOption)
                return@launch
            }

            val orderId: String = ancillariesData.orderModel.order.id
            // On failure loading is hidden and the user stays on this screen; only success clears
            // ancillaries and continues.
            modifyOnHoldUseCase.invoke(orderId).onFailure {
                hideLoading()
            }.onSuccess {
                cleanAncillariesAndGoToOnHold(ancillariesData, onHoldOption)
            }
        }
    }

    private suspend fun cleanAncillariesAndGoToOnHold(
        ancillariesData: AncillariesData.FromBooking,
        onHoldOption: OnHoldOptionModel
    ) {
        // Removes all ancillaries, then reloads the summary and the points. Every failure still
        // navigates, with points cleared, and the fresh summary is used only when the points call
        // also succeeds. For example, delete ok, summary ok and points failed navigates with the
        // original summary and no points.
        deleteAllAncillariesUseCase.execute(ancillariesData.flowId).onSuccess {
            getSummaryUseCase.execute(ancillariesData.flowId).onSuccess { summary ->
                getPointsSummaryUseCase.execute(
                    BuildAndGetPointsSummaryUseCase.Input(
                        order = ancillariesData.orderModel,
                        fareModel = ancillariesData.fareModel,
                        ancillariesSummaryModel = summary,
                    )
                ).onSuccess { points ->
                    getPriceBreakdownAndNavigateToOnHold(
                        ancillariesData.copy(
                            ancillariesSummaryModel = summary,
                            flightPointsSummary = points
                        ), onHoldOption
                    )
                }.onFailure {
                    getPriceBreakdownAndNavigateToOnHold(
                        ancillariesData.copy(flightPointsSummary = null),
                        onHoldOption
                    )
                }
            }.onFailure {
                getPriceBreakdownAndNavigateToOnHold(
                    ancillariesData.copy(flightPointsSummary = null),
                    onHoldOption
                )
            }
        }.onFailure {
            getPriceBreakdownAndNavigateToOnHold(
                ancillariesData.copy(flightPointsSummary = null),
                onHoldOption
            )
        }
    }

    // Same feature-flag split as onContinue, but carrying the chosen on-hold option.
    private fun getPriceBreakdownAndNavigateToOnHold(
        ancillariesData: AncillariesData.FromBooking,
        onHoldOption: OnHoldOptionModel?
    ) {
        if (isFeatureActivated(Features.NEW_PAYMENT)) {
            goToNewPayment(ancillariesData, onHoldOption)
        } else {
            goToLegacyPayment(ancillariesData, onHoldOption)
        }
    }

    private fun goToNewPayment(ancillariesData: AncillariesData.FromBooking, onHold: OnHoldOptionModel? = null) {
        viewModelScope.launch {
            // Loading is shown inside the coroutine and hidden on both outcomes below.
            showLoading()
            val checkNewPaymentAvailableAndGetPaymentMethodsUseCaseInput =
                CheckNewPaymentAvailableAndGetPaymentMethodsUseCase.Input(
                    market = ancillariesData.orderModel.contextMetadata.country,
                    flowId = FlowId(ancillariesData.flowId),
                )
            // On success the payment data is saved under NavArgsKeys.PaymentData and
            // ContinueNewPayment is emitted; on failure the legacy route runs with the same
            // on-hold option.
            checkPaymentMethodsAndContextUseCase.execute(checkNewPaymentAvailableAndGetPaymentMethodsUseCaseInput)
                .onSuccess { paymentMethodsAndContext ->
                    hideLoading()
                    // Uses the points field from the last refresh, not the points inside
                    // ancillariesData.
                    val initialPriceBreakdownModel = priceBreakdownHelper.getPoints(points, ancillariesData.orderModel)
                    // The currency is the summary currency matching the context code, else the
                    // first, else Currency(). For example, [USD, EUR] with EUR gives EUR, with GBP
                    // gives USD, and an empty list gives Currency(). The header takes the first
                    // slice departure and the last slice arrival, and is a round trip with more
                    // than one slice: MAD to BCN and BCN to MAD gives MAD, MAD, true.
                    parameterService.saveValue(
                        NavArgsKeys.PaymentData.key,
                        PaymentDataInfo(
                            flowId = ancillariesData.flowId,
                            paymentInfo = paymentMethodsAndContext,
                            onHoldOption = onHold,
                            currency = ancillariesData.ancillariesSummaryModel.currencies.find { it.code == paymentMethodsAndContext.context.currencyCode }
                                ?: ancillariesData.ancillariesSummaryModel.currencies.firstOrNull()
                                ?: Currency(),
                            country = ancillariesData.orderModel.contextMetadata.country,
                            locator = ancillariesData.orderModel.order.locator.orEmpty(),
                            contactInfo = ContactInfoForPayment(
                                email = ancillariesData.orderModel.order.primaryContactInfo?.email.orEmpty(),
                                phone = ancillariesData.orderModel.order.primaryContactInfo?.phone.orEmpty()
                            ),
                            personalInfo = PersonalInfoForPayment(
                                name = ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.firstName.orEmpty(),
                                surname = ancillariesData.orderModel.passengers.firstOrNull()?.personalInfo?.firstSurname.orEmpty()
                            ),
                            flightInfoUiModel = FlightInfoUIMapper.createFlightInfoUiModel(
                                info = ancillariesData.fareModel.flightInfo.orEmpty()
                            ),
                            flightHeaderUiModel = FlightHeaderUiModel(
                                departure = ancillariesData.orderModel.order.slices.firstOrNull()?.departureCityCode.orEmpty(),
                                arrival = ancillariesData.orderModel.order.slices.lastOrNull()?.arrivalCityCode.orEmpty(),
                                isRoundTrip = ancillariesData.orderModel.order.slices.size > 1
                            ),
                            aviosInfo = initialPriceBreakdownModel
                        )
                    )
                    emitEvent(Event.ContinueNewPayment(PaymentNavArgKeys.PAYMENT_DATA))
                }.onFailure {
                    hideLoading()
                    // The fallback hides loading first, because the legacy route manages its own
                    // state.
                    goToLegacyPayment(ancillariesData, onHold)
                }
        }
    }

    // Does nothing for booking data.
    override fun onContinueWithNavigation(ancillariesData: AncillariesData) {}
}
