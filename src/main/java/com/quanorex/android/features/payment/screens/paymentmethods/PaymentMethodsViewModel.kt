/*
 * Backs the payment-method selection screen. At construction it reads a PaymentDataInfo from
 * ParameterService under the key carried by the navigation route. It builds the UI state the first
 * time `state` is collected and then updates it in response to PaymentMethodsActions. When the
 * user continues, the chosen method's detail is fetched. Card, Bizum and Nemuru details are saved
 * back into ParameterService and announced with a GoToPaymentMethod event. The other methods go
 * through doPaymentUseCase, which either confirms at once or hands off to a webview or Google Pay.
 * `paymentId` is stored at that point so tryFinalizePayment can complete the payment later.
 * `data`, `paymentId`, `googlePayAvailable` and `userInfo` are mutable fields shared across these
 * paths, and navigation is sent as one-shot events on `_event`.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.android.gms.wallet.PaymentData
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.onSuccess
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.dopayment.ComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.Contact
import com.quanorex.android.domain.payment.entities.dopayment.Discount
import com.quanorex.android.domain.payment.entities.dopayment.Payer
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudComponent
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.domain.payment.usecase.DoPaymentUseCase
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodDetailUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsAndContextUseCase
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayUtils
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.navigation.PaymentNavDestination
import com.quanorex.android.features.payment.screens.addVoucher.DiscountInfo
import com.quanorex.android.features.payment.screens.bizum.model.BizumPaymentInfo
import com.quanorex.android.features.payment.screens.confirmation.newpayment.PaymentConfirmationInfo
import com.quanorex.android.features.payment.screens.creditCard.model.CreditCardPaymentInfo
import com.quanorex.android.features.payment.screens.nemuru.model.NemuruPaymentInfo
import com.quanorex.android.features.payment.screens.paymentmethods.model.PaymentDataInfo
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model; the SavedStateHandle is used only to decode the route and is not kept
 * as a field.
 */
@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val paymentMethodDetailUseCase: GetPaymentMethodDetailUseCase,
    private val doPaymentUseCase: DoPaymentUseCase,
    private val finalizePaymentUseCase: FinalizePaymentUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val paymentMethodsUiStateBuilder: PaymentMethodsUiStateBuilder,
    internal val deleteVoucherUseCase: DeleteVoucherUseCase,
    private val deletePartnerDiscountUseCase: DeletePartnerDiscountUseCase,
    private val getPaymentMethodsCloudUseCase: GetPaymentMethodsAndContextUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set only by the OnGooglePayAvailable action and read whenever the method list is built. It
     * stays false until that action arrives, so a build made earlier omits Google Pay.
     */
    var googlePayAvailable: Boolean = false

    /**
     * Construction throws if no PaymentDataInfo was saved under the route's key, so the caller
     * must store it before navigating here. reloadData later replaces this value with refreshed
     * context and methods.
     */
    internal var data: PaymentDataInfo = parameterService.getValue(
        savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.PaymentMethodsRoute>().infoKey.value
    ) ?: throw IllegalStateException("Payment data is required")

    /**
     * Cached from the first collection of `state` so reloadData can rebuild the state without
     * fetching the user again. It stays null if that fetch failed or has not run yet.
     */
    var userInfo: User? = null

    /**
     * Empty until processFastMethod receives a Paypal, MercadoPago or GooglePay component.
     * tryFinalizePayment sends whatever value is here, so a finalize on resume uses the id from
     * the most recent doPayment response.
     */
    var paymentId: String = ""

    internal val _state = MutableStateFlow(PaymentMethodsUiState())
    /**
     * With SharingStarted.Lazily, the upstream starts on the first subscriber and then stays
     * active for the life of viewModelScope. onStart therefore runs once, and its full rebuild
     * replaces anything written to `_state` before that first collection.
     */
    val state: StateFlow<PaymentMethodsUiState> = _state
        .onStart {
            val info = data
            // A failed user lookup yields null; the state is still built, just without user data.
            val user = getUserInfoUseCase().getOrNull()
            userInfo = user
            // Replaces the whole state rather than merging, using the googlePayAvailable value
            // known at this moment.
            _state.update { paymentMethodsUiStateBuilder.buildInitialState(info, user, googlePayAvailable) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PaymentMethodsUiState())

    /**
     * Created with no replay and no buffer. An event emitted while nothing is collecting is
     * dropped, and emit suspends until current collectors have received it.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onBackPressed() {
        _state.update { it.copy() }
    }

    internal fun showLoading() {
        _state.update { it.copy(loading = true) }
    }

    internal fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Launches a separate coroutine so that non-suspending callers can send events.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun onGoBack() {
        viewModelScope.launch {
            // canNavigateBack picks between leaving the screen and showing a disclaimer.
            if (data.canNavigateBack) {
                emitEvent(Event.GoBack)
            } else {
                emitEvent(Event.ShowDisclaimer)
            }
        }
    }

    private fun onFinishDeleteOrder() {
        _state.update {
            it.copy(
                loading = false,
            )
        }
        emitEvent(Event.GoBack)
    }

    /**
     * Only OnInit is handled: it starts BOOKING flow tracking and then sends the screen's view
     * event.
     */
    fun sendAnalytics(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInit -> {
                ibAnalyticsManager.initFlow(Analytics.FlowViews.BOOKING, false)
                ibAnalyticsManager.sendViewEvent("pago")
            }
        }
    }

    /**
     * Records the chosen type and resets the terms switch. Methods for which methodRequiresTerms
     * is true get a new switch with `enabled` false, which serves as "not accepted", and a
     * successful validation so no error shows yet. Other methods get null terms, which lets the
     * continue check pass.
     */
    private fun onTypeSelected(paymentMethodType: PaymentMethodType) {
        _state.update {
            val paymentMethodsModel = it.paymentMethodsModel.copy(selectedPaymentMethod = paymentMethodType)
            val terms = if (paymentMethodsUiStateBuilder.methodRequiresTerms(paymentMethodType)) {
                val info = data.paymentInfo
                FormInputModel.InputSwitchModel(
                    id = "TERMS",
                    value = info.paymentMethods.termsAndConditions,
                    validation = Validation.SuccessFullValidation,
                    enabled = false,
                )
            } else {
                null
            }

            it.copy(paymentMethodsModel = paymentMethodsModel, terms = terms)
        }
    }

    fun onAction(actions: PaymentMethodsActions) {
        when (actions) {
            is PaymentMethodsActions.OnContinueToMethodType -> {
                viewModelScope.launch {
                    // Null terms pass this check, because null == false is false. Only a terms
                    // switch that is present and unaccepted blocks the request; it is marked
                    // InvalidPattern so the error appears.
                    if (state.value.terms?.enabled == false) {
                        _state.update {
                            it.copy(terms = it.terms?.copy(validation = Validation.InvalidPattern))
                        }
                        return@launch
                    }

                    showLoading()

                    val contextId = data.paymentInfo.context.contextId
                    // The method id is looked up by type; if no method matches, an empty id is
                    // sent to the detail use case.
                    val methodId = data.paymentInfo.paymentMethods.methods.find { method ->
                        method.type == actions.paymentMethodType
                    }?.id ?: ""

                    // continueWithPayment runs inside this coroutine. Form methods emit their
                    // navigation event before the hideLoading below runs.
                    paymentMethodDetailUseCase.execute(GetPaymentMethodDetailUseCase.Input(contextId, methodId))
                        .onSuccess { continueWithPayment(it) }
                        .onFailure {
                            // ToDo: handle error
                            hideLoading()
                        }

                    // Runs after both outcomes, so on failure loading is hidden a second time.
                    hideLoading()
                }
            }

            is PaymentMethodsActions.OnTermsAndConditionsChecked -> {
                // Checking the box sets `enabled` and clears any error. Unchecking only clears
                // `enabled` and keeps the last validation. Nothing changes when terms are null.
                _state.update {
                    val terms = it.terms

                    it.copy(
                        terms = terms?.copy(
                            validation = if (actions.checked) Validation.SuccessFullValidation else terms.validation,
                            enabled = actions.checked
                        ),
                    )
                }
            }

            is PaymentMethodsActions.OnMethodSelected -> {
                onTypeSelected(actions.paymentMethodType)
            }

            is PaymentMethodsActions.OnGooglePayAvailable -> {
                // For the country codes GB and US the remote configuration flag decides; every
                // other country gets true.
                googlePayAvailable = when (data.country) {
                    "GB" -> remoteConfiguration.bool(RemoteConfigurationsKeys.GOOGLE_PAY_GB.key)
                    "US" -> remoteConfiguration.bool(RemoteConfigurationsKeys.GOOGLE_PAY_US.key)
                    else -> true
                }

                // The method list is rebuilt only when Google Pay is allowed, keeping the current
                // selection. When it is not allowed the state is left untouched.
                if (googlePayAvailable) {
                    _state.update {
                        it.copy(
                            loading = false,
                            paymentMethodsModel = paymentMethodsUiStateBuilder.getPaymentMethods(
                                paymentData = data.paymentInfo,
                                selectedPaymentMethod = it.paymentMethodsModel.selectedPaymentMethod,
                                googlePayAvailable = googlePayAvailable
                            )
                        )
                    }
                }
            }

            is PaymentMethodsActions.OnGooglePayTokenReceived -> {
                // Finalizes with the token and network supplied by the UI, using the paymentId
                // stored by processFastMethod.
                tryFinalizePayment(actions.token, actions.network)
            }

            is PaymentMethodsActions.OnGooglePayCanceled -> {
                hideLoading()
            }

            is PaymentMethodsActions.OnGooglePayError -> {
                hideLoading()
            }

            // All three discount actions share one handler, which branches on the action again.
            PaymentMethodsActions.AviosDiscountAction,
            PaymentMethodsActions.PartnerDiscountAction,
            PaymentMethodsActions.VoucherDiscountAction,
            -> {
                handleDiscountAction(actions)
            }

            is PaymentMethodsActions.AddAvios -> {
                onSelectAvios(actions)
            }

            is PaymentMethodsActions.OnBackClicked -> return

            PaymentMethodsActions.OnFlightHeaderClicked -> {
                // Emitted directly instead of through emitEvent; both paths launch a new
                // coroutine.
                viewModelScope.launch { _event.emit(Event.ShowFlightInfo) }
            }

            // Called when the screen resumes. The two flags are independent, so a return from the
            // webview can both finalize and reload. Neither flag is cleared here.
            PaymentMethodsActions.OnResumeCheck -> {
                val backFromWebView =
                    parameterService.getValue<Boolean>(PaymentNavArgKeys.BACK_FROM_WEBVIEW.value) ?: false
                if (backFromWebView) {
                    // No token or network is passed, so the finalize request carries no component
                    // result.
                    tryFinalizePayment()
                }

                val reload = parameterService.getValue<Boolean>(PaymentNavArgKeys.RELOAD.value)
                if (reload == true) reloadData()
            }
        }
    }

    /**
     * Two lookups are needed for the same id. `selectedAvios` comes from the UI options and feeds
     * updateAvios; `aviosSelectionOption` comes from the domain data and supplies the option's
     * total and free flag. An id not found among the UI options changes nothing.
     */
    private fun onSelectAvios(avios: PaymentMethodsActions.AddAvios) {
        val selectedAvios = state.value.discounts?.aviosDiscount?.aviosOptions?.firstOrNull { avios.id == it.id }
        val aviosDiscount = data.paymentInfo.paymentMethods.discounts?.aviosSelectionDiscount
        val aviosSelectionOption = aviosDiscount?.optionList?.firstOrNull { it.id == avios.id }
        if (selectedAvios != null) {
            _state.update {
                val paymentFooter = it.priceFooterModel
                // Footer price is the context total minus the option total, in the data's
                // currency. For example, 120.0 − 30.0 shows 90.0. The price stays unchanged when
                // the domain option is missing.
                val updatedPrice = aviosSelectionOption
                    ?.let {
                        CurrencyUtils.getAsString(
                            data.paymentInfo.context.total - aviosSelectionOption.total,
                            data.currency
                        ).asUiText()
                    }
                    ?: it.priceFooterModel.price
                // A non-free option unlists FREE, so a FREE selection falls back to the preselected
                // card method, which needs no terms here.
                val leavesFree = aviosSelectionOption?.free != true &&
                    it.paymentMethodsModel.selectedPaymentMethod == PaymentMethodType.FREE

                it.copy(
                    priceFooterModel = paymentFooter.copy(price = updatedPrice),
                    discounts = it.discounts?.copy(
                        aviosDiscount = paymentMethodsUiStateBuilder.updateAvios(
                            selectedAvios,
                            data.paymentInfo.paymentMethods,
                            data.currency,
                        ),
                    ),
                    paymentMethodsModel = paymentMethodsUiStateBuilder.getPaymentMethods(
                        paymentData = data.paymentInfo,
                        selectedPaymentMethod = when {
                            // A free option forces FREE, and enableFreeMethod lists it. Example:
                            // picking a free option while CREDIT_CARD is selected switches to FREE
                            // and creates a new, unaccepted terms switch.
                            aviosSelectionOption?.free == true -> PaymentMethodType.FREE
                            // Example: FREE is selected and a non-free option is picked, so the
                            // selection becomes CREDIT_CARD and terms become null.
                            leavesFree -> PaymentMethodType.CREDIT_CARD
                            else -> it.paymentMethodsModel.selectedPaymentMethod
                        },
                        googlePayAvailable = googlePayAvailable,
                        enableFreeMethod = aviosSelectionOption?.free == true,
                    ),
                    terms = if (aviosSelectionOption?.free == true) {
                        FormInputModel.InputSwitchModel(
                            id = "TERMS",
                            value = data.paymentInfo.paymentMethods.termsAndConditions,
                            validation = Validation.SuccessFullValidation,
                            enabled = false,
                        )
                    } else if (leavesFree) {
                        null
                    } else {
                        // Any other change keeps both the current selection and the current terms
                        // switch.
                        it.terms
                    }
                )
            }
        }
    }

    /**
     * Refreshes the methods and context for the flow, then fetches the first method's detail and
     * uses its total as the context total. Only `context` and `paymentMethods` in `data` are
     * replaced. The UI state is then rebuilt from scratch with the cached userInfo, which resets
     * selection, terms and discounts. The callback runs only when both calls succeed; no caller in
     * this class passes one.
     */
    internal fun reloadData(onSuccessfulDataReload: () -> Unit = { }) {
        viewModelScope.launch {
            showLoading()
            val paymentMethodAndNewPrice = getPaymentMethodsCloudUseCase.execute(FlowId(data.flowId))
            when (paymentMethodAndNewPrice) {
                is Either.Success -> {
                    val contextId = paymentMethodAndNewPrice.data.context.contextId
                    // Only the first listed method is queried; an empty list sends an empty id.
                    val methodId = paymentMethodAndNewPrice.data.paymentMethods.methods.firstOrNull()?.id ?: ""
                    paymentMethodDetailUseCase.execute(GetPaymentMethodDetailUseCase.Input(contextId, methodId))
                        .onSuccess {
                            // The refreshed context is copied with the detail's total. For
                            // example, a context total of 100.0 and a detail total of 80.0 results
                            // in a stored total of 80.0.
                            val updatedPaymentContext =
                                paymentMethodAndNewPrice.data.copy(context = paymentMethodAndNewPrice.data.context.copy(total = it.total))
                            data = data.copy(
                                paymentInfo = data.paymentInfo.copy(
                                    context = updatedPaymentContext.context,
                                    paymentMethods = updatedPaymentContext.paymentMethods
                                )
                            )
                            _state.update {
                                paymentMethodsUiStateBuilder.buildInitialState(data, userInfo, googlePayAvailable)
                            }
                            // Here `it` is the fetched method detail, not the state. If the first
                            // method is FREE, it is selected again so its terms switch is
                            // recreated.
                            if (it.type == PaymentMethodType.FREE) {
                                onTypeSelected(PaymentMethodType.FREE)
                            }
                            onSuccessfulDataReload()
                        }
                        .onFailure {
                            // ToDo: handle error
                        }

                    // Loading is hidden whether or not the detail call succeeded.
                    hideLoading()
                }

                is Either.Failure -> {
                    // ToDo: handle error
                    hideLoading()
                }
            }
        }
    }

    private fun handleDiscountAction(actions: PaymentMethodsActions) {
        // A single snapshot of the discounts is taken. The voucher branch reads the state again
        // inside its coroutine to get the discount id.
        val discounts = state.value.discounts

        when (actions) {
            is PaymentMethodsActions.AviosDiscountAction -> {
                viewModelScope.launch {
                    applyDiscountAction(discounts)
                }
            }

            is PaymentMethodsActions.PartnerDiscountAction -> {
                // The partner discount is removed only when it is active. An inactive or missing
                // partner discount does nothing.
                discounts?.partnerDiscount?.let { partnerDiscount ->
                    if (partnerDiscount.activated) {
                        viewModelScope.launch {
                            showLoading()
                            val flowId = data.flowId
                            // Sends the partner code's name, or an empty string when the payment
                            // methods carry no partner discount.
                            val partnerCode = data.paymentInfo.paymentMethods.getPartnerDiscount()?.partnerCode?.name ?: ""
                            deletePartnerDiscountUseCase(DeletePartnerDiscountUseCase.Params(flowId, partnerCode))
                                .onSuccess {
                                    // reloadData starts its own coroutine and loading cycle to
                                    // show the new prices.
                                    reloadData()
                                }.onFailure {
                                    // ToDo: handle error
                                }

                            hideLoading()
                        }
                    }
                }
            }

            is PaymentMethodsActions.VoucherDiscountAction -> {
                // A filled voucher is deleted and the data reloaded. The `return` at the end skips
                // the navigation below, which runs only when the voucher is absent or unfilled.
                discounts?.voucherDiscount?.let {
                    if (it.filled) {
                        showLoading()
                        viewModelScope.launch {
                            // The third parameter is passed as false; its meaning is not shown
                            // here.
                            val params = DeleteVoucherUseCase.Params(
                                data.flowId,
                                state.value.discounts?.voucherDiscount?.discountId ?: "",
                                false
                            )
                            deleteVoucherUseCase(params)
                                .onSuccess {
                                    reloadData()
                                }.onFailure {
                                    // ToDo: handle error
                                }

                            hideLoading()
                        }

                        return
                    }
                }

                // The voucher screen finds its input through the DISCOUNT_DATA key sent in the
                // event, so the value must be saved before the event is emitted.
                parameterService.saveValue(
                    PaymentNavArgKeys.DISCOUNT_DATA.value,
                    DiscountInfo(
                        flowId = data.flowId,
                        countryCode = data.country,
                        email = data.contactInfo.email,
                        isPayAndIssue = false
                    )
                )

                viewModelScope.launch { _event.emit(Event.GoToVoucher(PaymentNavArgKeys.DISCOUNT_DATA)) }
            }

            else -> {}
        }
    }

    /**
     * Branches on the detail subtype. CreditCard, Bizum and Nemuru details lead to form screens.
     * GooglePay, Paypal, MercadoPago and Free pay at once. Unrecognized does nothing, and loading
     * is then hidden by the caller.
     */
    private suspend fun continueWithPayment(paymentMethodDetail: PaymentMethodDetail) {
        when (paymentMethodDetail) {
            is PaymentMethodDetail.Bizum -> {
                goToBizum(paymentMethodDetail)
            }

            is PaymentMethodDetail.Nemuru -> {
                goToNemuru(paymentMethodDetail)
            }

            is PaymentMethodDetail.CreditCard -> {
                goToCreditCard(paymentMethodDetail)
            }

            is PaymentMethodDetail.GooglePay,
            is PaymentMethodDetail.Paypal,
            is PaymentMethodDetail.MercadoPago,
            is PaymentMethodDetail.Free,
            -> {
                processFastMethod(paymentMethodDetail)
            }

            is PaymentMethodDetail.Unrecognized -> {
                // ToDo: handle error
            }
        }
    }

    /**
     * Runs in its own coroutine, which sets loading again and resets it after either result of
     * doPaymentUseCase.
     */
    private fun processFastMethod(paymentMethodDetail: PaymentMethodDetail) {
        viewModelScope.launch {
            _state.update {
                it.copy(loading = true)
            }

            // discountList is null when no option is selected or the selected id is missing from
            // the domain options. It is empty for a free option. Otherwise it holds one Discount
            // made of the selection discount's id and the chosen option id; for example, a
            // non-free "A2" gives selectedOptions = ["A2"].
            val paymentAction = doPaymentUseCase.execute(
                PaymentInfo(
                    contextId = data.paymentInfo.context.contextId,
                    selectedPaymentMethodId = paymentMethodDetail.id,
                    deviceFingerprint = DeviceFingerprint(data.flowId),
                    discountList = state.value.discounts?.aviosDiscount?.selectedAvios?.let { avios ->
                        val aviosPaymentMethodDiscount =
                            data.paymentInfo.paymentMethods.discounts?.aviosSelectionDiscount
                        val selectedAvios = aviosPaymentMethodDiscount?.optionList?.find { it.id == avios.id }
                        when {
                            selectedAvios == null -> null
                            selectedAvios.free -> emptyList()
                            else -> listOf(
                                Discount(
                                    id = data.paymentInfo.paymentMethods.discounts?.aviosSelectionDiscount?.id ?: "",
                                    selectedOptions = listOf(avios.id)
                                )
                            )
                        }
                    },
                    payer = if (state.value.paymentMethodsModel.selectedPaymentMethod == PaymentMethodType.GOOGLE_PAY) {
                        // A payer is attached only when GOOGLE_PAY is the selected type; its phone
                        // has an empty country code.
                        Payer(
                            name = data.personalInfo.name,
                            surname = data.personalInfo.surname,
                            contact = Contact(
                                email = data.contactInfo.email,
                                phone = Phone(number = data.contactInfo.phone, countryCode = ""),
                            )
                        )
                    } else {
                        null
                    }
                ),
            )

            paymentAction.onSuccess {
                _state.update {
                    it.copy(loading = false)
                }

                // PAID goes straight to confirmation. Any other status is routed by the returned
                // component type.
                when (it.status) {
                    PaymentCloudResult.ResultStatus.PAID -> {
                        // The confirmation screen reads this value through the CONFIRM_DATA key,
                        // so it is saved before the event is emitted.
                        parameterService.saveValue(
                            PaymentNavArgKeys.CONFIRM_DATA.value,
                            PaymentConfirmationInfo(
                                email = data.contactInfo.email,
                                locator = data.locator,
                                surname = data.personalInfo.surname,
                                surveyFlow = data.surveyFlow,
                                aviosInfo = data.aviosInfo
                            )
                        )
                        _event.emit(Event.GoToConfirmation(PaymentNavArgKeys.CONFIRM_DATA))
                    }

                    else -> {
                        when (val component = it.component) {
                            is PaymentCloudComponent.Paypal -> {
                                // The payment id is stored so that the finalize step, run on
                                // OnResumeCheck after the webview, refers to this payment. A null
                                // url emits nothing.
                                paymentId = it.id

                                component.url?.let { url ->
                                    _event.emit(Event.GoToWebview(url))
                                }
                            }

                            is PaymentCloudComponent.MercadoPago -> {
                                paymentId = it.id

                                component.url?.let { url ->
                                    _event.emit(Event.GoToWebview(url))
                                }
                            }

                            is PaymentCloudComponent.GooglePay -> {
                                // The id is stored before Google Pay opens; googlePayResult later
                                // finalizes with it.
                                paymentId = it.id
                                // Google Pay is given the method detail's total.
                                launchGooglePay(paymentMethodDetail.total)
                            }

                            else -> {
                                // ToDo: check if there is missing component
                            }
                        }
                    }
                }
            }

            paymentAction.onFailure {
                _state.update {
                    it.copy(loading = false)
                }
            }
        }
    }

    /**
     * Phone codes are null if that lookup fails. The detail is passed positionally as the third
     * argument, and the Bizum screen finds this info by the key sent in the event.
     */
    private suspend fun goToBizum(paymentMethodDetail: PaymentMethodDetail.Bizum) {
        val phoneCodes = getPhoneCodesUseCase().getOrNull()
        parameterService.saveValue(
            PaymentNavArgKeys.BIZUM_FORM_INFO.value,
            BizumPaymentInfo(
                flowId = data.flowId,
                contextId = data.paymentInfo.context.contextId,
                paymentMethodDetail,
                contactInfo = data.contactInfo,
                termsAndConditions = data.paymentInfo.paymentMethods.termsAndConditions,
                phoneCodes = phoneCodes,
                personalInfo = data.personalInfo,
                discounts = state.value.discounts,
                surveyFlow = data.surveyFlow,
                locator = data.locator,
                surname = data.personalInfo.surname,
                aviosInfo = data.aviosInfo,
            )
        )

        _event.emit(
            Event.GoToPaymentMethod(
                paymentMethodType = paymentMethodDetail.type,
                infoId = PaymentNavArgKeys.BIZUM_FORM_INFO,
            )
        )
    }

    /**
     * Follows goToBizum with the same steps, but saves under its own key and does not set a
     * separate surname.
     */
    private suspend fun goToNemuru(paymentMethodDetail: PaymentMethodDetail.Nemuru) {
        val phoneCodes = getPhoneCodesUseCase().getOrNull()
        parameterService.saveValue(
            PaymentNavArgKeys.NEMURU_FORM_INFO.value,
            NemuruPaymentInfo(
                flowId = data.flowId,
                contextId = data.paymentInfo.context.contextId,
                paymentMethodDetail = paymentMethodDetail,
                contactInfo = data.contactInfo,
                termsAndConditions = data.paymentInfo.paymentMethods.termsAndConditions,
                phoneCodes = phoneCodes,
                personalInfo = data.personalInfo,
                discounts = state.value.discounts,
                surveyFlow = data.surveyFlow,
                locator = data.locator,
                aviosInfo = data.aviosInfo
            )
        )
        _event.emit(
            Event.GoToPaymentMethod(
                paymentMethodType = paymentMethodDetail.type,
                infoId = PaymentNavArgKeys.NEMURU_FORM_INFO,
            )
        )
    }

    /**
     * Saves the card form input under CARD_FORM_INFO, then emits the navigation event that carries
     * that key.
     */
    private suspend fun goToCreditCard(paymentMethodDetail: PaymentMethodDetail.CreditCard) {
        // Example for the total: a context total of 200.0 and a selected option total of 50.0 give
        // 150.0. With no matching selected option, the card detail's own total is used.
        parameterService.saveValue(
            PaymentNavArgKeys.CARD_FORM_INFO.value,
            CreditCardPaymentInfo(
                flowId = data.flowId,
                contextId = data.paymentInfo.context.contextId,
                paymentMethodDetail = paymentMethodDetail,
                currency = data.currency,
                // Context total minus the selected Avios option total, as in the footer, or the
                // method total when none applies
                total = data.paymentInfo.paymentMethods.discounts?.aviosSelectionDiscount?.optionList
                    ?.firstOrNull { it.id == state.value.discounts?.aviosDiscount?.selectedAvios?.id }
                    ?.let { data.paymentInfo.context.total - it.total } ?: paymentMethodDetail.total,
                contactInfo = data.contactInfo,
                termsAndConditions = data.paymentInfo.paymentMethods.termsAndConditions,
                personalInfo = data.personalInfo,
                discounts = state.value.discounts,
                locator = data.locator,
                surveyFlow = data.surveyFlow,
                aviosInfo = data.aviosInfo
            )
        )

        _event.emit(
            Event.GoToPaymentMethod(
                paymentMethodType = paymentMethodDetail.type,
                infoId = PaymentNavArgKeys.CARD_FORM_INFO,
            )
        )
    }

    /**
     * Starts requestGooglePay in a new coroutine so it can be called from any context.
     */
    private fun launchGooglePay(total: Double) {
        viewModelScope.launch {
            requestGooglePay(total)
        }
    }

    /**
     * The extracted pair is passed on only when it is non-null. A null half becomes an empty
     * string, so this path always sends a GooglePay component result.
     */
    fun googlePayResult(result: PaymentData?) {
        val tokenAndNetwork = GooglePayUtils.getTokenAndNetworkFromData(result)
        if (tokenAndNetwork != null) {
            tryFinalizePayment(
                token = tokenAndNetwork.first ?: "",
                network = tokenAndNetwork.second ?: "",
            )
        }
    }

    /**
     * A component result is built only when both token and network are non-null. The payment is
     * identified by the current context id together with the stored paymentId.
     */
    fun tryFinalizePayment(token: String? = null, network: String? = null) {
        viewModelScope.launch {
            showLoading()
            finalizePaymentUseCase.execute(
                FinalizePaymentUseCase.Input(
                    data.paymentInfo.context.contextId,
                    paymentId,
                    if (token != null && network != null) ComponentResult.GooglePay(token, network) else null
                )
            )
                .onSuccess {
                    hideLoading()
                    // A success with any status other than PAID only hides loading and emits no
                    // event.
                    if (it.status == PaymentCloudResult.ResultStatus.PAID) {
                        parameterService.saveValue(
                            PaymentNavArgKeys.CONFIRM_DATA.value,
                            PaymentConfirmationInfo(
                                email = data.contactInfo.email,
                                locator = data.locator,
                                surname = data.personalInfo.surname,
                                surveyFlow = data.surveyFlow,
                                aviosInfo = data.aviosInfo,
                            )
                        )
                        _event.emit(Event.GoToConfirmation(PaymentNavArgKeys.CONFIRM_DATA))
                    }
                }.onFailure {
                    // ToDo: handle errors
                    hideLoading()
                }
        }
    }

    /**
     * Writes `_state` directly. If `state` has not yet been collected, the onStart rebuild on the
     * first collection replaces this value.
     */
    fun setStateForTesting(state: PaymentMethodsUiState) {
        _state.value = state
    }
}
