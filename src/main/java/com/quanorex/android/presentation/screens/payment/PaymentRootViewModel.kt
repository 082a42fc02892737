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

/**
 * Holds the shared state for the payment screens. Hilt-style constructor injection supplies every
 * dependency. checkUserIsLoggedUseCase and ibAnalyticsManager are public, and
 * postAFOPPaymentDetailUseCase is visible within the module.
 */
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

    var email: String? = null
    private var countryCode: String? = null
    var phonePrefix: String? = null
    var phoneNum: String? = null

    var flowId: String? = null
    private var availablePaymentMethodsFetched: AvailablePaymentMethods? = null
    private var orderItemIds: List<String>? = null
    private var threeDS: ThreeDS? = null
    private var showOnHoldDialog = false
    private var redemptionAvios: Int? = null
    private var aviosInfo: AviosSectionInfoUiModel? = null
    // Unlike redemptionAvios and totalAvios, this is never null and defaults to zero.
    private var aviosSelected: Int = 0
    private var partnerDiscount: AppliedDiscount? = null
    private var isLargeFamilyDiscountSelected: Boolean = false
    private var hasProfileCards: Boolean? = null
    private var isFreeOnHoldOption: Boolean = false

    private var firstPassengerName: String? = null
    private var firstPassengerSurname: String? = null
    private var firstPassengerSecondLastname: String? = null
    private var phoneType:String? = null
    private var surveyFlow: SurveyFlow? = null
    private var paymentFlow: PaymentFlow? = null
    private var flightRatio: String? = null
    private var onBackToSearch = false
    var onHoldOption: OnHoldOptionModel? = null
    var onHoldOptions: List<OnHoldOptionModel>? = null

    var isBids: Boolean = false
    // This must be assigned before its first read. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var priceBreakDown: MutableState<PriceBreakDownModel>
    private var priceBreakdownProvider: PriceBreakdownProvider? = null

    private var totalAvios: Int? = null
    private var mayShowNavToStartDialog = false

    // With no replay and no extra buffer, an event emitted while nothing collects is dropped.
    // While a collector is present, emit suspends until that collector takes it.
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val errorState: MutableState<IberiaError> = mutableStateOf(IberiaCoreError.None)
    // isLoading is bound to the state object held here when the class is built. Assigning a new
    // mutableStateOf to loadingState later would not move isLoading to it, so change its value
    // instead of replacing it.
    private var loadingState = mutableStateOf(false)
    private val showingBackAlertState  = mutableStateOf(false)
    // Reads inside composition observe showingBackAlertState, and writes here update that same
    // state.
    var isShowingBackAlert by showingBackAlertState

    // Backed by Compose state, so composables that read error recompose when it changes. The
    // internal setter limits writes to this module. It starts as IberiaCoreError.None.
    var error by errorState
       internal set
    var isLoading by loadingState
       internal set
    var locator: String = ""
    var unmanageableError:Boolean=false

    // The mutable state stays private, and callers get it only through the read-only uiState.
    // Every change goes through _uiState.
    private val _uiState = mutableStateOf(PaymentTypeSelectionUIState())
    val uiState: State<PaymentTypeSelectionUIState> = _uiState

    private val paypalTermsAcceptedState = mutableStateOf(false)
    // This is nullable and starts at null, so it has a third "not set" value apart from true and
    // false.
    private val onHoldChangedState : MutableState<Boolean?> = mutableStateOf(null)

    // This LiveData is created with no initial value, so its value reads as null until something
    // is set or posted.
    val availablePaymentMethods: MutableLiveData<AvailablePaymentMethods> = MutableLiveData()
    private var countries: List<Country> = emptyList()
    private val googlePayAvailableState = mutableStateOf(false)

    // These are nullable but start at false, so null appears only if it is assigned explicitly.
    private var outNewsletter: Boolean? = false
    private var isRegisterFailed : Boolean? = false

    // Form view models are built on first access and may be replaced later.
    private val creditCardViewModelDelegate = LazyMutable { buildCreditCardViewModel() }
    var creditCardViewModel by creditCardViewModelDelegate
    private val bizumViewModelDelegate = LazyMutable { buildBizumViewModel() }
    var bizumViewModel by bizumViewModelDelegate
    private val voucherViewModelDelegate = LazyMutable { fullVoucherViewModel() }
    var voucherViewModel by voucherViewModelDelegate


}
