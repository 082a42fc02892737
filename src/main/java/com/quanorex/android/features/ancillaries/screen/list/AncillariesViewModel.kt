/*
 * Drives the ancillaries list screen by reading the flow's AncillariesData from ParameterService
 * and handing most work to a flow-specific delegate (booking, check-in or MMB) chosen from that
 * data's subtype. The delegate receives this class's own _uiState and _event flows, so state
 * changes and navigation events from either side reach the same screen collectors. Setup runs when
 * uiState is first collected. After that, lifecycle callbacks set the analytics flow on start and,
 * on resume, refresh either the summary alone or ancillaries plus summary, depending on navigation
 * flags. User actions such as delete, continue, back and Google Pay are forwarded to the delegate,
 * with analytics events sent along the way.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.google.android.gms.wallet.PaymentData
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.QuantumEvents
import com.quanorex.android.common.common.analytics.cartmanager.CartItem
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAllAncillariesUseCase
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillaryAndAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.allianz.ClearAllianzHolderDataUseCase
import com.quanorex.android.domain.common.useCases.ancillary.handbagrisk.PostHandbagAtRiskUseCase
import com.quanorex.android.domain.common.useCases.booking.ancillaries.GetAncillaryAndAncillarySummaryForBkiUseCase
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillaryAndAncillarySummaryForCkiUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase
import com.quanorex.android.domain.common.useCases.order.ModifyOnHoldUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetAdditionalInformationUseCase
import com.quanorex.android.domain.common.useCases.payment.CheckExpressCheckoutAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.payment.usecase.CheckNewPaymentAvailableAndGetPaymentMethodsUseCase
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsUseCaseLegacy
import com.quanorex.android.domain.payment.usecase.PostAFOPPaymentDetailUseCase
import com.quanorex.android.domain.payment.usecase.PostIssuePaymentUseCase
import com.quanorex.android.features.ancillaries.analytics.inferFromItem
import com.quanorex.android.features.ancillaries.analytics.ViewItemListFromAncillariesSummaryMapper
import com.quanorex.android.features.ancillaries.helper.DeleteAncillaryRequestBuilder
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.AncillariesPriceBreakdownProvider
import com.quanorex.android.features.ancillaries.screen.list.mapper.AncillaryItemMapper
import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalytics
import com.quanorex.android.features.payment.screens.googlepay.ExpressCheckoutAnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AncillariesViewModel @Inject constructor(
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val modifyOnHoldUseCase: ModifyOnHoldUseCase,
    private val parameterService: ParameterService,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val getAncillariesAndAncillarySummaryForBkiUseCase: GetAncillaryAndAncillarySummaryForBkiUseCase,
    private val getAncillariesAndAncillarySummaryForCkiUseCase: GetAncillaryAndAncillarySummaryForCkiUseCase,
    private val getAncillaryAndAncillarySummaryUseCase: GetAncillaryAndAncillarySummaryUseCase,
    private val getPaymentMethodsUseCaseLegacy: GetPaymentMethodsUseCaseLegacy,
    private val getAdditionalInformationUseCase: GetAdditionalInformationUseCase,
    private val deleteAncillaryRequestBuilder: DeleteAncillaryRequestBuilder,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val deleteAllAncillariesUseCase: DeleteAllAncillariesUseCase,
    private val getPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase,
    private val deleteOrderUserCase: DeleteOrderUseCase,
    private val postHandbagAtRiskUseCase: PostHandbagAtRiskUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val priceBreakdownProvider: AncillariesPriceBreakdownProvider,
    private val clearAllianzHolderDataUseCase: ClearAllianzHolderDataUseCase,
    private val checkExpressCheckoutAvailabilityUseCase: CheckExpressCheckoutAvailabilityUseCase,
    private val postIssuePaymentUseCase: PostIssuePaymentUseCase,
    private val postAFOPPaymentDetailUseCase: PostAFOPPaymentDetailUseCase,
    private val ancillariesItemMapper: AncillaryItemMapper,
    private val expressCheckoutAnalytics: ExpressCheckoutAnalytics,
    private val analyticsAncillarySummary: ViewItemListFromAncillariesSummaryMapper,
    private val analyticsManager: IBAnalyticsManagerInterface,
    private val cartManager: CartManager,
    private val checkPaymentMethodsAndContextUseCase: CheckNewPaymentAvailableAndGetPaymentMethodsUseCase,
) : ViewModel() {

    // Assigned only inside initialize, and only when ancillariesData is non-null. Every method
    // that forwards to it needs that assignment to have run first; otherwise reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var baseAncillariesViewModel: BaseAncillariesViewModel

    // Single source of screen state, shared by reference with the delegate built in getViewModel,
    // so updates from both land in one flow.
    private val _uiState = MutableStateFlow(UiState())
    // The onStart hook triggers onInit when the first collector subscribes. stateIn with
    // SharingStarted.Lazily starts the upstream once and keeps it running for the whole scope, so
    // later collectors do not run onInit again.
    val uiState: StateFlow<UiState> = _uiState
        .onStart {
            onInit()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily, UiState()
        )

    // Created with no replay and no buffer. An event emitted while nothing is collecting is
    // dropped, and emit suspends until the current collectors take the value.
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // Setup order: first start the delegate setup, then check the NavToInit flag, which may also
    // emit a back-navigation event. The `as Boolean?` cast yields null when the key is absent and
    // throws if the stored value is some other type.
    private fun onInit() {
        initialize()
        val navToInit = parameterService.getValue(NavArgsKeys.NavToInit.key) as Boolean?
        if (navToInit == true) {
            goToInit()
        }
    }

    // Does nothing when no AncillariesData was passed. In that case baseAncillariesViewModel stays
    // unassigned.
    private fun initialize() {
        viewModelScope.launch {
            val data = ancillariesData
            if (data != null) {
                _uiState.update { it.copy(ancillariesData = data) }
                // The delegate must be created before either branch below, because both call into
                // it.
                baseAncillariesViewModel = getViewModel(data)
                val isAnyAvailable = data.ancillariesModel.isAnyAvailable()
                // When no ancillary is available and there is no bids info, the screen is skipped
                // by continuing straight away. Otherwise the view event is sent and the delegate
                // builds the initial UI state.
                if (!isAnyAvailable && !data.hasBidsInfo()) {
                    baseAncillariesViewModel.onContinue(data)
                } else {
                    iBAnalyticsAncillaries.sendViewEvent("ancillaries")
                    baseAncillariesViewModel.initUiState(data)
                }
            }
        }
    }

    // Only ON_START and ON_RESUME do anything; every other lifecycle event falls through to the
    // empty branch.
    fun handleLifeCycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> setAnalyticsProcess()
            Lifecycle.Event.ON_RESUME -> {
                // The refresh flags are re-read on each resume. For example, if RefreshAncillaries
                // is true and NeedBidFullRefresh is false, the result is Refresh, which leads to
                // refreshAncillariesInfo(false).
                when (getRefreshStatus()) {
                    AncillariesRefreshStatus.Refresh -> refreshAncillariesInfo(false)
                    AncillariesRefreshStatus.RefreshAll -> refreshAncillariesInfo(true)
                    AncillariesRefreshStatus.None -> {}
                }
            }

            else -> {}
        }
    }

    // Chooses the analytics flow from the data subtype. For booking, a RedemptionFare gives
    // REDEMPTION and any other fare gives BOOKING; null data takes the else branch, which also
    // gives BOOKING.
    private fun setAnalyticsProcess() {
        when (ancillariesData) {
            is AncillariesData.FromBooking -> {
                // An explicit cast is needed because ancillariesData is a lazy property, so the
                // `is` check alone does not smart-cast it.
                val flowViews =
                    if ((ancillariesData as AncillariesData.FromBooking).fareModel is FareModel.RedemptionFare)
                        Analytics.FlowViews.REDEMPTION else Analytics.FlowViews.BOOKING
                iBAnalyticsAncillaries.setFlow(flowViews)
            }
            is AncillariesData.FromMMB -> {
                iBAnalyticsAncillaries.setFlow(Analytics.FlowViews.MMB)
            }
            is AncillariesData.FromCheckIn -> {
                iBAnalyticsAncillaries.setFlow(Analytics.FlowViews.CHECKIN)
            }
            else -> {
                iBAnalyticsAncillaries.setFlow(Analytics.FlowViews.BOOKING)
            }
        }
    }

    fun goToInit() {
        viewModelScope.launch {
            // Booking goes back to BKISearch. Check-in and MMB go to MyTrips. Null data falls back
            // to BKISearch.
            val goBack = when (ancillariesData) {
                is AncillariesData.FromBooking -> Event.GoBack(Event.GoBack.Where.BKISearch)
                is AncillariesData.FromCheckIn -> Event.GoBack(Event.GoBack.Where.MyTrips)
                is AncillariesData.FromMMB -> Event.GoBack(Event.GoBack.Where.MyTrips)
                else -> Event.GoBack(Event.GoBack.Where.BKISearch)
            }
            _event.emit(goBack)
        }
    }

    // NeedBidFullRefresh is checked first, so it wins: if both flags are true, the result is
    // RefreshAll rather than Refresh. An absent key reads as null, which compares unequal to true
    // and therefore counts as false.
    private fun getRefreshStatus(): AncillariesRefreshStatus {
        val refresh = (parameterService.getValue(NavArgsKeys.RefreshAncillaries.key) as Boolean?) == true
        val needBookingFullRefresh =
            (parameterService.getValue(NavArgsKeys.NeedBidFullRefresh.key) as Boolean?) == true
        return when {
            needBookingFullRefresh -> {
                AncillariesRefreshStatus.RefreshAll
            }
            refresh -> {
                AncillariesRefreshStatus.Refresh
            }
            else -> {
                AncillariesRefreshStatus.None
            }
        }
    }

    // false fetches only the summary by flowId. true asks the delegate for both ancillaries and
    // summary. Either path updates the cached ancillariesData in place and then asks the delegate
    // to rebuild UI state.
    private fun refreshAncillariesInfo(
        shouldRefreshAncillaries: Boolean = false,
    ) {
        viewModelScope.launch {
            // Returns before showing loading if there is no data, so the spinner is never left on
            // in that case.
            val ancillariesData = this@AncillariesViewModel.ancillariesData ?: return@launch
            showLoading()
            if (!shouldRefreshAncillaries) {
                when (val result = getAncillarySummaryUseCase.execute(ancillariesData.flowId)) {
                    is Either.Success -> {
                        val summary = result.data
                        // Cart analytics are computed from the freshly fetched summary before it
                        // is written into ancillariesData.
                        sendToCartAnalytics(summary)
                        iBAnalyticsAncillaries.setSelectedAncillaries(summary)
                        hideLoading()
                        // ancillariesData is a lazily cached instance, and the delegate was built
                        // from and receives this same object, so mutating it here is what
                        // refreshUiState then reads.
                        ancillariesData.update(summary)
                        baseAncillariesViewModel.refreshUiState(ancillariesData)
                    }
                    is Either.Failure -> {
                        hideLoading()
                        showError(result.error)
                    }
                }
            } else {
                when (val result = baseAncillariesViewModel.getAncillariesAndSummary(ancillariesData)) {
                    is Either.Success -> {
                        val ancillariesAndSummary = result.data
                        ancillariesData.update(ancillariesAndSummary.ancillariesSummaryModel)
                        // Both the summary and the ancillaries model are replaced, unlike the
                        // summary-only branch above.
                        ancillariesData.updateAncillaries(ancillariesAndSummary.ancillariesModel)
                        baseAncillariesViewModel.refreshUiState(ancillariesData)
                        hideLoading()
                    }
                    is Either.Failure -> {
                        hideLoading()
                        showError(result.error)
                    }
                }
            }
        }
    }

    // Builds analytics items from the summary and wraps each in a CartItem together with the value
    // inferFromItem derives for it. The list goes through cartManager.processItemViewList, and
    // whatever that returns is sent as the add/remove-from-cart event.
    private fun sendToCartAnalytics(data: AncillariesSummaryModel) {
        val itemsRequest = analyticsAncillarySummary.buildItemsRequest(data)
        analyticsManager.sendAddAndRemoveFromCartEvent(
            cartManager.processItemViewList(
                itemsRequest.map { CartItem(inferFromItem(it), it) },
            )
        )
    }

    // A SessionExpired error becomes an ExpiredSession alert; any other error becomes a generic
    // Error alert. Both carry the error's message as UiText.
    private fun showError(error: IberiaError) {
        _uiState.update { currentState ->
            currentState.copy(
                alert = when (error) {
                    is IberiaCommonError.CommonError.SessionExpired -> Alert.ExpiredSession(
                        error.message.asUiText()
                    )
                    else -> Alert.Error(error.message.asUiText())
                }
            )
        }
    }

    // Builds the delegate matching the data's subtype, passing this class's flows and only the use
    // cases that flow needs. Only the booking branch sends the ANCILLARIES_PROCESS quantum event,
    // and it also receives a fresh PriceBreakdownHelper.
    private fun getViewModel(
        data: AncillariesData
    ): BaseAncillariesViewModel {
        return when (data) {
            is AncillariesData.FromBooking -> {
                iBAnalyticsAncillaries.sendQuantumEvent(QuantumEvents.ANCILLARIES_PROCESS, "", Analytics.FlowViews.BOOKING)
                BookingAncillariesViewModel(
                    _uiState = _uiState,
                    _event = _event,
                    getUserInfoUseCase = getUserInfoUseCase,
                    checkUserIsLoggedUseCase = checkUserIsLoggedUseCase,
                    modifyOnHoldUseCase = modifyOnHoldUseCase,
                    getPaymentMethodsUseCaseLegacy = getPaymentMethodsUseCaseLegacy,
                    iBAnalyticsAncillaries = iBAnalyticsAncillaries,
                    getPointsSummaryUseCase = getPointsSummaryUseCase,
                    deleteOrderUseCase = deleteOrderUserCase,
                    deleteAllAncillariesUseCase = deleteAllAncillariesUseCase,
                    getSummaryUseCase = getAncillarySummaryUseCase,
                    getAncillariesAndAncillarySummaryForBkiUseCase = getAncillariesAndAncillarySummaryForBkiUseCase,
                    priceBreakdownProvider = priceBreakdownProvider,
                    priceBreakdownHelper = PriceBreakdownHelper(),
                    checkExpressCheckoutAvailabilityUseCase = checkExpressCheckoutAvailabilityUseCase,
                    postIssuePaymentUseCase = postIssuePaymentUseCase,
                    postAFOPPaymentDetailUseCase = postAFOPPaymentDetailUseCase,
                    parameterService = parameterService,
                    ancillaryItemMapper = ancillariesItemMapper,
                    remoteConfiguration = remoteConfiguration,
                    expressCheckoutAnalytics = expressCheckoutAnalytics,
                    checkPaymentMethodsAndContextUseCase = checkPaymentMethodsAndContextUseCase
                )
            }
            is AncillariesData.FromCheckIn -> {
                CheckInAncillariesViewModel(
                    _uiState = _uiState,
                    _event = _event,
                    getUserInfoUseCase = getUserInfoUseCase,
                    checkUserIsLoggedUseCase = checkUserIsLoggedUseCase,
                    getPaymentMethodsUseCaseLegacy = getPaymentMethodsUseCaseLegacy,
                    getAdditionalInformationUseCase = getAdditionalInformationUseCase,
                    deleteAllAncillariesUseCase = deleteAllAncillariesUseCase,
                    postHandbagAtRiskUseCase = postHandbagAtRiskUseCase,
                    getAncillaryAndAncillarySummaryForCkiUseCase = getAncillariesAndAncillarySummaryForCkiUseCase,
                    remoteConfiguration = remoteConfiguration,
                    iBAnalyticsAncillaries = iBAnalyticsAncillaries,
                    priceBreakdownProvider = priceBreakdownProvider,
                    ancillaryItemMapper = ancillariesItemMapper,
                    parameterService = parameterService
                )
            }
            is AncillariesData.FromMMB -> {
                MMBAncillariesViewModel(
                    _uiState = _uiState,
                    _event = _event,
                    getUserInfoUseCase = getUserInfoUseCase,
                    checkUserIsLoggedUseCase = checkUserIsLoggedUseCase,
                    deleteAllAncillariesUseCase = deleteAllAncillariesUseCase,
                    getAncillaryAndAncillarySummaryUseCase = getAncillaryAndAncillarySummaryUseCase,
                    priceBreakdownProvider = priceBreakdownProvider,
                    iBAnalyticsAncillaries = iBAnalyticsAncillaries,
                    ancillaryItemMapper = ancillariesItemMapper
                )
            }
        }
    }

    // Runs the delegate's continue step inside viewModelScope for the check-in data.
    fun continueOnCheckIn(
        ancillaryData: AncillariesData.FromCheckIn
    ) {
        viewModelScope.launch {
            baseAncillariesViewModel.onContinue(ancillaryData)
        }
    }

    // Does nothing when there is no ancillaries data.
    fun onBackClick(
        withChecking: WithChecking
    ) {
        ancillariesData?.let {
            baseAncillariesViewModel.onBackClick(it, withChecking)
        }
    }

    // Forwards directly to the delegate, so it requires initialize to have assigned it.
    fun dismissAlert() {
        baseAncillariesViewModel.dismissAlert()
    }

    private fun hideLoading() {
        _uiState.update { currentState ->
            currentState.copy(loading = false)
        }
    }

    private fun showLoading() {
        _uiState.update { currentState ->
            currentState.copy(loading = true)
        }
    }

    // Replaces the whole state at once, ignoring the previous value.
    @VisibleForTesting
    internal fun setUiStateTesting(uiState: UiState) {
        _uiState.update { uiState }
    }

    // Read from ParameterService once, on first access, and cached afterwards. Later changes to
    // the stored value are not seen. It is null when the key is absent, and the cast throws if the
    // stored value has another type.
    internal val ancillariesData: AncillariesData? by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    // Deletes one item, then reloads only the summary. section must be an AncillaryType name. The
    // `!!` on ancillariesSummaryModel throws if the data or its summary is null.
    fun onDeleteItem(
        section: String,
        subsection: String,
        item: String
    ) {
        viewModelScope.launch {
            showLoading()

            val result = deleteAncillaryUseCase.execute(
                DeleteAncillaryUseCase.Input(
                    flowId = ancillariesData?.flowId ?: "",
                    request = listOf(
                        deleteAncillaryRequestBuilder.createDeleteAncillaryRequest(
                            ancillaryType = try {
                                // An unknown name such as "FOO" makes valueOf throw
                                // IllegalArgumentException, which maps it to NOT_RECOGNIZED
                                // instead of failing the deletion.
                                AncillaryType.valueOf(section)
                            } catch (e: IllegalArgumentException) {
                                AncillaryType.NOT_RECOGNIZED
                            },
                            ancillariesSummaryModel = ancillariesData?.ancillariesSummaryModel!!,
                            ancillarySection = subsection,
                            ancillaryItem = item
                        )
                    )
                )
            )
            if (result is Either.Success) {
                // The match ignores case, so "allianz_fusion" also triggers clearing the holder
                // data. Clearing runs in its own coroutine, so the refresh below does not wait for
                // it.
                if (section.equals("ALLIANZ_FUSION", true)) {
                    viewModelScope.launch {
                        ancillariesData?.flowId?.let {
                            clearAllianzHolderDataUseCase(it)
                        }
                    }
                }
                // Summary-only refresh, which shows loading again and hides it once the fetch
                // finishes.
                refreshAncillariesInfo()
            }
            // On failure, loading is only cleared; no alert is set here.
            if (result is Either.Failure) {
                hideLoading()
            }
        }
    }

    // Converts the id with the same NOT_RECOGNIZED fallback used in onDeleteItem. Does nothing
    // without data.
    fun navigateToAncillary(ancillaryId: String) {
        ancillariesData?.let {
            val idEnum = try {
                AncillaryType.valueOf(ancillaryId)
            } catch (e: IllegalArgumentException) {
                AncillaryType.NOT_RECOGNIZED
            }
            baseAncillariesViewModel.navigateToAncillary(it, idEnum)
        }
    }

    // Check-in data goes through continueOnCheckIn, which launches a coroutine; other subtypes
    // call the delegate directly.
    fun onContinue() {
        ancillariesData?.let { ancillaryDataSafe ->
            if (ancillaryDataSafe is AncillariesData.FromCheckIn) {
                continueOnCheckIn(ancillaryDataSafe)
            } else {
                baseAncillariesViewModel.onContinue(ancillaryDataSafe)
            }
        }
    }

    // The analytics event is sent before the null check, so it is recorded even when there is no
    // data to proceed with.
    fun onOtherPaymentMethodsClicked(termsAccepted: Boolean) {
        expressCheckoutAnalytics.emitAnalyticEvent(
            ExpressCheckoutAnalyticsEvent.OnOtherPaymentMethodsClicked(termsAccepted)
        )
        ancillariesData?.let { ancillaryData ->
            baseAncillariesViewModel.onProceedToStandardCheckout(ancillaryData)
        }
    }

    // Only the check-in subtype is forwarded; any other data does nothing.
    fun onContinueWithNavigation() {
        ancillariesData?.let { ancillaryData ->
            if (ancillaryData is AncillariesData.FromCheckIn) {
                baseAncillariesViewModel.onContinueWithNavigation(ancillaryData)
            }
        }
    }

    // Result of getRefreshStatus: RefreshAll reloads ancillaries and summary, Refresh reloads the
    // summary only, and None skips reloading.
    enum class AncillariesRefreshStatus {
        RefreshAll, Refresh, None
    }

    // The map, which may be null, is passed through unchanged.
    fun sendLinkEvent(extraParams: Map<AnalyticsParameters, Any>?) {
        iBAnalyticsAncillaries.sendLinkEventWithOnlyTheseParams(extraParams)
    }

    // The click is recorded whether or not terms were accepted, but Google Pay starts only when
    // they were.
    fun onPayExpressCheckout(termsAccepted: Boolean) {
        expressCheckoutAnalytics.emitAnalyticEvent(
            ExpressCheckoutAnalyticsEvent.OnGooglePayClicked(termsAccepted)
        )

        if (termsAccepted) {
            baseAncillariesViewModel.onPayWithGooglePay()
        }
    }

    // Both values may be null; handling them is left to the delegate.
    fun onGooglePayResult(paymentToken: String?, network: String?) {
        baseAncillariesViewModel.onGooglePayResult(paymentToken, network)
    }

    fun onGooglePayCancelled() {
        baseAncillariesViewModel.onGooglePayCancelled()
    }

    // Only the booking delegate handles raw PaymentData. With any other delegate, the safe cast
    // gives null and the result is ignored.
    fun handleGooglePayResult(paymentData: PaymentData?) {
        (baseAncillariesViewModel as? BookingAncillariesViewModel)?.handleGooglePayResult(paymentData)
    }
}
