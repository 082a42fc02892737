package com.quanorex.android.presentation.screens.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.LazyMutable
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase
import com.quanorex.android.domain.common.useCases.order.AddPartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetMercadoPagoFlagPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetMercadoPagoFlagPreferenceUseCase
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserProfileCardsUseCase
import com.quanorex.android.domain.common.useCases.user.PutNewsletterUseCase
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.usecase.CreateIberiaPayCardDetailUseCase
import com.quanorex.android.domain.payment.usecase.GetCardTypeUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardDCCUseCase
import com.quanorex.android.domain.payment.usecase.GetCreditCardsFeeUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.domain.payment.usecase.PollUntilPaymentIsCompletedUseCase
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostAviosUseCase
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase
import com.quanorex.android.domain.payment.usecase.PostPaymentDetailUseCase
import com.quanorex.android.domain.user.member.usecase.UpdateMemberInfoUseCase
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardViewModel
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.core.model.getStringOrNull
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.presentation.screens.payment.form.bizum.BizumViewModel
import com.quanorex.android.presentation.screens.payment.form.fullVoucher.FullVoucherViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import kotlinx.coroutines.launch
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.AviosDiscountUIState
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.PartnerDiscountUIModel
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState.VoucherDiscountUIState
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsPaymentMethodValue
import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.card.CreditCardFeeInfo
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.core.Either
import kotlin.reflect.KClass
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod
import com.quanorex.android.domain.payment.entities.PayerInfo
import com.quanorex.android.common.core_ui.model.pricebreakdown.BasicPriceBreakdownProvider
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.payment.entities.PaymentItem
import java.math.BigDecimal
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.survey.getCabinsForBookingSurvey
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_ACTION_EP122
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_CATEGORY_EP121
import com.quanorex.android.common.common.analytics.AnalyticsParameters.EVENT_LABEL_EP123
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.core.getDataOrNull
import androidx.compose.runtime.Immutable
import com.quanorex.android.domain.common.entities.payment.PaymentPrice

class PaymentRootViewModel @Inject constructor(
    private val paymentMethodsUseCase: GetPaymentMethodsUseCaseLegacy,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val deleteVoucherDiscountUseCase: DeleteVoucherUseCase,
    private val postIssuePaymentUseCase: PostIssuePaymentUseCase,
    private val postPaymentDetailUseCase: PostPaymentDetailUseCase,
    internal val postAFOPPaymentDetailUseCase: PostAFOPPaymentDetailUseCase,
    private val pollUntilPaymentIsCompletedUseCase: PollUntilPaymentIsCompletedUseCase,
    private val postAviosUseCase: PostAviosUseCase,
    private val getProfileCardsUseCase: GetUserProfileCardsUseCase,
    private val getStatesOfCountryUseCase: GetStatesOfCountryUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase,
    private val getImportOrderUseCase: GetImportOrderUseCase,
    private val addPartnerDiscountUseCase: AddPartnerDiscountUseCase,
    private val deletePartnerDiscountUseCase: DeletePartnerDiscountUseCase,
    private val modifyOnHoldUseCase: ModifyOnHoldUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val putNewsletterUseCase: PutNewsletterUseCase,
    private val validationUtils: ValidationUtils,
    val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getCreditCardsFeeUseCase: GetCreditCardsFeeUseCase,
    private val getCardTypeUseCase: GetCardTypeUseCase,
    private val getCreditCardDCCUseCase: GetCreditCardDCCUseCase,
    private val localizationUtils: LocalizationUtils,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService,
    private val surveyUrlUseCase: GetSurveyUrlUseCase,
    private val setMercadoPagoFlagPreferenceUseCase: SetMercadoPagoFlagPreferenceUseCase,
    private val getMercadoPagoFlagPreferenceUseCase: GetMercadoPagoFlagPreferenceUseCase,
    private val createIberiaPayCardDetailUseCase: CreateIberiaPayCardDetailUseCase,
    private val iberiaNotificationManager: IberiaNotificationManager,
    private val getLaunchTimesUseCase: GetLaunchTimesUseCase,
    private val updateMemberInfoUseCase: UpdateMemberInfoUseCase,
    private val cartManager: CartManager,
) : ViewModel() {

    var passengers: Map<String, String>? = null

    // Assigned only by setup; reading email or countryCode earlier throws
    // UninitializedPropertyAccessException. Both go into PayerInfo, survey data and the form view
    // models.
    lateinit var email: String
    lateinit var countryCode: String
    // Stored separately and joined by getPhone, which keeps the prefix from appearing twice when
    // the number already contains it.
    var phonePrefix: String? = null
    var phoneNum: String? = null

    // Key of the whole payment flow: every backend call, getFingerprint and the stored MercadoPago
    // flag comparison in updatePaymentMethods use it, so setup must set it first.
    lateinit var flowId: String
    // Untouched copy of the last list passed to updatePaymentMethods. setAviosState overwrites the
    // LiveData with discounted methods, and deleteAvios restores the LiveData from this copy when
    // the discount was only local.
    private var availablePaymentMethodsFetched: AvailablePaymentMethods? = null
    var orderItemIds: List<String>? = null
    // Pending 3DS step; onAdyenResult builds the detail request from its paymentChoice and bin,
    // and retryPay replaces it when the server asks for another 3DS round. While it is null,
    // onAdyenResult reports an unknown error instead of posting.
    private var threeDS: ThreeDS? = null
    private var showOnHoldDialog = false
    // Avios already committed by the caller at setup. When non-null it overrides aviosSelected in
    // buildTotal, adds avios text to DCC totals when positive, and its null value is what lets
    // handleIssueFlowSideEffects send the availability purchase events.
    private var redemptionAvios: Int? = null
    var aviosInfo: AviosSectionInfoUiModel? = null
    // Avios chosen on this screen for a partial discount; 0 means none. A positive value adds a
    // zero-amount AVIOS AppliedDiscount to the MercadoPago, PayPal and GooglePay choices and to
    // the card and Bizum forms, and prefixes the total text in buildTotal.
    private var aviosSelected: Int = 0
    // Last partner discount seen in a server response. updatePaymentMethods only ever replaces it
    // with a newer one, so after the partner is removed the screen can still offer it, and
    // onPartnerDiscountAction reads its partnerId to add it back.
    private var partnerDiscount: AppliedDiscount? = null
    var isLargeFamilyDiscountSelected: Boolean = false
    // Stays null until fetchData has asked once for a logged-in user; a failed lookup is stored as
    // false. A true value keeps GooglePay from being picked as the default method.
    private var hasProfileCards: Boolean? = null
    // Comes from setup and is forced to true when pay submits a Free method. It selects the
    // FREE_ON_HOLD analytics flow in setup and the free on-hold event after a successful Issue.
    private var isFreeOnHoldOption: Boolean = false

    var firstPassengerName: String? = null
    var firstPassengerSurname: String? = null
    private var firstPassengerSecondLastname: String? = null
    var phoneType:String? = null
    var surveyFlow: SurveyFlow? = null
    var paymentFlow: PaymentFlow? = null
    // Only read by fillSurveyInfo, where null becomes an empty string.
    private var flightRatio: String? = null
    var onBackToSearch = false
    var onHoldOption: OnHoldOptionModel? = null
    var onHoldOptions: List<OnHoldOptionModel>? = null

    var isBids: Boolean = false
    // State owned by the caller and shared by reference; the manageTotalUpdateState functions
    // write totalToShow and the DCC price into it, so the caller sees the change without reading
    // uiState.
    lateinit var priceBreakDown: MutableState<PriceBreakDownModel>
    // Turns a payment method list into the breakdown shown in uiState. setup only replaces it when
    // given a non-null provider, and modifyOnHold swaps in a BasicPriceBreakdownProvider for the
    // rest of the flow.
    private var priceBreakdownProvider: PriceBreakdownProvider? = null

    var totalAvios: Int? = null
    var mayShowNavToStartDialog = false

    // No replay and no buffer, so emit waits for active collectors, and an event emitted while
    // nothing collects is dropped rather than stored.
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // IberiaCoreError.None stands for no error; handleError, clearError and
    // clearErrorAndUpdatePaymentMethods all return it to that value after acting on the previous
    // one.
    private val errorState: MutableState<IberiaError> = mutableStateOf(IberiaCoreError.None)
    private var loadingState = mutableStateOf(false)
    private val showingBackAlertState  = mutableStateOf(false)
    // Delegates to Compose state, so screens that read it recompose when the back alert is shown
    // or hidden.
    var isShowingBackAlert by showingBackAlertState

    // The setter is internal, so only code in the same module can raise or clear errors; Compose
    // readers recompose on each change.
    var error by errorState
       internal set
    var isLoading by loadingState
       internal set
    // Starts as the value given to setup and is replaced by the order locator once a booking is
    // issued or confirmed; analytics then use it as transaction id, voucher record and survey PNR.
    var locator: String = ""
    // Set by a failed fetchData; handleError then emits GotoSearch in addition to its normal
    // handling.
    var unmanageableError:Boolean=false

    // Single state object for the selection screen; every update replaces it with a copy, so each
    // change reaches Compose as one value.
    private val _uiState = mutableStateOf(PaymentTypeSelectionUIState())
    val uiState: State<PaymentTypeSelectionUIState> = _uiState

    private val paypalTermsAcceptedState = mutableStateOf(false)
    private val onHoldChangedState : MutableState<OnHoldOptionModel?> = mutableStateOf(null)

    // Current method list for the forms and the pay calls. After setAviosState it may hold the
    // discounted methods of one avios option rather than the server response.
    val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods> = MutableLiveData()
    // Filled by fetchData before updatePaymentMethods runs; the card form takes the list when it
    // is first built and does not see later reloads.
    private var countries: List<Country> = emptyList()
    private val googlePayAvailableState = mutableStateOf(false)

    // Only the value true makes putNewsLetters subscribe; null and false do nothing.
    private var outNewsletter: Boolean? = false
    var isRegisterFailed : Boolean? = false

    // Form view models are built on first access and may be replaced later.
    private val creditCardViewModelDelegate = LazyMutable { buildCreditCardViewModel() }
    // The builder reads availablePaymentMethods, countries, terms, email and paymentFlow at first
    // access, so those must already be set. In this class later reloads reach the form through its
    // total, aviosDiscount and updateCreditCardFee.
    var creditCardViewModel by creditCardViewModelDelegate
    private val bizumViewModelDelegate = LazyMutable { buildBizumViewModel() }
    // Bizum form built from the currency, terms and avios selection present on first access;
    // setAviosState and deleteAvios keep its aviosDiscount current afterwards.
    var bizumViewModel by bizumViewModelDelegate
    private val voucherViewModelDelegate = LazyMutable { fullVoucherViewModel() }
    // Full voucher form, built from the terms and currency present on first access.
    var voucherViewModel by voucherViewModelDelegate

    // Acts on the current error before clearing it. A Retry drops any partial avios selection and
    // rebuilds the screen from the methods carried by the error; a PartnerFailedRetry rebuilds the
    // screen, toggles the partner discount through onPartnerDiscountAction and emits GoBackFlow.
    // Other error types only get the unmanageable check and the reset.
    fun handleError() {
        when (error) {
            is PaymentError.Retry -> {
                // Removed before the refresh so the avios discount of the rejected attempt does
                // not stay attached to the new method list.
                if (aviosSelected > 0) {
                    deleteAvios()
                }
                // error is a delegated property, so Kotlin cannot smart cast it and the explicit
                // cast is needed.
                updatePaymentMethods((error as PaymentError.Retry).availablePaymentMethods)
            }

            is PaymentError.PartnerFailedRetry -> {
                updatePaymentMethods((error as PaymentError.PartnerFailedRetry).availablePaymentMethods)
                // false tells onPartnerDiscountAction not to clear isLoading itself, leaving it to
                // the reload it starts.
                onPartnerDiscountAction(false)

                emitEvent(Event.GoBackFlow)
            }
        }

        // Checked after the type branches, so a fetch failure that is also a Retry gets both the
        // refresh and the navigation to search.
        if (unmanageableError) {
            emitEvent(Event.GotoSearch)
        }

        // The reset comes last because the branches above read the error they are handling.
        error = IberiaCoreError.None
    }

    fun clearError() {
        error = IberiaCoreError.None
    }

    // Lighter form of handleError: only a PartnerFailedRetry list is applied, no discount is
    // toggled and no event is emitted.
    fun clearErrorAndUpdatePaymentMethods() {
        if (error is PaymentError.PartnerFailedRetry) {
            val availablePaymentMethods = (error as PaymentError.PartnerFailedRetry).availablePaymentMethods
            updatePaymentMethods(availablePaymentMethods)
        }
        error = IberiaCoreError.None
    }

    // Parsed from HTML on every read with FROM_HTML_MODE_LEGACY; null when no methods are loaded
    // or they carry no terms.
    val terms: Spanned?
        get() = availablePaymentMethods.value?.termsAndConditions?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    val termsRaw: String?
        get() = availablePaymentMethods.value?.termsAndConditions

    inline fun <T> MutableState<T>.update(block: (T) -> T) {
        value = block(value)
    }

    // Backed by Compose state so the PayPal terms checkbox recomposes on change.
    var paypalTermsAccepted: Boolean
        get() = paypalTermsAcceptedState.value
        set(paypalTermsAccepted) {
            paypalTermsAcceptedState.value = paypalTermsAccepted
        }

    // Holds the option picked in the on-hold list after modifyOnHold succeeds; fetchData clears it
    // before rebuilding the options.
    var onHoldChanged: OnHoldOptionModel?
        get() = onHoldChangedState.value
        set(onHoldOptionModel) {
            onHoldChangedState.value = onHoldOptionModel
        }

    // Asks the use case on each call, so the answer follows a login made during the flow.
    fun isLoggedIn(): Boolean {
        return checkUserIsLoggedUseCase.invoke()
    }

    // With a prefix, every copy of the prefix inside the number is removed before the prefix is
    // prepended, so it appears once. Example: prefix "+34" with "+34600000000" or with "600000000"
    // both give "+34600000000". Without a prefix the number is returned as is; without a number
    // the result is null.
    fun getPhone(): String? {
        return phoneNum?.let { number ->
            phonePrefix?.let { prefix ->
                prefix + number.replace(prefix, "")
            } ?: number
        }
    }

    // Built from flowId alone, so setup has to run first.
    fun getFingerprint(): DeviceFingerprint {
        return DeviceFingerprint(flowId)
    }

    // Set from outside this class; updatePaymentMethods only keeps or defaults to GooglePay while
    // it is true.
    var googlePayAvailable: Boolean
        get() = googlePayAvailableState.value
        set(googlePayAvailable) {
            googlePayAvailableState.value = googlePayAvailable
        }

    // Stores the flow data and must run before fetchData or any pay call. It does not reset
    // aviosSelected, partnerDiscount or the loaded methods, and only the route fields of uiState
    // are replaced. A null priceBreakdownProvider keeps the current provider instead of clearing
    // it.
    fun setup(
        flowId: String,
        paymentFlow: PaymentFlow,
        orderItemIds: List<String>,
        contactPhoneNum: String?,
        contactPhonePrefix: String?,
        contactEmail: String,
        countryCode: String,
        departure: String,
        arrival: String,
        isRoundTrip: Boolean,
        onHoldOption: OnHoldOptionModel?,
        isLargeFamilyDiscountSelected: Boolean,
        firstPassengerName: String?,
        firstPassengerSurname: String?,
        mayShowNavToStartDialog: Boolean,
        onBackToSearch: Boolean,
        totalAvios: Int?,
        secondLastName: String?,
        outNewsletter: Boolean?,
        isRegisterFailed: Boolean?,
        isFreeOnHoldOption: Boolean = false,
        redemptionAvios: Int?,
        priceBreakDownModel: MutableState<PriceBreakDownModel>,
        phoneType: String?,
        flightRatio: String? = null,
        priceBreakdownProvider: PriceBreakdownProvider? = null,
        isBids: Boolean = false,
        onHoldOptions: List<OnHoldOptionModel>? = null,
        locator: String
    ) {
        this.flowId = flowId
        this.countryCode = countryCode
        this.paymentFlow = paymentFlow
        this.phoneNum = contactPhoneNum
        this.phonePrefix = contactPhonePrefix
        this.email = contactEmail
        this.orderItemIds = orderItemIds
        this.onHoldOption = onHoldOption
        this.isLargeFamilyDiscountSelected = isLargeFamilyDiscountSelected
        this.firstPassengerName = firstPassengerName
        this.firstPassengerSurname = firstPassengerSurname
        this.mayShowNavToStartDialog = mayShowNavToStartDialog
        this.onBackToSearch = onBackToSearch
        this.totalAvios = totalAvios
        this.firstPassengerSecondLastname = secondLastName
        this.outNewsletter = outNewsletter
        this.isRegisterFailed = isRegisterFailed
        this.redemptionAvios = redemptionAvios
        this.isFreeOnHoldOption = isFreeOnHoldOption
        this.priceBreakDown = priceBreakDownModel
        this.phoneType = phoneType
        this.flightRatio = flightRatio
        this.locator = locator

        // copy keeps everything else in the UI state, so a repeated setup keeps the current
        // selection and discounts.
        _uiState.value = _uiState.value.copy(
            departure = departure,
            arrival = arrival,
            isRoundTrip = isRoundTrip,
        )

        this.isBids = isBids
        this.onHoldOptions = onHoldOptions

        // Free on-hold wins over a paid on-hold option; with neither, no analytics flow is started
        // here.
        if (isFreeOnHoldOption) {
            ibAnalyticsManager.initFlow(Analytics.FlowViews.FREE_ON_HOLD)
        } else if (onHoldOption != null) {
            ibAnalyticsManager.initFlow(Analytics.FlowViews.ON_HOLD)
        }

        priceBreakdownProvider?.let {
            this.priceBreakdownProvider = it
        }
    }

    // null counts as false.
    fun isRegisterFailed(): Boolean {
        return isRegisterFailed ?: false
    }

    // Every field taken from the IberiaPay method falls back to a neutral value when that method
    // is absent: empty lists, total 0.0, empty additional fields, DCC off and VaultDetails(""). A
    // positive aviosSelected becomes an AVIOS discount with amount 0.0, and paymentFlow!! throws
    // if setup has not run.
    private fun buildCreditCardViewModel(): CreditCardViewModel = CreditCardViewModel(
        isBidsPayment = isBids,
        isLoggedIn = checkUserIsLoggedUseCase(),
        requiresEmail = (paymentFlow is PaymentFlow.PayAndIssue || paymentFlow is PaymentFlow.PayAndIssueMMB && email.isEmpty()),
        cardTypes = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.creditCardTypes
            ?: emptyList(),
        requiredFields = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.requiredFields
            ?: emptyList(),
        additionalFields = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.additionalFields
            ?: PaymentAdditionalFields(),
        total = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.total
            ?: 0.0,
        countryCode = countryCode,
        countries = countries,
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        getStatesOfCountryUseCase = getStatesOfCountryUseCase,
        getProfileCardsUseCase = getProfileCardsUseCase,
        getCreditCardsFeeUseCase = getCreditCardsFeeUseCase,
        getCardTypeUseCase = getCardTypeUseCase,
        getCreditCardDCCUseCase = getCreditCardDCCUseCase,
        remoteConfiguration = remoteConfiguration,
        validationUtils = validationUtils,
        aviosDiscount = if (aviosSelected > 0) AppliedDiscount(
            null,
            0.0,
            aviosSelected,
            AppliedDiscount.DiscountType.AVIOS,
            null,
            null,
            null
        ) else null,
        name = firstPassengerName.orEmpty(),
        surname = firstPassengerSurname.orEmpty(),
        email = email,
        isDccAvailable = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.dccAvailable
            ?: false,
        vaultDetails = (availablePaymentMethods.value?.paymentMethods?.find { it is AvailablePaymentMethods.PaymentMethod.IberiaPay } as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.vault
            ?: VaultDetails(""),
        localizationUtils = localizationUtils,
        paymentFlow = paymentFlow!!
    )

    // Name, surname and prefix are passed as they are, nulls included, and the avios discount
    // follows the same rule as the card form.
    private fun buildBizumViewModel(): BizumViewModel = BizumViewModel(
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        getPhoneCodesUseCase = getPhoneCodesUseCase,
        checkUserIsLoggedUseCase = checkUserIsLoggedUseCase,
        getUserInfoUseCase = getUserInfoUseCase,
        name = firstPassengerName,
        surname = firstPassengerSurname,
        phonePrefix = phonePrefix,
        validationUtils = validationUtils,
        aviosDiscount = if (aviosSelected > 0) AppliedDiscount(
            null,
            0.0,
            aviosSelected,
            AppliedDiscount.DiscountType.AVIOS,
            null,
            null,
            null
        ) else null,
        localizationUtils = localizationUtils
    )

    // Built from terms, currency and the shared utilities only, with no avios or payer data.
    private fun fullVoucherViewModel(): FullVoucherViewModel = FullVoucherViewModel(
        terms = terms,
        currency = availablePaymentMethods.value?.currency ?: Currency(),
        validationUtils = validationUtils,
        localizationUtils = localizationUtils
    )

    // Continues a 3DS step after the Adyen action component finishes. The stored threeDS supplies
    // the choice and bin, and toAdyenResult turns the component data into the request body. A
    // missing threeDS or an unknown action type throws IllegalStateException, which is caught here
    // and shown as an unknown error.
    fun onAdyenResult(
        actionComponentData: ActionComponentData?,
        action: String,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit
    ) {
        // The try only covers building the request and launching retryPay; failures inside its
        // coroutine are handled there.
        try {
            retryPay(
                data = RetryPayData(
                    choice = threeDS?.paymentChoice ?: throw IllegalStateException(),
                    adyenResult = toAdyenResult(
                        actionComponentData = actionComponentData,
                        actionType = action
                    ),
                    bin = threeDS!!.bin
                ),
                onPaid = onPaid,
                on3ds = on3ds
            )
        } catch (e: IllegalStateException) {
            error = IberiaCommonError.CommonError.Unknown
        }
    }

    // Maps the action type to the request: "redirect" gives REDIRECT with the MD and PaRes
    // details, "threeDS2Fingerprint" gives FINGERPRINT, "threeDS2Challenge" gives CHALLENGE, and
    // any other type throws IllegalStateException. A missing key reads as null through
    // getStringOrNull.
    private fun toAdyenResult(
        actionComponentData: ActionComponentData?,
        actionType: String
    ): AdyenResult {
        // A missing component result is logged for every type but redirect, whose MD and PaRes
        // simply become null.
        if (actionComponentData == null && actionType != "redirect") ibAnalyticsManager.sendEvent(
            "DEV_errorAdyen"
        )
        // When component data is null, each 3DS2 branch sends a fixed string in place of the
        // missing result.
        return when (actionType) {
            "redirect" -> AdyenResult(
                type = "REDIRECT",
                md = actionComponentData?.details?.getStringOrNull("MD"),
                paRes = actionComponentData?.details?.getStringOrNull("PaRes")
            )

            "threeDS2Fingerprint" -> AdyenResult(
                type = "FINGERPRINT",
                fingerprint = if (actionComponentData != null) {
                    // With data present but no fingerprint key, a separate event is logged and
                    // null is sent.
                    actionComponentData.details?.getStringOrNull("threeds2.fingerprint")
                        .also {
                            if (it == null) {
                                ibAnalyticsManager.sendEvent(
                                    "DEV_errorAdyenNull"
                                )
                            }
                        }
                } else "eyJ0aHJlZURTQ29tcEluZCI6Ik4ifQ=="
            )

            "threeDS2Challenge" -> AdyenResult(
                type = "CHALLENGE",
                challengeResult = if (actionComponentData != null) {
                    // Unlike the fingerprint branch, a missing challenge result is sent as null
                    // without logging.
                    actionComponentData.details?.getStringOrNull("threeds2.challengeResult")
                } else "eyJ0cmFuc1N0YXR1cyI6Ik4ifQ=="
            )

            else -> throw IllegalStateException()
        }
    }

// Loads payment methods, then countries, then, once per instance and for logged-in users, saved
// cards, in sequence; any getOrThrow failure skips the rest. On success it rebuilds the screen
// through updatePaymentMethods, rebuilds the on-hold options, sends checkout analytics and runs
// onSuccessBlock. isLoading is cleared here on failure, otherwise by updatePaymentMethods, or by
// polling when a MercadoPago payment is resumed.
fun fetchData(onSuccessBlock: () -> Unit = {}) {
        isLoading = true
        viewModelScope.launch {
            try {
                val availablePayments = paymentMethodsUseCase.invoke(
                    GetPaymentMethodsUseCaseLegacy.Params(
                        flowId,
                        countryCode
                    )
                ).getOrThrow()
                countries = getCountriesUseCase.invoke().getOrThrow()
                // A failure and an empty list both store false, because getOrNull yields null and
                // isNullOrEmpty treats null as empty; the value is not fetched again.
                if(hasProfileCards == null && isLoggedIn()){
                    hasProfileCards = getProfileCardsUseCase.invoke().getOrNull().isNullOrEmpty().not()
                }
                // Runs before the on-hold options are built, so the total and selected method are
                // already current when they appear.
                updatePaymentMethods(availablePayments)

                // Cleared so a previous on-hold pick does not survive a reload.
                onHoldChanged = null
              _uiState.value = _uiState.value.copy(
                    onHoldOptions = onHoldOptions?.map {
                        // Example: an option of 72 hours with price total 0.0 gets the 72h icon
                        // and isFreeOnHold true; hour counts other than 24 and 72 get the generic
                        // clock icon. Inside onClick, it still refers to the option, because the
                        // callback given to modifyOnHold takes no parameter.
                        UiOnHoldOption(
                            id = it.onHoldOptionId,
                            hours = it.hours.toString(),
                            price = CurrencyUtils.getAsString(
                                it.price.total,
                                availablePayments.currency
                            ),
                            priceAmount = it.price.total,
                            icon = when (it.hours) {
                                24 -> R.drawable.ic_clock_24h
                                72 -> R.drawable.ic_clock_72h
                                else -> R.drawable.ic_clock
                            },
                            isFreeOnHold = it.price.total == 0.0,
                            onClick = {
                                modifyOnHold(it,) {
                                    onHoldChanged = it
                                }
                            }
                        )
                    } ?: emptyList()
                )

                // The extra checkout event is only requested in Issue and ConfirmOnHold flows.
                ibAnalyticsManager.sendCheckout(
                    sendQuantumCheckout = paymentFlow is PaymentFlow.Issue || paymentFlow is PaymentFlow.ConfirmOnHold
                )
                // Called after updatePaymentMethods, which may already have started polling for a
                // MercadoPago payment.
                onSuccessBlock()
            } catch (error: IberiaError) {
                // Qualified because the catch parameter is also named error.
                this@PaymentRootViewModel.error = error
                unmanageableError = true
                isLoading = false
            }
        }
    }

    // Applies a fresh method list: stores it as both the current and the fetched copy, re-picks
    // the kind of method the user had, computes the total and builds the avios, voucher and
    // partner states. A default is chosen when the old selection has no match. It then resumes a
    // pending MercadoPago payment or clears the loading flag, and pushes the IberiaPay total into
    // the card form.
    private fun updatePaymentMethods(availablePaymentMethods: AvailablePaymentMethods) {
        this.availablePaymentMethods.value = availablePaymentMethods
        availablePaymentMethodsFetched = availablePaymentMethods
        val paymentMethod = _uiState.value.selectedPaymentMethod
        // GooglePay is only kept while the device can use it; otherwise, like any type not listed
        // here, the selection falls to the defaults below.
        val selectedPaymentMethod = when (paymentMethod) {
            is AvailablePaymentMethods.PaymentMethod.IberiaPay -> availablePaymentMethods.iberiaPayPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.PayPal -> availablePaymentMethods.paypalPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.Bizum -> availablePaymentMethods.bizumPaymentMethod
            is AvailablePaymentMethods.PaymentMethod.GooglePay -> {
                if (googlePayAvailable) {
                    availablePaymentMethods.googlePayPaymentMethod
                } else {
                    null
                }
            }

            is AvailablePaymentMethods.PaymentMethod.MercadoPago -> availablePaymentMethods.mercadoPagoMethod
            else -> null
        }
        // Only stored when present and never cleared here, which lets the inactive partner offer
        // below outlive its removal.
        availablePaymentMethods.appliedPartner?.let { partnerDiscount = it }
        val currentStateUIState = _uiState.value
        // When a voucher or avios method can cover the purchase, the amount to pay is 0.0.
        // Otherwise the order is: same class in the new list, the stale total of the previous
        // selection, IberiaPay, the first available method, then 0.0. Example: PayPal was selected
        // and the new list has PayPal at 120.0, so 120.0 is shown.
        val totalToPay = if (availablePaymentMethods.voucherPaymentMethod == null && availablePaymentMethods.aviosPaymentMethod == null) {
            availablePaymentMethods.paymentMethods.find {
                // Class comparison ignores onHoldOptionId, so the first method of that class wins.
                currentStateUIState.selectedPaymentMethod?.javaClass == it.javaClass
            }?.total
                ?: currentStateUIState.selectedPaymentMethod?.total
                ?: availablePaymentMethods.iberiaPayPaymentMethod?.total
                ?: availablePaymentMethods.firstAvailablePaymentMethod?.total
                ?: 0.0
        } else {
            0.0
        }
        // The same text is reused as the breakdown total, so both show the same avios prefix.
        val buildTotal = buildTotal(totalToPay)
        _uiState.value = currentStateUIState.copy(
            price = buildTotal(totalToPay),
            priceBreakDownModel = priceBreakdownProvider?.getModel(availablePaymentMethods)
                ?.copy(total = buildTotal),
            aviosDiscount = when {
                // An avios amount the server already holds as a method shows that method's total;
                // a selection made only locally shows the totalDiscount of the matching
                // possibility, or 0.0 when none matches; no selection with avios on offer shows an
                // empty block; otherwise the block is hidden.
                aviosSelected > 0 && availablePaymentMethods.aviosPaymentMethod != null -> AviosDiscountUIState(
                    discountPrice = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.aviosPaymentMethod!!.total,
                        currency = availablePaymentMethods.currency
                    ),
                    aviosRequired = aviosSelected,
                    filled = true
                )

                aviosSelected > 0 -> AviosDiscountUIState(
                    discountPrice = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.aviosDiscount?.possibilities?.find {
                            it.aviosRequired == aviosSelected
                        }?.totalDiscount ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    aviosRequired = aviosSelected,
                    filled = true
                )

                availablePaymentMethods.aviosDiscount != null -> AviosDiscountUIState(
                    filled = false
                )

                else -> null
            },
            voucherDiscount = when {
                // Checked in this order: a voucher method that pays it all shows its total; an
                // applied partner leaves the block inactive and empty; a partly applied voucher
                // shows the VOUCHER discount found on IberiaPay; with vouchers unavailable the
                // block is hidden, otherwise it is empty and active.
                availablePaymentMethods.voucherPaymentMethod != null -> VoucherDiscountUIState(
                    activated = true,
                    filled = true,
                    discountPrice = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.voucherPaymentMethod?.total ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    discountId = availablePaymentMethods.voucherPaymentMethod?.id.orEmpty()

                )

                availablePaymentMethods.appliedPartner != null -> VoucherDiscountUIState(
                    activated = false,
                    filled = false
                )

                availablePaymentMethods.appliedVoucher != null -> VoucherDiscountUIState(
                    activated = true,
                    filled = true,
                    discountPrice = CurrencyUtils.getAsString(
                        amount = availablePaymentMethods.iberiaPayPaymentMethod?.appliedDiscounts?.find {
                            it.type == AppliedDiscount.DiscountType.VOUCHER
                        }?.discount ?: 0.0,
                        currency = availablePaymentMethods.currency
                    ),
                    discountId = availablePaymentMethods.iberiaPayPaymentMethod?.appliedDiscounts?.find {
                        it.type == AppliedDiscount.DiscountType.VOUCHER
                    }?.id.orEmpty()
                )

                !availablePaymentMethods.voucherDiscountAvailable -> null
                else -> VoucherDiscountUIState(
                    activated = true,
                    filled = false
                )

            },

            partnerDiscount = when {
                // A partner applied by the server shows its amount, description and icon; the ids
                // SUN, SAN and IBC have their own icons and any other id gets the placeholder.
                availablePaymentMethods.appliedPartner != null -> {
                    val appliedPartner = availablePaymentMethods.appliedPartner!!
                    PartnerDiscountUIModel(
                        price = CurrencyUtils.getAsString(
                            amount = appliedPartner.discount,
                            currency = availablePaymentMethods.currency
                        ),
                        activated = true,
                        description = appliedPartner.description.orEmpty(),
                        icon = when (appliedPartner.partnerId) {
                            "SUN" -> R.drawable.ic_partner_university_vertical
                            "SAN" -> R.drawable.ic_partner_santander_vertical
                            "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                            else -> R.drawable.ic_partner_placeholder
                        }
                    )
                }

                // A partner remembered from an earlier response is offered, inactive and without
                // price, unless a voucher method already covers the purchase.
                partnerDiscount != null && availablePaymentMethods.voucherPaymentMethod == null -> PartnerDiscountUIModel(
                    price = "",
                    activated = false,
                    description = partnerDiscount?.description.orEmpty(),
                    icon = when (partnerDiscount?.partnerId) {
                        "SUN" -> R.drawable.ic_partner_university_vertical
                        "SAN" -> R.drawable.ic_partner_santander_vertical
                        "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                        else -> R.drawable.ic_partner_placeholder
                    }
                )

                else -> null
            },
            selectedPaymentMethod = selectedPaymentMethod
                ?: when {
                    // Fallback when the previous kind is missing: voucher, then avios, then
                    // on-hold only while onHoldOption is set, then IberiaPay, then GooglePay only
                    // if the user is not known to have saved cards and the device supports it.
                    availablePaymentMethods.voucherPaymentMethod != null -> availablePaymentMethods.voucherPaymentMethod
                    availablePaymentMethods.aviosPaymentMethod != null -> availablePaymentMethods.aviosPaymentMethod
                    availablePaymentMethods.onHoldPaymentMethod != null && onHoldOption != null -> availablePaymentMethods.onHoldPaymentMethod
                    availablePaymentMethods.iberiaPayPaymentMethod != null -> availablePaymentMethods.iberiaPayPaymentMethod
                    availablePaymentMethods.googlePayPaymentMethod != null && hasProfileCards != true && googlePayAvailable -> availablePaymentMethods.googlePayPaymentMethod
                    else -> null
                }
        )
        // A stored MercadoPago flag equal to flowId makes this reload resume that payment: the
        // method is selected, the flag is cleared at once so later reloads do not resume again,
        // and polling runs until the payment ends; a success goes through
        // onMercadoPagoPaymentResponse.
        if (getMercadoPagoAndCallServices(flowId)) {
            selectMercadoPagoMethod()
            setMercadoPagoFlag(null)
            (uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.MercadoPago)?.let {
                retryAFOPPay(buildMercadoPagoChoice(it)) { paymentResult ->
                    onMercadoPagoPaymentResponse(
                        paymentResult.response,
                    )
                }
            }
        } else {
            // In the MercadoPago branch the flag stays on, and retryAFOPPay clears it when polling
            // ends.
            isLoading = false
        }

        // SET AVIOS IN CASE IS AVAILABLE
        aviosInfo = uiState.value.priceBreakDownModel?.aviosSectionInfoUiModel
        // First access here builds the card form if it does not exist yet. Its fee is reset to
        // null because a fee computed for the previous total no longer matches.
        creditCardViewModel.total = availablePaymentMethods.iberiaPayPaymentMethod?.total ?: 0.0
        creditCardViewModel.updateCreditCardFee(null)
    }

    // The select functions differ only in the class they pass; the match also needs the
    // onHoldOptionId of the current onHoldOption, and no match leaves nothing selected with a
    // total of 0.0.
    fun selectCardPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.IberiaPay::class, onHoldOption?.onHoldOptionId)
    }

    fun selectPaypalPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.PayPal::class, onHoldOption?.onHoldOptionId)
    }

    fun selectMercadoPagoMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.MercadoPago::class, onHoldOption?.onHoldOptionId)
    }

    fun selectNemuruMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.Nemuru::class, onHoldOption?.onHoldOptionId)
    }

    fun selectGooglePayPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.GooglePay::class, onHoldOption?.onHoldOptionId)
    }

    fun selectBizumPaymentMethod() {
        changePaymentMethod(AvailablePaymentMethods.PaymentMethod.Bizum::class, onHoldOption?.onHoldOptionId)
    }

    // Builds a FullAvios choice from the avios method and submits it. Without that method or its
    // aviosRequired, error() throws IllegalStateException before anything is sent, and flow and
    // item ids must come from setup. The discount records aviosSelected with amount 0.0, and on3ds
    // throws because this path is not expected to need 3DS.
    fun payWithAvios(
        onPaid: (PaymentResult.Success) -> Unit
    ) {
        val flow = paymentFlow
        val orderItemsIds = orderItemIds
        val paymentId = availablePaymentMethods.value?.paymentId.orEmpty()
        val paymentMethod = availablePaymentMethods.value?.aviosPaymentMethod
            ?: error("Paying with no available payment method full avios")
        val aviosRequired = availablePaymentMethods.value?.aviosPaymentMethod?.aviosRequired
            ?: error("Paying with no available payment method full avios")
        val choice = PaymentChoice.FullAvios(
            flow = flow!!,
            orderItemIds = orderItemsIds!!,
            paymentId = paymentId,
            method = paymentMethod,
            avios = aviosRequired,
            associatedDiscounts = listOf(
                AppliedDiscount(
                    discount = 0.0,
                    avios = aviosSelected,
                    type = AppliedDiscount.DiscountType.AVIOS
                )
            )
        )
        pay(
            data = PayData(choice),
            onPaid = onPaid,
            on3ds = { throw IllegalStateException("Avios payment cannot require 3DS") },
            onAFOP = {}
        )
    }

    // Sent before every payment attempt, whatever its outcome. For IberiaPay the label is the card
    // type chosen in the card form, or an empty string when none; cart items come from
    // CartManager.
    private fun sendPayAnalytics(choice: PaymentChoice) {
        val paymentMethodStr = when (uiState.value.selectedPaymentMethod) {
            is AvailablePaymentMethods.PaymentMethod.Bizum -> AnalyticsPaymentMethodValue.BIZUM.value
            is AvailablePaymentMethods.PaymentMethod.GooglePay -> AnalyticsPaymentMethodValue.GOOGLE_PAY.value
            is AvailablePaymentMethods.PaymentMethod.IberiaPay -> ((creditCardViewModel.uiState.creditCardInfo.value as CreditCardUIState.CardFormField).value as CreditCardFeeInfo?)?.cardType?.creditCardType.orEmpty()
            is AvailablePaymentMethods.PaymentMethod.MercadoPago -> AnalyticsPaymentMethodValue.MERCADO_PAGO.value
            is AvailablePaymentMethods.PaymentMethod.Nemuru -> AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value
            is AvailablePaymentMethods.PaymentMethod.PayPal -> AnalyticsPaymentMethodValue.PAYPAL.value
            is AvailablePaymentMethods.PaymentMethod.Unknown -> AnalyticsPaymentMethodValue.UNKNOWN.value
            is AvailablePaymentMethods.PaymentMethod.Voucher -> AnalyticsPaymentMethodValue.VOUCHER.value
            else -> AnalyticsPaymentMethodValue.UNKNOWN.value
        }
        ibAnalyticsManager.sendAddPaymentInfo(paymentMethodStr, cartManager.getCartItems())

        // Only card choices are checked for the save-card event.
        if (choice is PaymentChoice.Card) {
            // A card alias means the user chose to save the card
            choice.cardAlias?.run {
                ibAnalyticsManager.sendLinkEvent(
                    parameters = mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to "savecard",
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "savecard"
                    )
                )
            }
        }
    }

    // Submits the choice and returns the launched Job. Analytics go out first, a
    // PartnerFailedRetry passed in data restores its method list, and submitting a Free method
    // marks the flow as free on-hold. The result goes to the post-issue handler in a new
    // coroutine, so finally clears isLoading without waiting for that work.
    fun pay(
        data: PayData,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit,
        onAFOP: (AFOP) -> Unit
    ): Job {
        sendPayAnalytics(data.choice)
        if (data.paymentError is PaymentError.PartnerFailedRetry) {
            availablePaymentMethods.value = data.paymentError.availablePaymentMethods
        }
        isLoading = true
        if (data.choice.method is AvailablePaymentMethods.PaymentMethod.Free) {
            isFreeOnHoldOption = true
        }
        // isForced, isOrderBin and retry pass through unchanged from PayData.
        val params = PostIssuePaymentUseCase.Params(
            flowId = flowId,
            paymentChoice = data.choice,
            isForced = data.isForced,
            isOrderBin = data.isOrderBin,
            retry = data.retry
        )
        return viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into the thrown error that the catch blocks
                // below sort by type.
                val postIssuePaymentUseCaseResult = postIssuePaymentUseCase.invoke(params).getOrThrow()
                handlePostIssuePaymentUseCaseResult(
                    result = postIssuePaymentUseCaseResult,
                    params = params,
                    onPaid = onPaid,
                    on3ds = on3ds,
                    onAFOP = onAFOP
                )
            } catch (e: PaymentError.Retry) {
                // Retry and FreeOnHold carry a fresh method list, which replaces the current one
                // before the error is raised.
                availablePaymentMethods.value = e.availablePaymentMethods
                error = e
            } catch (e: PaymentError.PartnerFailedRetry) {
                error = e
            } catch (e: PaymentError.FreeOnHold) {
                availablePaymentMethods.value = e.availablePaymentMethods
                error = e
            } catch (e: IberiaError) {
                error = e
            } finally {
                isLoading = false
            }
        }
    }

    // Runs the handler in its own coroutine and hands it this instance; the internal members
    // saveCard, setThreeDS, tryCacheBooking and the error setter are reachable from it.
    private fun handlePostIssuePaymentUseCaseResult(
        result: PaymentResult,
        params: PostIssuePaymentUseCase.Params,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit,
        onAFOP: (AFOP) -> Unit
    ): Job {
        return viewModelScope.launch {
            PaymentRootViewModelPostIssuePaymentHandler(
                result = result,
                model = this@PaymentRootViewModel,
                on3ds = on3ds,
                params = params,
                onAFOP = onAFOP,
                onPaid = onPaid
            ).run()
        }
    }

    // Does nothing when cardToSave is null. Otherwise it sends the card with the expiry formatted
    // as MMyy, so March 2027 becomes "0327", the alias as description (empty when none), the
    // payer's country code as issuer country and defaultCard false.
    internal suspend fun saveCard(
        cardToSave: CreditCardDetail?,
        card: PaymentChoice.Card
    ) {
        cardToSave?.also {

            val formatter = DateTimeFormatter.ofPattern("MMyy")
            val createIberiaPayCardDetailCall = createIberiaPayCardDetailUseCase.execute(
                CreditCardInfo(
                    cardNumber = CreditCardNumber(card.number),
                    bin = it.bin,
                    cardTypeId = card.typeId,
                    description = card.cardAlias.orEmpty(),
                    creditCardDetails = listOf(it),
                    expiryDate = card.expiration.format(formatter),
                    nameOnCard = card.payerInfo.name,
                    surnameOnCard = card.payerInfo.surname,
                    issuerCountry = card.payerInfo.country?.code.orEmpty(),
                    defaultCard = false
                )
            )
        }
    }

    // Input for pay. paymentError is only read when it is a PartnerFailedRetry, whose method list
    // is applied before submitting.
    data class PayData(
        val choice: PaymentChoice,
        val paymentError: IberiaError? = null,
        val isForced: Boolean = false,
        val isOrderBin: Boolean = false,
        val retry: Boolean = false
    )

    // Posts the Adyen action result. A new ThreeDSRequired result replaces the stored threeDS so
    // the next onAdyenResult continues from it; a Success caches the booking, records the card
    // type and calls onPaid; Retry and FreeOnHold errors replace the method list as in pay.
    private fun retryPay(
        data: RetryPayData,
        onPaid: (PaymentResult.Success) -> Unit,
        on3ds: (ThreeDS) -> Unit
    ) {
        isLoading = true

        val params = PostPaymentDetailUseCase.Params(data.choice, data.adyenResult, data.bin)

        viewModelScope.launch {
            try {
                val result = postPaymentDetailUseCase(params).getOrThrow()

                if (result is PaymentResult.ThreeDSRequired) {
                    threeDS = result.threeDS
                    on3ds(result.threeDS)
                } else if (result is PaymentResult.Success) {
                    tryCacheBooking(result.response)

                    // The card type is only recorded when the card form holds one.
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
                    throw IllegalArgumentException()
                }
            } catch (e: PaymentError.Retry) {
                availablePaymentMethods.value = e.availablePaymentMethods
                error = e
            } catch (e: PaymentError.FreeOnHold) {
                availablePaymentMethods.value = e.availablePaymentMethods
                error = e
            } catch (e: IberiaError) {
                error = e
            } finally {
                isLoading = false
            }
        }
    }

    // Polls until the backend reports the payment finished, using the flow id and whether the
    // method is on-hold; a Success goes to onPaid and IberiaError failures become the screen
    // error. isLoading stays on for the whole wait.
    fun retryAFOPPay(choice: PaymentChoice, onPaid: (PaymentResult.Success) -> Unit) {
        isLoading = true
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
                    throw IllegalStateException()
                }
            } catch (e: IberiaError) {
                error = e
            } finally {
                isLoading = false
            }
        }
    }

    // Same polling and handling as retryAFOPPay, taking the choice under a different name.
    fun tryWaitForPaymentToComplete(
        paymentChoice: PaymentChoice,
        onPaid: (PaymentResult.Success) -> Unit
    ) {
        isLoading = true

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
                error = e
            } finally {
                isLoading = false
            }
        }
    }

    // Stores the 3DS step that onAdyenResult later continues from.
    internal fun setThreeDS(threeDS: ThreeDS) {
        this.threeDS = threeDS
    }

    // For an Issue response with a locator, the locator is stored at once; when a surname is known
    // the order is imported in the background and, if it has on-hold data, a notification is set
    // from its arrival city and remaining time. A failed import is ignored.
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

    // A method matches only if it is of the given class and its onHoldOptionId equals the one
    // passed, null included. The price is rebuilt from the match, or from 0.0 when nothing
    // matches.
    private fun <T : AvailablePaymentMethods.PaymentMethod> changePaymentMethod(type: KClass<T>, onHoldOptionId: String?) {
        val paymentMethod: AvailablePaymentMethods.PaymentMethod? = availablePaymentMethods.value?.paymentMethods
            ?.find { type.isInstance(it) && (it as? AvailablePaymentMethods.PaymentMethod)?.onHoldOptionId == onHoldOptionId }
        _uiState.value = _uiState.value.copy(
            selectedPaymentMethod = paymentMethod,
            price = buildTotal((paymentMethod?.total ?: 0.0))
        )
    }

	// Toggles the partner discount. With a partner applied it is deleted; otherwise any applied
	// voucher is removed first and the remembered partner is added, with an empty id when none is
	// remembered. Either way the methods are reloaded, and finishLoading false leaves isLoading to
	// that reload.
	fun onPartnerDiscountAction(finishLoading: Boolean) {
		isLoading = true
		//user has aviosSelected but select a partner discount, must deselected the avios
		if (aviosSelected > 0) {
			deleteAvios()
		}
		viewModelScope.launch {
			try {
				// The server's current state decides between removing and adding, not the
				// remembered partnerDiscount.
				if (availablePaymentMethods.value?.appliedPartner != null) {
					val partnerId = partnerDiscount?.partnerId ?: ""
					deletePartnerDiscountUseCase(DeletePartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
				} else {
					if (availablePaymentMethods.value?.appliedVoucher != null) {
						// Partner and voucher are not kept together, so the voucher goes before
						// the partner is added.
						deleteVoucherDiscountUseCase(DeleteVoucherUseCase.Params(flowId, availablePaymentMethods.value?.appliedVoucher?.id ?: "")).getOrThrow()
					}
					val partnerId = partnerDiscount?.partnerId ?: ""
					addPartnerDiscountUseCase(AddPartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
				}
				fetchData()
			} catch (e: IberiaError) {
				error = e
			} finally {
				if (finishLoading) isLoading = false
			}
		}
	}

	// Clears discounts ahead of a voucher action: avios first, then an applied partner (reload,
	// then onActionComplete), or else a full or partial voucher. With nothing to remove,
	// onActionComplete runs at once.
	fun onVoucherAction(onActionComplete: () -> Unit = {}) {
		if (aviosSelected > 0) {
			deleteAvios()
		}
		if (availablePaymentMethods.value?.appliedPartner != null) {
			isLoading = true
			viewModelScope.launch {
				try {
					val partnerId = partnerDiscount?.partnerId ?: ""
					deletePartnerDiscountUseCase(DeletePartnerDiscountUseCase.Params(flowId, partnerId)).getOrThrow()
					fetchData(onActionComplete)
				} catch (e: IberiaError) {
					error = e
					isLoading = false
				}
			}
		} else {
			// A voucher that pays everything is looked up before a partly applied one.
			if (availablePaymentMethods.value?.voucherPaymentMethod != null) {
				deleteVoucher(availablePaymentMethods.value?.voucherPaymentMethod?.id ?: "")
			} else if (availablePaymentMethods.value?.appliedVoucher != null) {
				deleteVoucher(availablePaymentMethods.value?.appliedVoucher?.id ?: "")
			} else {
				onActionComplete()
			}
		}
	}

	// The third flag is true only in PayAndIssue and PayAndIssueMMB flows; onSuccessBlock runs
	// after the reload succeeds.
	private fun deleteVoucher(discountId: String, onSuccessBlock: () -> Unit = {}) {
		viewModelScope.launch {
			isLoading = true
			try {
				deleteVoucherDiscountUseCase(DeleteVoucherUseCase.Params(flowId, discountId, paymentFlow is PaymentFlow.PayAndIssue || paymentFlow is PaymentFlow.PayAndIssueMMB)).getOrThrow()
				fetchData(onSuccessBlock)
			} catch (e: IberiaError) {
				error = e
			} finally {
				isLoading = false
			}
		}
	}

    // fullAvios asks the server for a new list through fetchData. Otherwise the option with the
    // same aviosRequired is looked up in the local list; if found, its discounted methods replace
    // the current list, the price shows the first discounted total, the same kind of method is
    // reselected from it and both forms get the discount. An amount with no matching option only
    // changes aviosSelected.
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
                // Example: choosing 5000 avios whose option lists a first method at 80.0 shows the
                // formatted 80.0 as price, while the breakdown total goes through buildTotal and
                // reads 5000 avios plus 80.0 when redemptionAvios is null.
                val totalWithDiscount =
                    aviosDiscountSelected.paymentMethodsWithDiscount.firstOrNull()?.total ?: 0.0
                val totalWithDiscountString = CurrencyUtils.getAsString(
                    totalWithDiscount,
                    availablePaymentMethods.value?.currency
                )

                // The fetched copy stays as it was, which is what deleteAvios restores.
                availablePaymentMethods.value = availablePaymentMethods.value?.copy(
                    paymentMethods = aviosDiscountSelected.paymentMethodsWithDiscount
                )

                _uiState.value = _uiState.value.let {
                    it.copy(
                        aviosDiscount = PaymentTypeSelectionUIState.AviosDiscountUIState(
                            discountPrice = CurrencyUtils.getAsString(
                                aviosDiscountSelected.totalDiscount,
                                availablePaymentMethods.value?.currency
                            ),
                            aviosRequired = aviosDiscountSelected.aviosRequired,
                            filled = true
                        ),
                        price = totalWithDiscountString.asUiText(),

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

                            null -> {
                                null
                            }

                        },

                        priceBreakDownModel = it.priceBreakDownModel?.copy(
                            total = buildTotal(totalWithDiscount)
                        )
                    )
                }
                // Both forms get the same zero-amount AVIOS discount so the choices they build
                // carry the avios; either form is created here if not yet built.
                bizumViewModel.aviosDiscount = (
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
                creditCardViewModel.aviosDiscount = (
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

    // When the server holds an avios method, posts 0 avios and reloads. Otherwise the discount was
    // local: the forms lose it, aviosSelected returns to 0, the fetched list is restored and the
    // price is rebuilt from the same kind of method in it, else the first available, else 0.0.
    fun deleteAvios() {
        if (availablePaymentMethods.value?.aviosPaymentMethod != null) {
            viewModelScope.launch {
                isLoading = true
                try {
                    // isLoading is cleared by the reload on success, or in the catch below on
                    // failure.
                    postAviosUseCase(
                        PostAviosUseCase.Params(
                            flowId = flowId,
                            paymentId = availablePaymentMethods.value?.paymentId ?: "",
                            avios = 0,
                        )
                    ).getOrThrow()
                    aviosSelected = 0
                    fetchData()
                } catch (e: IberiaError) {
                    error = e
                    isLoading = false
                }
            }
        } else {
            bizumViewModel.aviosDiscount = null
            creditCardViewModel.aviosDiscount = null
            // Zeroed before buildTotal so the restored total has no avios prefix unless
            // redemptionAvios is positive.
            aviosSelected = 0
            // Restores the server list saved by updatePaymentMethods, dropping the discounted
            // methods set by setAviosState.
            availablePaymentMethods.value = availablePaymentMethodsFetched

            val freePaymentMethod = availablePaymentMethods.value?.paymentMethods?.find {
                // Matching by class ignores onHoldOptionId; with no selection nothing matches.
                it::class == uiState.value.selectedPaymentMethod?.let { it::class }
            }

            val totalWithoutDiscount =
                (freePaymentMethod?.total
                    ?: availablePaymentMethods.value?.firstAvailablePaymentMethod?.total
                    ?: 0.0)

            val totalText = buildTotal(totalWithoutDiscount)

            _uiState.value = _uiState.value.run {
                copy(
                    aviosDiscount = PaymentTypeSelectionUIState.AviosDiscountUIState(filled = false),
                    selectedPaymentMethod = freePaymentMethod,
                    price = totalText,
                    priceBreakDownModel = priceBreakDownModel?.copy(
                        total = totalText,
                    )
                )
            }
        }
    }

    // Formats the amount in the current currency and, when the avios count is positive, prefixes
    // it. redemptionAvios wins whenever it is non-null, even at 0. Example: redemptionAvios null,
    // aviosSelected 4500 and 95.5 give "4500 " + label_avios + " + " + the formatted 95.5.
    private fun buildTotal(total: Double): UiText {
        val totalText =
            CurrencyUtils.getAsString(
                amount = total,
                currency = availablePaymentMethods.value?.currency
            )

        return (redemptionAvios ?: aviosSelected).let {
            if (it > 0) {
                UiText.UiTextConcatenation(
                    list = listOf(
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

    // Combines the method's first applied discount with the local avios discount, drops
    // AVIOS_REDEMPTION entries and sends null instead of an empty list. Payer details go only in
    // PayAndIssue flows; a missing paymentId throws IllegalStateException.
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
            flow = paymentFlow!!,
            orderItemIds = orderItemIds!!,
            paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException(),
            method = paymentMethod,
            payerInfo = if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) PayerInfo(
                name = firstPassengerName.orEmpty(),
                surname = firstPassengerSurname.orEmpty(),
                email = email,
                phone = getPhone(),
                country = Country(countryCode),
                issuerCountry = Country(countryCode),
                phoneType = phoneType
            )
            else
                null,
            associatedDiscounts = discounts.filterNot {
                it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION
            }.ifEmpty { null }
        )
    }

    // Does nothing unless MercadoPago is the selected method.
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

    // Returns without paying when PayPal is not selected. Example for the discounts: a PayPal
    // method with one voucher discount and aviosSelected 3000 sends two entries, the voucher and a
    // zero-amount AVIOS one.
    fun payWithPaypal(
        onPaid: (PaymentResult.Success) -> Unit,
        onAFOP: (AFOP) -> Unit,
    ) {
        val paypal =
            uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.PayPal

        paypal ?: return

        val discounts = listOf(
            paypal.appliedDiscounts?.firstOrNull(),
            if (aviosSelected > 0) {
                AppliedDiscount(
                    id = null,
                    discount = 0.0,
                    avios = aviosSelected,
                    type = AppliedDiscount.DiscountType.AVIOS,
                    description = null,
                    voucherType = null,
                    partnerId = null
                )
            } else null
        ).mapNotNull { it }

        val flow = paymentFlow
        val orderItemIds = this.orderItemIds
        // Thrown on the calling thread, before any analytics are sent.
        val paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException()

        // Payer details are only sent when the payment also issues the booking
        val payerInfo =
            if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) {
                PayerInfo(
                    name = this.firstPassengerName ?: "",
                    surname = this.firstPassengerSurname ?: "",
                    email = email,
                    phone = getPhone(),
                    issuerCountry = Country(countryCode),
                    country = Country(countryCode),
                    phoneType = phoneType
                )
            } else null

        val paymentChoice = PaymentChoice.Paypal(
            flow = flow!!,
            orderItemIds = orderItemIds!!,
            paymentId = paymentId,
            method = paypal,
            payerInfo = payerInfo,
            associatedDiscounts = discounts.filter { it.type != AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.ifEmpty { null }
        )

        pay(
            data = PayData(
                choice = paymentChoice
            ),
            onPaid = onPaid,
            on3ds = { error("Paypal payment cannot require 3DS") },
            onAFOP = onAFOP
        )
    }

    // Same construction as payWithPaypal for a selected GooglePay method, submitted through pay;
    // finalizeGooglePay is the path that carries a wallet token and network.
    fun payWithGooglePay(
        onPaid: (PaymentResult.Success) -> Unit,
        onAFOP: (AFOP) -> Unit,
    ) {
        val googlePay =
            uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.GooglePay

        googlePay ?: return

        val discounts = listOf(
            googlePay.appliedDiscounts?.firstOrNull(),
            if (aviosSelected > 0) {
                AppliedDiscount(
                    id = null,
                    discount = 0.0,
                    avios = aviosSelected,
                    type = AppliedDiscount.DiscountType.AVIOS,
                    description = null,
                    voucherType = null,
                    partnerId = null
                )
            } else null
        ).mapNotNull { it }

        val flow = paymentFlow
        val orderItemIds = this.orderItemIds
        val paymentId = availablePaymentMethods.value?.paymentId ?: throw IllegalStateException()

        // Payer details are only sent when the payment also issues the booking
        val payerInfo =
            if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) {
                PayerInfo(
                    name = this.firstPassengerName ?: "",
                    surname = this.firstPassengerSurname ?: "",
                    email = email,
                    phone = getPhone(),
                    issuerCountry = Country(countryCode),
                    country = Country(countryCode),
                    phoneType = phoneType
                )
            } else null

        val paymentChoice = PaymentChoice.GooglePay(
            flow = flow!!,
            orderItemIds = orderItemIds!!,
            paymentId = paymentId,
            method = googlePay,
            payerInfo = payerInfo,
            associatedDiscounts = discounts.filter { it.type != AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.ifEmpty { null }
        )

        pay(
            data = PayData(
                choice = paymentChoice
            ),
            onPaid = onPaid,
            on3ds = { error("GooglePay payment cannot require 3DS") },
            onAFOP = onAFOP
        )
    }

    // Calls the on-hold use case with the flow id, clears the selection and replaces the breakdown
    // provider with a basic one holding only the PASSENGERS section. Its total is the option price
    // and its partial total is the first available method's total minus that price; an unknown
    // option counts as 0.0. Example: 300.0 and 20.0 give a total of 20.0 and a partial total of
    // 280.0.
    private fun modifyOnHold(
        onHoldOption: OnHoldOptionModel,
        onSuccessBlock: () -> Unit
    ) {
        isLoading = true

        viewModelScope.launch {
            try {
                modifyOnHoldUseCase.invoke(flowId = flowId).getOrThrow()
                _uiState.value = _uiState.value.copy(
                    selectedPaymentMethod = null
                )

                val priceOption =
                    onHoldOptions?.firstOrNull { onHoldOption.onHoldOptionId == it.onHoldOptionId }
                val onHoldPrice = priceOption?.price?.total ?: 0.0

                val currency = availablePaymentMethods.value?.currency

                // From here on updatePaymentMethods builds the breakdown through this provider
                // rather than the one given to setup.
                priceBreakdownProvider = BasicPriceBreakdownProvider()
                val provider = priceBreakdownProvider as BasicPriceBreakdownProvider
                provider.priceBreakDownUiModel = uiState.value.priceBreakDownModel?.copy(
                    total = CurrencyUtils.getAsString(
                        onHoldPrice,
                        currency
                    ).asUiText(),
                    sections = listOfNotNull(
                        uiState.value.priceBreakDownModel?.sections?.find { it.sectionId == "PASSENGERS" }
                    ),
                    partialTotal =
                    CurrencyUtils.getAsString(
                        (availablePaymentMethods.value?.firstAvailablePaymentMethod?.total
                            ?: 0.0) - (onHoldPrice),
                        currency
                    ).asUiText()
                )

                onSuccessBlock.invoke()
            } catch (error: IberiaError) {
                this@PaymentRootViewModel.error = error
            } finally {
                isLoading = false
            }
        }
    }

    // Clears the card form and its fee, then recomputes the total without fee or DCC.
    fun resetValues() {
        creditCardViewModel.uiState.resetValues(false)
        creditCardViewModel.uiState.isDirty.value = false
        creditCardViewModel.updateCreditCardFee(null)
        updatePriceTotal(TotalUpdateState.NoUpdated)
    }

    // The base amount is the selected method's total, else the first available method's, else 0.0;
    // WithDCC ignores it and uses the text it carries.
    fun updatePriceTotal(totalUpdateState: TotalUpdateState) {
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
                manageTotalUpdateStateWithDCC(totalUpdateState)
            }
        }
    }

    // Adds the fee to the base, e.g. 100.0 and 5.5 give 105.5, shown with buildTotal's avios
    // prefix rule. The shared breakdown gets a plain total and loses any DCC price.
    private fun managedTotalUpdateStateWithFee(total: Double, withFee: TotalUpdateState.WithFee) {
        val totalToPlay = total + withFee.fee
        // A BigDecimal built from the string keeps the decimal as printed;
        // BigDecimal(105.5.toString()) is exactly 105.5, whereas the Double constructor carries
        // the full binary expansion for values such as 0.1.
        val totalInMyCurrency = CurrencyUtils.getAsString(
            BigDecimal(totalToPlay.toString()),
            availablePaymentMethods.value?.currency,
            true
        )
        val totalToShow = buildTotal(totalToPlay)
        val uiState = _uiState.value

        _uiState.value = uiState.copy(
            price = totalToShow,
            priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                total = totalToShow,
                sections =
                // Any previous fee section is replaced by the current card fee, or dropped when there is none
                run {
                    if (withFee.fee > 0) {
                        uiState.priceBreakDownModel?.sections?.filterNot { section ->
                            section.sectionId == "FEE"
                        }
                            ?.plus(
                                PriceBreakdownSection(
                                    sectionId = "FEE",
                                    title = UiText.StringResource(
                                        com.quanorex.android.common.common.R.string.label_others
                                    ),
                                    subSections = listOf(
                                        PriceBreakdownSection.PriceBreakdownSubSectionModel(
                                            UiText.Empty,
                                            itemsList = listOf(
                                                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                                                    itemConcept = UiText.StringResource(com.quanorex.android.common.common.R.string.label_card_fee),
                                                    price = CurrencyUtils.getAsString(withFee.fee, availablePaymentMethods.value?.currency).asUiText()
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                    } else {
                        uiState.priceBreakDownModel?.sections
                            ?.filterNot { section ->
                                section.sectionId == "FEE"
                            }
                    }
                }.orEmpty()
            )
        )

        // Writes to the caller's state so the screen that owns it shows the new total.
        priceBreakDown.run {
            val priceBreakDownModel = value
            value = priceBreakDownModel.copy(
                totalToShow = TotalToShow.Total(totalInMyCurrency, null),
                priceBreakDownBookingModel = priceBreakDownModel.priceBreakDownBookingModel?.copy(
                    dccMyCurrencyPrice = null
                )
            )
        }
    }

    // Same result as a zero fee: base total, no FEE section, a plain total in the shared breakdown
    // and no DCC price.
    private fun manageTotalUpdateStateNoUpdate(total: Double) {
        val totalInMyCurrency = CurrencyUtils.getAsString(
            BigDecimal(total.toString()),
            availablePaymentMethods.value?.currency,
            true
        )
        _uiState.run {
            val uiState = value
            value = uiState.copy(
                price = buildTotal(total),
                priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                    total = buildTotal(total),
                    sections = uiState.priceBreakDownModel?.sections
                        ?.filterNot { section ->
                            section.sectionId == "FEE"
                        }.orEmpty()
                )
            )
        }
        priceBreakDown.run {
            val priceBreakDownModel = value
            value = value.copy(
                totalToShow = TotalToShow.Total(totalInMyCurrency, null),
                priceBreakDownBookingModel = priceBreakDownModel?.priceBreakDownBookingModel?.copy(dccMyCurrencyPrice = null)
            )
        }
    }

    // Shows the converted text. With a price in the user's currency a TotalDCC is used and that
    // price is kept in the shared breakdown; without it a plain Total. Avios text only appears
    // when redemptionAvios is positive; aviosSelected is not considered.
    private fun manageTotalUpdateStateWithDCC(withDCC: TotalUpdateState.WithDCC) {
        val totalToShow = if (withDCC.myCurrencyPrice != null) {
            TotalToShow.TotalDCC(
                totalDccText = withDCC.textPrice,
                currencyCode = withDCC.currencyPrice,
                aviosWithDcc = redemptionAvios?.takeIf { it > 0 }
                    ?.toString()
            )
        } else {
            TotalToShow.Total(
                totalText = withDCC.textPrice,
                aviosText = redemptionAvios?.takeIf { it > 0 }
                    ?.toString()
            )
        }
        _uiState.run {
            val uiState = value
            value = uiState.copy(
                price = totalToShow.showTotal().asUiText(),
                priceBreakDownModel = uiState.priceBreakDownModel?.copy(
                    total = totalToShow.showTotal().asUiText(),
                    dccTotal = totalToShow.total.asUiText(),
                    sections = uiState.priceBreakDownModel?.sections
                        ?.filterNot { section ->
                            section.sectionId == "FEE"
                        }.orEmpty()
                )
            )
        }

        priceBreakDown.run {
            val priceBreakDownModel = value
            value = value.copy(
                totalToShow = totalToShow,
                priceBreakDownBookingModel = priceBreakDownModel?.priceBreakDownBookingModel?.copy(
                    dccMyCurrencyPrice = withDCC.myCurrencyPrice
                )
            )
        }
    }

    // Sends only the payment method label derived from the response.
    fun sendLinkEventByPaymentResponse(issue: PaymentResult.Response) {
        sendLinkEvent(
            mapOf(
                AnalyticsParameters.PAYMENT_METHOD_EP105 to getAnalyticPaymentMethod(issue)
            )
        )
    }

    // Records a finished payment. The ChangeOrder flow only sends one view event. Other flows send
    // the confirmation view, pick a name, screen and parameters per flow while running its side
    // effects, then send the view, purchase and booking-end events and run the post-purchase
    // actions.
    fun sendPurchaseEvent(
        issue: PaymentResult.Response,
        brokenComms: Boolean = false,
        expressCheckout: Boolean = false
    ) {
        if (paymentFlow is PaymentFlow.ChangeOrder) {
            ibAnalyticsManager.sendViewEvent(
                screenName = "pago",
                extraParams = mapOf(AnalyticsParameters.PROCESS_EP95 to "cambios voluntarios")
            )
            return
        }

        ibAnalyticsManager.sendViewEvent(
            screenName = "pago",
            extraParams = mapOf(
                AnalyticsParameters.PAYMENT_METHOD_EP105 to getAnalyticPaymentMethod(issue),
                AnalyticsParameters.SCREEN_NAME_EP124 to "confirmacion pago"
            )
        )

        // The currency parameter is left out when getCurrencyCode finds none.
        val currencyParams = getCurrencyCode(issue)?.let {
            mapOf(AnalyticsParameters.CURRENCY_EP97 to it)
        } ?: emptyMap()

        // View event name to (purchase screen name to view event params)
        val (commName, analyticsContext) = when (paymentFlow) {
            is PaymentFlow.Issue -> {
                // Example in the Issue flow: brokenComms true and expressCheckout false give the
                // name "confirmacion pago/error comunicacion" and the screen "confirmacion pago";
                // brokenComms only changes the event name.
                val context = if (expressCheckout) "confirmacion express_checkout" else "confirmacion pago"
                val name = if (brokenComms) "confirmacion pago/error comunicacion" else context

                // Runs before the parameters are built because it may set locator, which
                // buildIssueSpecificParams reports as the voucher record.
                handleIssueFlowSideEffects(issue)
                // Infix to binds looser than +, so the screen is paired with the merged map of
                // currency and issue parameters.
                name to (context to currencyParams + buildIssueSpecificParams(issue))
            }

            is PaymentFlow.ConfirmOnHold -> {
                val name = if (brokenComms) {
                    "confirmacion pago/error comunicacion oh"
                } else {
                    "confirmacion pago oh"
                }

                handleOnHoldFlowSideEffects(issue)
                // On-hold confirmations report zero avios earned.
                name to (name to currencyParams + mapOf(AnalyticsParameters.AVIOS_EARNED_EP102 to "0"))
            }

            is PaymentFlow.PayAndIssueMMB,
            is PaymentFlow.PayAndIssue -> {
                val name = if (brokenComms) "confirmacion pago/error comunicacion"
                else "confirmacion pago"

                // A PayAndIssue response saves its paid items under "PayedItems"; a Confirm
                // response updates locator.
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

        ibAnalyticsManager.sendViewEvent(
            commName,
            analyticsContext.second as Map<AnalyticsParameters, Any>
        )
        // locator here already includes any update made by the flow branch above.
        ibAnalyticsManager.sendPurchase(
            paymentMethod = getAnalyticPaymentMethod(issue),
            issueResultInfo = issue,
            screenName = analyticsContext.first,
            transactionId = locator
        )
        ibAnalyticsManager.sendTealiumEvent(
            event = Analytics.Events.BOOKING_END,
            screenName = "confirmacion pago",
        )

        handlePostPurchaseActions(issue, screenName = analyticsContext.first)
    }

    // Availability purchase events are only sent when no redemption avios came from setup, with
    // the flight price as value when the response has one. Confirm and Issue responses then update
    // locator; only Issue can trigger the survey here.
    private fun handleIssueFlowSideEffects(issue: PaymentResult.Response) {
        if (redemptionAvios == null) {
            ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityDevEvents.AVAILABILITY_PURCHASE.value)
            ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityEvents.PURCHASE.value)

            issue.flightPrice?.toDouble()?.let {
                ibAnalyticsManager.sendCustomEvent(
                    event = Analytics.AvailabilityEvents.FLIGHT_PURCHASE.value,
                    params = mapOf("value" to it)
                )
            }
        }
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

    // In the on-hold flow any response can trigger the survey, and a Confirm updates locator.
    private fun handleOnHoldFlowSideEffects(issue: PaymentResult.Response) {
        checkAndTriggerSurvey(issue)
        if (issue is PaymentResult.Response.Confirm) {
            locator = issue.order.locator.toString()
        }
    }

    // Needs the remote SURVEY flag and a supported language, compared upper-cased, so a locale
    // language "es" is checked as "ES".
    private fun checkAndTriggerSurvey(issue: PaymentResult.Response) {
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.SURVEY.key) &&
            Constants.SurveyConstants.SUPPORTED_LANG.contains(localizationUtils.getCurrentLocale().language.uppercase())
        ) {
            sendSurveyCounterAnalytics()
            fillSurveyInfo(issue)
        }
    }

    // Builds one map per payment item and merges them in order, so a later item overwrites the
    // same keys of an earlier one. Example: items [Avios, Voucher] give the Avios amount plus
    // VOUCHER_USED "si" from the voucher. The isNotEmpty check keeps reduce from throwing when
    // there are no items.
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

            // With an on-hold option avios earned is "0"; without one and with no aviosTotal it is
            // left out; otherwise it is the aviosTotal from the breakdown. The payment method is
            // added in every case.
            if (onHoldOption != null || aviosInfo?.aviosTotal == null) {
                if (onHoldOption != null) {
                    put(AnalyticsParameters.AVIOS_EARNED_EP102, "0")
                }
                put(AnalyticsParameters.PAYMENT_METHOD_EP105, getAnalyticPaymentMethod(issue))
            } else {
                put(AnalyticsParameters.AVIOS_EARNED_EP102, aviosInfo!!.aviosTotal)
                put(AnalyticsParameters.PAYMENT_METHOD_EP105, getAnalyticPaymentMethod(issue))
            }
        }
    }

    // Runs updateMemberInfoUseCase unless the flow involves an on-hold. Since && binds tighter
    // than ||, the order analytics run for an Issue without on-hold option or for any
    // ConfirmOnHold. Issue and ConfirmOnHold also send the booking event with the ticket price,
    // and on-hold confirmations or activations send their own events.
    private fun handlePostPurchaseActions(paymentResult: PaymentResult.Response, screenName: String) {
        if (onHoldOption == null && paymentFlow !is PaymentFlow.ConfirmOnHold) {
            viewModelScope.launch {
                updateMemberInfoUseCase.execute(Unit)
            }
        }

        if (onHoldOption == null && paymentFlow is PaymentFlow.Issue || paymentFlow is PaymentFlow.ConfirmOnHold) {
            paymentResult.issueOrder?.let {
                sendEulerianAnalyticsForOrder(order = it, paymentResult = paymentResult, screenName = screenName)
            }
        }

        if (paymentFlow is PaymentFlow.Issue || paymentFlow is PaymentFlow.ConfirmOnHold) {
            val ticketPrice: String = getTicketPriceForQuantum(paymentResult)
            ibAnalyticsManager.sendQuantumEvent(ANALYTICS_BOOKING_QUANTUM, ticketPrice, Analytics.FlowViews.BOOKING)
        }

        if (paymentFlow is PaymentFlow.ConfirmOnHold && paymentResult is PaymentResult.Response.Confirm) {
            ibAnalyticsManager.sendEventWithOutParams(Analytics.OhEvents.DEV_OH_CONFIRMATION.value)
        }

        if (paymentFlow is PaymentFlow.Issue && paymentResult is PaymentResult.Response.Issue) {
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
        // Later finds overwrite earlier ones, which yields the precedence above; with no such
        // item, or for responses other than Confirm and Issue, the result is an empty string.
        val items = when (paymentResult) {
            is PaymentResult.Response.Confirm -> paymentResult.paymentItems
            is PaymentResult.Response.Issue -> paymentResult.paymentItems
            else -> emptyList()
        }
        var totalPrice = ""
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

    // Passenger count is the size of passengerPrices of the first flight item, 1 when there is
    // none. More than one slice counts as "RT", otherwise "OW". cashAvios is "si" when any avios
    // item exists and aviosUsed is its redeemed amount or 0.0; the currency uses its description,
    // else the raw currency string.
    private fun sendEulerianAnalyticsForOrder(order: Order, paymentResult: PaymentResult.Response, screenName: String) {
        val origin = order.getOriginCity()?.code.orEmpty()
        val destination = order.getDestinationCity()?.code.orEmpty()
        val quantityOfPassengers = order.orderItems
            .firstOrNull {
                it.isFlight()
            }
            ?.let { flightItem ->
                (flightItem as? Order.FlightItem)?.passengerPrices
            }
            ?.size ?: 1
        val flightType = if (order.slices.size > 1) "RT" else "OW"
        val transactionId = locator
        val total = paymentResult.totalPrice
        val currency = order.price.currency?.description ?: order.price.currencyString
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

    // Card type from the card form first, then from the selected profile card, else UNKNOWN.
    private fun getCreditCardTypeForAnalytics(): String {
        return creditCardViewModel.uiState.creditCardInfo.value.value?.cardType?.creditCardType
            ?: creditCardViewModel.getProfileCreditCardSelected()?.cardInfo?.cardTypeCode
            ?: AnalyticsPaymentMethodValue.UNKNOWN.value
    }

    // Only the first payment item of an Issue or Confirm response is considered; PayAndIssue and
    // OrderChanged give UNKNOWN. AFOP types map by name, with NEMURU and INSTALLMENT_PAYMENT both
    // reported as installments. An Avios first item reports the card type when another non-avios
    // item exists, e.g. [Avios, IberiaPay], and UNKNOWN otherwise.
    private fun getAnalyticPaymentMethod(paymentResult: PaymentResult.Response): String {
        val item = when (paymentResult) {
            is PaymentResult.Response.PayAndIssue -> null

            is PaymentResult.Response.Issue -> paymentResult.paymentItems.firstOrNull()
            is PaymentResult.Response.Confirm -> paymentResult.paymentItems.firstOrNull()
            is PaymentResult.Response.OrderChanged -> null
        } ?: return AnalyticsPaymentMethodValue.UNKNOWN.value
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
                        getCreditCardTypeForAnalytics()
                    } ?: AnalyticsPaymentMethodValue.UNKNOWN.value

            else -> AnalyticsPaymentMethodValue.UNKNOWN.value
        }
    }

    // Builds the booking survey from the current locator, market and flight ratio; cabins come
    // from the Issue or Confirm order, or from null for other responses.
    private fun fillSurveyInfo(paymentResult: PaymentResult.Response) {
        val order = when (paymentResult) {
            is PaymentResult.Response.Issue -> paymentResult.order
            is PaymentResult.Response.Confirm -> paymentResult.order
            else -> null
        }
        surveyFlow = SurveyFlow.Booking(
            pnr = this.locator,
            paymentMethod = getAnalyticPaymentMethod(paymentResult = paymentResult),
            market = countryCode,
            flightRatio = flightRatio.orEmpty(),
            cabins = order.getCabinsForBookingSurvey(),
        )
    }

    // The cast is unchecked, so null values reach the analytics manager as they are.
    fun sendLinkEvent(map: Map<AnalyticsParameters, Any?>) {
        ibAnalyticsManager.sendLinkEvent(parameters = map as Map<AnalyticsParameters, Any>)
    }

    fun addParameter(param: AnalyticsParameters, value: Any?) {
        ibAnalyticsManager.addParam(param = param, value = value)
    }

    // Subscribes only when outNewsletter is true; the second surname may be null.
    fun putNewsLetters() {
        viewModelScope.launch {
            if (outNewsletter == true) {
                putNewsletterUseCase.invoke(
                    email = email,
                    name = firstPassengerName.orEmpty(),
                    firstSurname = firstPassengerSurname.orEmpty(),
                    secondSurname = firstPassengerSecondLastname,
                )
            }
        }
    }

    // Submits a GooglePay choice with the wallet token and network through retryAFOPPay. It does
    // nothing when GooglePay is not selected and throws IllegalStateException when no paymentId is
    // loaded. Discounts combine the method's first one and the local avios, without
    // AVIOS_REDEMPTION, and become null when empty.
    fun finalizeGooglePay(token: String, network: String, onPaid: (PaymentResult.Success) -> Unit) {
        (uiState.value.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.GooglePay)?.let { pay ->
            val flight1Discounts = listOfNotNull(
                pay.appliedDiscounts?.firstOrNull(),
                if (aviosSelected > 0) AppliedDiscount(null, 0.0, aviosSelected, AppliedDiscount.DiscountType.AVIOS, null, null, null) else null,
            )
            val flightsSelected = paymentFlow
            val itemIds = orderItemIds
            val payid = (availablePaymentMethods.value?.paymentId)

            if (payid == null) {
                throw IllegalStateException()
            }

            @Suppress("MagicNumber")
            retryAFOPPay(
                PaymentChoice.GooglePay(
                    flow = flightsSelected!!,
                    orderItemIds = itemIds!!,
                    paymentId = payid,
                    method = pay,
                    payerInfo = if (paymentFlow is PaymentFlow.PayAndIssueMMB || paymentFlow is PaymentFlow.PayAndIssue) {
                        PayerInfo(
                            name = this.firstPassengerName.orEmpty(),
                            surname = this.firstPassengerSurname.orEmpty(),
                            email = email,
                            phone = getPhone(),
                            country = Country(code = countryCode),
                            issuerCountry = Country(code = countryCode),
                            phoneType = phoneType,
                        )
                    } else {
                        null
                    },
                    associatedDiscounts = flight1Discounts.filterNot { it.type == AppliedDiscount.DiscountType.AVIOS_REDEMPTION }.takeIf { it.isNotEmpty() },
                    network = network,
                    token = token,
                ),
                onPaid,
            )
        }
    }

    companion object {

        /**
         * Passed as the event code of the booking event in handlePostPurchaseActions.
         */
        private const val ANALYTICS_BOOKING_QUANTUM = 444
    }

    // The deletion result is not checked; the event is emitted once the call returns.
    fun deleteOrder(event: Event) {
        viewModelScope.launch {
            deleteOrderUseCase.execute(DeleteOrderUseCase.Input(flowId))
            emitEvent(event)
        }
    }

    // Stored from a coroutine, so the write can land after this call returns; updatePaymentMethods
    // passes null after resuming a payment.
    fun setMercadoPagoFlag(value: String?) {
        viewModelScope.launch {
            setMercadoPagoFlagPreferenceUseCase(value)
        }
    }

    // True when the stored Mercado Pago flag belongs to the given order.
    private fun getMercadoPagoAndCallServices(orderId: String): Boolean =
        getMercadoPagoFlagPreferenceUseCase() == orderId

    // Launched so callers need not suspend; with no collector attached the event is lost.
    private fun emitEvent(
        event: Event
    ){
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    // Shown only when the server offers the method and the remote MERCADOPAGO flag is on.
    fun isAvailableMercadoPagoMethod(): Boolean {
        return availablePaymentMethods.value?.mercadoPagoMethod != null
                && remoteConfiguration.bool(RemoteConfigurationsKeys.MERCADOPAGO.key)
    }

    // Same rule for the Nemuru method with the NEMURU flag.
    fun isAvailableNemuruMethod(): Boolean {
        return availablePaymentMethods.value?.nemuruMethod != null
                && remoteConfiguration.bool(RemoteConfigurationsKeys.NEMURU.key)
    }

    // Sends the rating analytics first. VeryGood ends there; a null score saves surveyFlow under
    // the Survey key; any other rating fetches a survey URL and emits GoToWeb, ignoring failures.
    // surveyFlow must already be filled by fillSurveyInfo, otherwise !! throws.
    fun onSurveySelected(score: SatisfactionPointSurveyUiModel?) {
        val satisfactionPoint = score?.points?.let { SurveySatisfactionPoint.getSurveyForPoints(it) }
        sendSurveyAnalytics(satisfactionPoint)

        if (satisfactionPoint == SurveySatisfactionPoint.VeryGood) return else {
            if (satisfactionPoint == null) {
                parameterService.saveValue(NavArgsKeys.Survey.key, surveyFlow)
                return
            }
            viewModelScope.launch {
                when (
                    val result = surveyUrlUseCase.execute(
                        GetSurveyUrlUseCase.Input(surveyFlow!!, satisfactionPoint))
                ) {
                    is Either.Success ->  {
                        emitEvent(Event.GoToWeb(result.data.url))
                    }
                    is Either.Failure -> {

                    }
                }
            }
        }
    }

    // Called when the survey is offered: a link event plus a quantum event with a fixed code and
    // an empty value.
    private fun sendSurveyCounterAnalytics() {
        ibAnalyticsManager.sendLinkEvent(
            "confirmacion pago",
            mapOf(
                EVENT_CATEGORY_EP121 to "CSAT_apps",
                EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                EVENT_LABEL_EP123 to "Counter"
            )
        )
        ibAnalyticsManager.sendQuantumEvent(757, "")
    }

    // A rating sends a link event and a quantum event carrying the points; ratings under 5 send
    // one more quantum event, so 4 points produce both. A null score sends the close label
    // instead.
    private fun sendSurveyAnalytics(score: SurveySatisfactionPoint?) {
        if (score != null) {
            ibAnalyticsManager.sendLinkEvent(
                parameters = mapOf(
                    EVENT_CATEGORY_EP121 to "CSAT_apps",
                    EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                    EVENT_LABEL_EP123 to "Rating ${score.points}"
                )
            )
            ibAnalyticsManager.sendQuantumEvent(753, score.points.toString())
            if (score.points < 5) {
                ibAnalyticsManager.sendQuantumEvent(
                    758, ""
                )
            }
        } else {
            ibAnalyticsManager.sendLinkEvent(
                parameters = mapOf(
                    EVENT_CATEGORY_EP121 to "CSAT_apps",
                    EVENT_ACTION_EP122 to "CSAT-BKI-Android",
                    EVENT_LABEL_EP123 to "cerrar"
                )
            )
        }
    }

    // Purchase analytics run before the screen receives the response event.
    fun onMercadoPagoPaymentResponse(response: PaymentResult.Response) {
        sendPurchaseEvent(response)
        emitEvent(Event.OnMercadoPagoResponse(response))
    }

    // null models are ignored.
    private fun setOnHoldNotification(onHoldNotificationModel: OnHoldNotificationModel?) {
        if (null != onHoldNotificationModel)
            iberiaNotificationManager.setNotificationForOnHoldOrder(onHoldNotificationModel)
    }

    // Fetches the user email (the contact email from setup when none), passes email and
    // transaction id through StringUtils.hashStringToSha256, and marks first use when the launch
    // count is 0 or unknown. Routing adds the return leg unless one-way, e.g. "AAA-BBB,BBB-AAA".
    // aviosUsed is truncated, so 1500.7 becomes "1500".
    private fun sendEulerianAnalytics(
        origin: String,
        destination: String,
        quantityOfPassengers: Int,
        flightType: String,
        transactionId: String,
        total: Double,
        currency: String,
        cashAvios: String,
        aviosUsed: Double,
        orderId: String,
        paymentMethod: String,
        screenName: String
    ) {
        viewModelScope.launch {
            val userEmail = getUserInfoUseCase.invoke().getOrNull()?.contactEmail ?: email
            val route = "${origin}-${destination}"
            // Trips other than one-way also list the return leg
            val routes = if (flightType == "OW") route else "${route},${destination}-${origin}"
            var eulerianModel = EulerianGenericModel.Sale(
                userEmail = StringUtils.hashStringToSha256(userEmail),
                firstUseOfApp = (getLaunchTimesUseCase.execute(Unit)
                    .getDataOrNull() ?: 0) == 0,
                prdr0 = screenName,
                quantityOfPassengers = quantityOfPassengers,
                searchOD = route,
                flightType = flightType,
                routing = routes,
                ref = StringUtils.hashStringToSha256(transactionId),
                amount = total,
                currency = currency,
                cashAvios = cashAvios,
                orderId = orderId,
                aviosUsed = aviosUsed.toInt().toString(),
                paymentMethod = paymentMethod
            )

            ibAnalyticsManager.postEulerianAnalytics(eulerianModel)
        }
    }

    // Order currency code, then its currency string, then the code of the loaded methods'
    // currency; null when all are missing.
    private fun getCurrencyCode(issue: PaymentResult.Response?): String? {
        val order = when (issue) {
            is PaymentResult.Response.Issue -> issue.order
            is PaymentResult.Response.Confirm -> issue.order
            else -> null
        }
        return order?.price?.currency?.code
            ?: order?.price?.currencyString
            ?: availablePaymentMethods.value?.currency?.code
    }

    // Removes a breakdown item through the provider, turning a failure into an exception and
    // flagging ancillaries for refresh on success, then removes any applied voucher. An
    // IberiaError stops before the reload; otherwise methods are reloaded after finally clears
    // loading. With no provider only the voucher step runs.
    fun priceBreakdownDeleteEvent(section: String, subSection: String, item: String) {
        viewModelScope.launch {
            isLoading = true
            val priceBreakItemProvider = priceBreakdownProvider
            try {
                priceBreakItemProvider?.removeItem(section, subSection, item)
                    ?.onFailure { throw it }
                    ?.onSuccess {
                        parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
                    }
                availablePaymentMethods.value?.appliedVoucher?.let {
                    deleteVoucherDiscountUseCase.invoke(
                        DeleteVoucherUseCase.Params(
                            flowId,
                            availablePaymentMethods.value?.appliedVoucher?.id.orEmpty(),
                            this@PaymentRootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB
                                    || this@PaymentRootViewModel.paymentFlow is PaymentFlow.PayAndIssue
                        )
                    ).getOrThrow()
                }
            } catch (e: IberiaError) {
                error = e
                // Returning skips the reload, while finally still clears the loading flag.
                return@launch
            } finally {
                isLoading = false
            }
            fetchData()
        }
    }

    // Flags a refresh first. With no applied voucher it goes back at once; otherwise it deletes
    // the voucher and goes back only if that succeeds.
    fun checkAndDeleteVoucher() {
        parameterService.saveValue(NavArgsKeys.Refresh.key, true)
        viewModelScope.launch {
            if (availablePaymentMethods.value?.appliedVoucher == null) {
                emitEvent(PaymentRootViewModel.Event.GoBack)
                return@launch
            }

            try {
                isLoading = true
                deleteVoucherDiscountUseCase.invoke(
                    DeleteVoucherUseCase.Params(
                        flowId,
                        availablePaymentMethods.value?.appliedVoucher?.id.orEmpty()
                    )
                ).getOrThrow()
                emitEvent(PaymentRootViewModel.Event.GoBack)
            } catch (e: IberiaError) {
                error = e
            } finally {
                isLoading = false
            }
        }
    }

    // One-off screen events; @Immutable lets Compose treat them as stable.
    @Immutable
    sealed class Event {

        data object GoBack : Event()

        data object GoBackFlow : Event()

        data object GoToHome : Event()

        data class GoToWeb(
            val url: String,
        ) : Event()

        data object GotoSearch : Event()

        data class OnMercadoPagoResponse(
            val response: PaymentResult.Response,
        ) : Event()

    }

    // Mirrors the parameters of setup one for one, with the same defaults.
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

    // Built in onAdyenResult from the stored threeDS and the converted action result.
    data class RetryPayData(
        val choice: PaymentChoice,
        val adyenResult: AdyenResult,
        val bin: String?,
    )

    // How the payment total has changed: unchanged, converted by DCC, or with an added fee
    sealed class TotalUpdateState {
        data object NoUpdated : TotalUpdateState()

        /**
         * textPrice is shown as is; myCurrencyPrice null means no DCC split and a plain total.
         */
        data class WithDCC(
            val textPrice: String,
            val currencyPrice: String,
            val myCurrencyPrice: PaymentPrice?,
        ) : TotalUpdateState()

        /**
         * A positive fee adds a FEE breakdown section; zero or less only removes any existing one.
         */
        data class WithFee(
            val fee: Double,
        ) : TotalUpdateState()
    }
}
