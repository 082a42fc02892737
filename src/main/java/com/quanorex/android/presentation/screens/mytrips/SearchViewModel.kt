/*
 * Drives a trip search screen: it turns SearchAction and TripAction inputs into use-case calls,
 * keeps the screen data in a SearchUiState StateFlow, and sends one-off SearchUiEvent values
 * through a SharedFlow that the UI collects to navigate or show alerts. A locator and surname are
 * validated first. They then go either to a check-in lookup or to an import-order fetch. The fetch
 * result, together with its reshop conditions, is routed by checkImportOrderAndNavigate to a
 * single navigation event. The methods share the loading flag, the isFromPayment flag and the
 * private flow field. A security OTP failure registers a parent flow with
 * customHandleFlowNavigator before asking for the code, and OnResumeSecurityOtp later reads that
 * flow back, resumes the interrupted step and clears it.
 */
package com.quanorex.android.presentation.screens.mytrips

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.connect.SearchTripsConnectable
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator
import com.quanorex.android.common.common.navigation.SearchTripsNavigator
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareUiModel
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityRequest
import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.flow.CurrentCheckInFlow
import com.quanorex.android.domain.common.entities.flow.CurrentMMBFlow
import com.quanorex.android.domain.common.entities.flow.CustomParentFlow
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationWithNotificationUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.order.AddLocatorToBlackListUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopConditionsUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.mmb.trips.GetBookingStatusSuccessUseCase
import com.quanorex.android.features.payment.mappers.PriceBreakDownMapper
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchAction
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiEvent
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiState
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction
import com.quanorex.android.presentation.screens.notification.model.LocalUiNotificationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dependencies arrive through Hilt injection. searchTripsCalculations has a default instance, so a
 * direct constructor call can leave it out. navigator, searchTripsNavigator, connectable and
 * parameterService are public, and the two order use cases are internal, so code outside the class
 * can reach them.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    val navigator: AppNavigator,
    val searchTripsNavigator: SearchTripsNavigator,
    val connectable: SearchTripsConnectable,
    val parameterService: ParameterService,
    private val searchAnalytics: SearchAnalytics,
    private val checkInConnector: CheckinFlowConnector,
    private val searchTripsCalculations: SearchTripsCalculations = SearchTripsCalculations(),
    private val localizationUtils: LocalizationUtils,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val getPassengerFreeInformationWithNotificationUseCase: GetPassengerFreeInformationWithNotificationUseCase,
    private val getImportOrderUseCase: GetImportOrderUseCase,
    private val getLocalImportOrderUseCase: GetLocalImportOrderUseCase,
    internal val deleteSavedOrderUseCase: DeleteSavedOrderUseCase,
    internal val addLocatorToBlackListUseCase: AddLocatorToBlackListUseCase,
    private val getBookingStatusSuccessUseCase: GetBookingStatusSuccessUseCase,
    private val getInvoiceDetailsUseCase: GetInvoiceDetailsUseCase,
    private val getReshopConditionsUseCase: GetReShopConditionsUseCase,
    private val validationUtils: ValidationUtils,
    private val buildAndGetPointsSummaryUseCase: BuildAndGetPointsSummaryUseCase,
    private val iberiaNotificationManager: IberiaNotificationManager,
    private val remoteConfiguration: RemoteConfiguration,
    private val customHandleFlowNavigator: CustomHandleFlowNavigator
) : ViewModel() {

    // Only this class writes the state, always through update, which applies each copy atomically.
    // Coroutines that change different fields at about the same time therefore do not overwrite
    // each other's changes.
    private val _state = MutableStateFlow(SearchUiState())
    val state: StateFlow<SearchUiState> = _state.asStateFlow()
    // This flow has the default settings of no replay and no extra buffer. An event emitted while
    // nothing is collecting is lost, and a collector that subscribes later never sees earlier
    // events.
    private val _event = MutableSharedFlow<SearchUiEvent>()
    val event: SharedFlow<SearchUiEvent> = _event.asSharedFlow()

    // loadSearchScreen sets this from the screen model and falls back to NONE when there is no
    // model. onShareClick reads it to build the share link, so a share made before OnLoad uses
    // NONE.
    private var flow: SearchTripsFlow = SearchTripsFlow.NONE

    // Entry point for screen-level actions. Each branch hands off to one private method, except
    // the two analytics actions, which go straight to searchAnalytics without touching state.
    fun handleAction(action: SearchAction) {
        when (action) {
            SearchAction.OnLoad -> loadSearchScreen()
            SearchAction.OnFetchUserData -> getUserData()
            SearchAction.OnInitAnalytics -> searchAnalytics.emitAnalyticEvent(
                SearchAnalytics.AnalyticsEvent.OnInit
            )

            is SearchAction.OnSearchForBookedFlight -> searchForBookedFlight(action.userBookingModel)
            is SearchAction.OnRemovedSavedTrip -> removeSavedTrip(action.locator)
            is SearchAction.OnEmitAnalyticsEvent -> searchAnalytics.emitAnalyticEvent(action.event)
            is SearchAction.OnSendNotification -> sendNotification(action.model)
            // Sent when the user comes back from the security OTP step, so the interrupted flow
            // stored in customHandleFlowNavigator can be resumed.
            SearchAction.OnResumeSecurityOtp -> onResumeSecurityOtp()
        }
    }

    // Entry point for actions raised on a trip card. Deleting does not remove anything here: it
    // emits ConfirmRemoveSavedTrip so the UI can ask first. OnViewDetailsClick with a null
    // selectedTab does nothing, and a non-null tab is passed on to the MMB navigation.
    fun handleAction(action: TripAction) {
        when (action) {
            is TripAction.OnCheckInClick -> searchForCheckIn(action.userBookingModel)
            is TripAction.OnConfirmBookingClick -> continueWithPurchaseOfOnHold(action.userBookingModel)
            is TripAction.OnDeleteTripClick -> emitEvent(
                SearchUiEvent.ConfirmRemoveSavedTrip(
                    action.locator
                )
            )

            is TripAction.OnInvoiceRequestClick -> onRequestFlightInvoiceClicked(action.userBookingModel)
            // No request is made for this action; the event alone tells the UI to open the web
            // view.
            TripAction.OnMultipleFlightInvoiceRequestClicked -> emitEvent(SearchUiEvent.NavigateToWebView)
            is TripAction.OnShareTripClick -> {
                // The share analytics event is sent before the order lookup, so it is recorded
                // even when the lookup later fails.
                searchAnalytics
                    .emitAnalyticEvent(SearchAnalytics.AnalyticsEvent.OnShareButtonClicked)
                onShareClick(action.userBookingModel)
            }

            is TripAction.OnSolveIssuesClick -> onGoToFlightDetailsClicked(action.userBookingModel)
            is TripAction.OnViewDetailsClick -> action.selectedTab?.let { tab ->
                onGoToFlightDetailsClicked(action.userBookingModel, selectedTab = tab)
            }
        }
    }


    // getOrNull turns any failure into null, so a failed user lookup shows as hasLoggedOn = false
    // with userInfo = null, not as an error. onFinishBuildAndGetSummaryCalculation later reads
    // this userInfo.
    private fun getUserData() = viewModelScope.launch {
        val user = getUserInfoUseCase().getOrNull()
        _state.update { it.copy(hasLoggedOn = user != null, userInfo = user) }
    }

    // Reads the screen model that the previous screen stored in parameterService under the
    // SearchTripsModel key. When no value is stored, the model is null, flow becomes NONE and none
    // of the follow-up processes run.
    private fun loadSearchScreen() = viewModelScope.launch {
        val searchTripScreenModel =
            parameterService.getValue(NavArgsKeys.SearchTripsModel.key) as SearchTripScreenModel?
        flow = searchTripScreenModel?.flow ?: SearchTripsFlow.NONE

        // The pending-notification check and the remote-config share flag are read once, at load
        // time. Nothing else in this class refreshes them.
        _state.update { state ->
            state.copy(
                hasAnyPendingNotification = iberiaNotificationManager.areTherePendingNotifications(),
                searchTripScreenModel = searchTripScreenModel,
                instagramShareConfig = remoteConfiguration.bool(
                    RemoteConfigurationsKeys.INSTAGRAM_SHARE.key
                )
            )
        }
        // The deep-link, launch and invoice processes depend on the model's fields, so they run
        // only when a model was found.
        searchTripScreenModel?.let {
            initProcessesBasedOnSearchTrip(it)
        }
    }

    // Runs in a fixed order: UTM analytics, then the uri deep-link search, then the launch search,
    // then the invoice request. A model that has both a uri and launchSearchTrip = true can start
    // two searches. launchSearchTrip is nullable, so null counts as false.
    private suspend fun initProcessesBasedOnSearchTrip(model: SearchTripScreenModel) {
        model.utmParams?.let {
            searchAnalytics.emitAnalyticEvent(SearchAnalytics.AnalyticsEvent.OnAddUTM(it))
        }
        initSearchForBookedFlight(model)
        if (model.launchSearchTrip == true) {
            onInitLaunchSearch(model)
        }
        // The invoice request needs a flowId, so an INVOICE_REQUEST model without one silently
        // skips it.
        if (model.flow == SearchTripsFlow.INVOICE_REQUEST) {
            model.flowId?.let { requestInvoiceDetail(it) }
        }
    }

    // A search starts only when the uri has at least one query parameter and both pnr and surname
    // are present. For example, a uri ending in ?pnr=ABC123&surname=Smith yields
    // UserBookingModel("ABC123", "Smith"). The CHECKIN branch goes straight to the check-in lookup
    // and skips validation, while every other flow goes through searchForBookedFlight, which
    // validates the input first.
    private fun initSearchForBookedFlight(model: SearchTripScreenModel) {
        model.uri?.queryParameterNames?.let { param ->
            val (pnr, surname) = model.uri?.getQueryParameter("pnr") to
                    model.uri?.getQueryParameter("surname")
            // pnr and surname are already checked as non-null here, so the list below always holds
            // exactly two entries.
            if (!param.isNullOrEmpty() && (pnr != null && surname != null)) {
                // The list order is [pnr, surname], so it[0] is the locator and it[1] is the
                // surname in both constructors.
                listOf(pnr, surname).filterNotNull().let {
                    // A check-in push's url opens check-in, as the same link does.
                    if (model.flow == SearchTripsFlow.CHECKIN) searchForCheckIn(UserBookingModel(it[0], it[1]))
                    else searchForBookedFlight(
                        UserBookingModel(
                            it[0],
                            it[1]
                        )
                    )
                }
            }
        }
    }

    // Does nothing when the model has no userBookingModel. CHECKIN starts the check-in lookup with
    // no emptiness check on the locator or surname.
    private fun onInitLaunchSearch(screenModel: SearchTripScreenModel) {
        screenModel.userBookingModel?.let { userBookingModel ->
            if (screenModel.flow == SearchTripsFlow.CHECKIN) {
                // The return stops the PAYMENT and booked-flight branches below from also running
                // for a check-in launch.
                searchForCheckIn(userBookingModel)
                return
            }
            if (screenModel.flow == SearchTripsFlow.PAYMENT) {
                // This flag must be set before the search starts, because
                // checkImportOrderAndNavigate and onGetBookingStatusSuccess read it when they
                // build the on-hold and MMB events.
                _state.update { it.copy(isFromPayment = true) }
            }
            // An empty locator or surname skips the search with no error shown, unlike user-typed
            // input, which is validated.
            if (userBookingModel.locator.isNotEmpty() && userBookingModel.surname.isNotEmpty()) {
                searchForBookedFlight(userBookingModel)
            }
        }
    }

    // The validation results are stored in state first, so the UI can show field errors. They are
    // then read back to decide whether to continue. Invalid input turns on no loading and starts
    // no request.
    private fun searchForBookedFlight(userBookingModel: UserBookingModel) {
        _state.update { state ->
            state.copy(
                surnameValidation = validationUtils.validateLettersAndNameChars(userBookingModel.surname),
                locatorValidation = validationUtils.validateLocator(userBookingModel.locator)
            )
        }
        // update runs synchronously, so state.value already holds the results written just above.
        if (state.value.surnameValidation.isValid() &&
            state.value.locatorValidation.isValid()
        ) {
            startLoading()
            // Locators in the NNN-NNNNNNNNNN format are searched through check-in
            val isCheckin = userBookingModel.locator.matches("[0-9]{3}-[0-9]{10}".toRegex())
            if (isCheckin) {
                searchForCheckIn(userBookingModel)
            } else {
                // shouldAvoidCalling is passed on as lotusAvoidCalling. The import is also saved
                // to the local database on this path.
                getImportOrderAndNavigate(userBookingModel, shouldAvoidCalling = false)
            }
        }
    }

    // Picks exactly one navigation from the fetched order. The checks run in this order: on hold,
    // then flight changes, then open-in-browser, then anySliceIsNotAirShuttle, then air shuttle.
    // Each branch returns, so a later check only matters when every earlier one is false.
    // selectedTab reaches only the MMB branch.
    private fun checkImportOrderAndNavigate(
        importOrderModel: ImportOrderModel,
        reShopConditions: ReShopConditionModel?,
        userBookingModel: UserBookingModel,
        selectedTab: Int = 0
    ) {
        // Loading is cleared first because most branches only emit an event. The MMB branch turns
        // loading on again for its own request.
        hideLoading()
        // An on-hold order skips reshop and booking-status handling entirely. The isFromPayment
        // flag travels with the event.
        if (importOrderModel.checkIsOnHold()) {
            searchAnalytics.emitAnalyticEvent(
                SearchAnalytics.AnalyticsEvent.OnInitOnHold(importOrderModel)
            )
            emitEvent(
                SearchUiEvent.NavigateToMMBOnHold(
                    userBookingModel,
                    importOrderModel,
                    _state.value.isFromPayment
                )
            )
            return
        }
        // Flight changes win over the browser and MMB branches, but not over the on-hold branch.
        if (importOrderModel.haveFlightChanges()) {
            emitEvent(
                SearchUiEvent.NavigateToFlightChanges(
                    userBookingModel = userBookingModel,
                    importOrderModel
                )
            )
            return
        }
        // The alert title and message come from localized resources. userBookingModel travels with
        // the event so the UI has the booking identity.
        if (importOrderModel.shouldOpenBrowser()) {
            emitEvent(
                SearchUiEvent.OpenBrowser(
                    CustomAlertType.ALERT_OPEN_BROWSER,
                    localizationUtils.get(
                        R.string.alert_title_attention
                    ),
                    localizationUtils.get(
                        R.string.alert_mmb_unmanageable
                    ),
                    userBookingModel = userBookingModel
                )
            )
            return
        }
        // A booking-status request and the MMB screen follow when anySliceIsNotAirShuttle returns
        // true. The air-shuttle branches below run only when it returns false.
        if (importOrderModel.anySliceIsNotAirShuttle()) {
            onGetBookingStatusSuccess(
                importOrderModel.flowId,
                userBookingModel,
                importOrderModel,
                reShopConditions,
                selectedTab
            )
            return
        }
        // With AIRSHUTTLE_OPEN on, both flags are true, so the event carries a built air-shuttle
        // model. With it off, the defaults apply and airShuttle stays null.
        if (isFeatureActivated(Features.AIRSHUTTLE_OPEN)) {
            navigateAirShuttle(importOrderModel, userBookingModel, true, true)
            return
        }
        navigateAirShuttle(importOrderModel, userBookingModel)
    }

    // addAirShuttleStateBridge is always true. The air-shuttle model is built only when
    // buildAirShuttleModel is true, because takeIf turns the order into null otherwise.
    private fun navigateAirShuttle(
        importModel: ImportOrderModel,
        bookingModel: UserBookingModel,
        addAirShuttleState: Boolean = false,
        buildAirShuttleModel: Boolean = false
    ) {
        emitEvent(
            SearchUiEvent.NavigateAirShuttle(
                userBookingModel = bookingModel,
                importOrderModel = importModel,
                addAirShuttleState = addAirShuttleState,
                addAirShuttleStateBridge = true,
                airShuttle = importModel.takeIf { buildAirShuttleModel }?.let {
                    // The booking model supplies the locator and surname, not the fields of the
                    // import order.
                    searchTripsCalculations.buildAirShuttleModel(
                        importOrderModel = it,
                        locator = bookingModel.locator,
                        surname = bookingModel.surname
                    )
                }
            )
        )
    }

    // Fetches booking status and then emits NavigateToMMB in both outcomes. On failure the event
    // still navigates, but without the digital boarding, baggage, check-in and lounge data, which
    // only a success supplies. The baggage request uses the order's resiberLocatorOrFirst, falling
    // back to the typed locator, and an empty slice list when there is no order.
    private fun onGetBookingStatusSuccess(
        flowId: String,
        userBookingModel: UserBookingModel,
        importOrderModel: ImportOrderModel?,
        reShopConditions: ReShopConditionModel?,
        selectedTab: Int
    ) {
        // This turns loading on again after checkImportOrderAndNavigate cleared it, so the spinner
        // covers the status request.
        startLoading()
        viewModelScope.launch {
            // The app version code is sent as a string build number, and the baggage-tracking
            // feature flag is read at call time.
            getBookingStatusSuccessUseCase.execute(
                GetBookingStatusSuccessUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname,
                    flowId = flowId,
                    buildNumber = DeviceDetails.versionCode.toString(),
                    isFeatureBaggageTrackingActivated = isFeatureActivated(Features.BAGGAGE_TRACKING),
                    baggageTrackingAvailability = createBaggageTrackingAvailabilityRequest(
                        reference = importOrderModel?.order?.resiberLocatorOrFirst
                            ?: userBookingModel.locator,
                        slices = importOrderModel?.order?.slices ?: emptyList()
                    )
                )
            ).let { either ->
                (either as? Either.Success)?.let {
                    // Loading is cleared before the event in each outcome, so the spinner does not
                    // stay on after navigation.
                    hideLoading()
                    emitEvent(
                        SearchUiEvent.NavigateToMMB(
                            userBookingModel = userBookingModel,
                            flowId = flowId,
                            importOrderModel = importOrderModel,
                            digitalBoardingModel = it.data.digitalBoardingModel,
                            baggageTrackingAvailabilityResponse = it.data.baggageTrackingAvailabilityResponse,
                            checkInInfoModel = it.data.checkInInfoModel,
                            vipLoungesInvitations = it.data.vipLoungesInvitations,
                            reshopConditions = reShopConditions,
                            isFromPayment = _state.value.isFromPayment,
                            selectedTab = selectedTab
                        )
                    )
                }
                (either as? Either.Failure)?.let {
                    // The failure event carries the same identity fields and tab as the success
                    // event, so navigation still happens without the extra status data.
                    hideLoading()
                    emitEvent(
                        SearchUiEvent.NavigateToMMB(
                            userBookingModel = userBookingModel,
                            flowId = flowId,
                            importOrderModel = importOrderModel,
                            reshopConditions = reShopConditions,
                            selectedTab = selectedTab
                        )
                    )
                }
            }
        }
    }


    // selectedTab defaults to 0. Through the import fetch it ends up in the MMB event or in the
    // OTP resume flow.
    private fun onGoToFlightDetailsClicked(userBookingModel: UserBookingModel, selectedTab: Int = 0) {
        startLoading()
        getImportOrderAndNavigate(userBookingModel, shouldAvoidCalling = false, selectedTab)
    }

    // Fetches the order without saving it locally. Only a success continues to the payment path;
    // getImportOrder handles the failures.
    private fun continueWithPurchaseOfOnHold(userBookingModel: UserBookingModel) {
        startLoading()
        getImportOrder(userBookingModel) {
            onSuccessImportOrderPurchaseOnHold(it, userBookingModel)
        }
    }

    // A failed points calculation does not block payment: both outcomes call
    // onFinishBuildAndGetSummaryCalculation, the failure with a null summary. Loading stays on
    // until that call clears it.
    internal fun onSuccessImportOrderPurchaseOnHold(
        importOrder: ImportOrderModel,
        userBookingModel: UserBookingModel
    ) {
        searchAnalytics.emitAnalyticEvent(
            SearchAnalytics.AnalyticsEvent.OnInitOnHold(importOrder)
        )
        viewModelScope.launch {
            buildAndGetPointsSummaryUseCase.execute(
                BuildAndGetPointsSummaryUseCase.Input(
                    importOrder = importOrder
                )
            ).let { result ->
                (result as? Either.Success)?.let { either ->
                    onFinishBuildAndGetSummaryCalculation(
                        importOrder = importOrder,
                        userBookingModel = userBookingModel,
                        flightPointsSummary = either.data
                    )
                }
                (result as? Either.Failure)?.let {
                    onFinishBuildAndGetSummaryCalculation(
                        importOrder = importOrder,
                        userBookingModel = userBookingModel,
                        flightPointsSummary = null
                    )
                }
            }
        }
    }

    // Builds the payment data bridge with flow type MMB and the user info saved earlier by
    // getUserData. That info is null if OnFetchUserData never succeeded.
    private fun onFinishBuildAndGetSummaryCalculation(
        importOrder: ImportOrderModel,
        userBookingModel: UserBookingModel,
        flightPointsSummary: FlightPointsSummary? = null
    ) {
        hideLoading()
        // PriceBreakDownMapper is used as an object, with no instance created.
        val selectedPriceBreakDownMapper =
            PriceBreakDownMapper
        emitEvent(
            SearchUiEvent.NavigateToPaymentScreen(
                dataBridge = selectedPriceBreakDownMapper.buildPaymentDataBridgeWithImportOrder(
                    flowType = "MMB",
                    importOrder = importOrder,
                    userInfo = state.value.userInfo,
                    flightPointsSummary = flightPointsSummary?.takeIf {
                        // The summary is passed on only when at least one earned-points entry is
                        // positive. For example, amounts [0, 0] give null, [0, 150] keep the
                        // summary, and a null list gives null.
                        it.totalPointsToEarned?.any { it.amount > 0 } == true
                    }
                ),
                userBookingModel = userBookingModel,
                importOrderModel = importOrder
            )
        )
    }

    // Fetches the order for the on-hold purchase without local saving. On a security OTP failure
    // it registers the OnPurchaseOnHold MMB flow so the purchase can resume after the code is
    // entered. Any other error shows the generic alert.
    private fun getImportOrder(
        userBookingModel: UserBookingModel,
        onSuccess: (ImportOrderModel) -> Unit,
    ) {
        viewModelScope.launch {
            getImportOrderUseCase.execute(
                GetImportOrderUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname,
                    savedToLocalDataBase = false,
                    lotusAvoidCalling = false
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    onSuccess(it.data)
                }
                (result as? Either.Failure)?.also {
                    when (it.error) {
                        is IberiaCommonError.CommonError.SecurityOtpRequired -> {
                            val error = (it.error as IberiaCommonError.CommonError.SecurityOtpRequired)
                            // The flow is registered before the OTP event is emitted, so it is
                            // already stored when OnResumeSecurityOtp reads it back.
                            customHandleFlowNavigator.addFlow(
                                CustomParentFlow.MMB(
                                    CurrentMMBFlow.OnPurchaseOnHold
                                ),
                                id = error.id,
                                sessionCode = error.otpData.sessionCode
                            )
                            // Loading is cleared because the OTP screen takes over. onErrorResult
                            // is not used here, so no error alert is shown.
                            hideLoading()
                            emitEvent(
                                SearchUiEvent.SecurityOtpRequired(
                                    email = error.otpData.email,
                                    sessionCode = error.otpData.sessionCode,
                                    flowId = error.id,
                                    locator = userBookingModel.locator,
                                    surname = userBookingModel.surname
                                )
                            )
                        }

                        else -> onErrorResult(it.error)
                    }
                }
            }
        }
    }

    // Saves the fetched order locally. The default for shouldAvoidCalling is true, but both
    // callers here pass false. On a security OTP failure the registered flow carries selectedTab,
    // so the resumed navigation opens the same tab.
    private fun getImportOrderAndNavigate(
        userBookingModel: UserBookingModel,
        shouldAvoidCalling: Boolean = true,
        selectedTab: Int = 0
    ) {
        viewModelScope.launch {
            getImportOrderUseCase.execute(
                GetImportOrderUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname,
                    savedToLocalDataBase = true,
                    lotusAvoidCalling = shouldAvoidCalling
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    onSuccessImportOrderNavigate(
                        userBookingModel,
                        it.data,
                        selectedTab = selectedTab
                    )
                }
                (result as? Either.Failure)?.also {
                    when (it.error) {
                        is IberiaCommonError.CommonError.SecurityOtpRequired -> {
                            val error = (it.error as IberiaCommonError.CommonError.SecurityOtpRequired)
                            // OnNavigate keeps the tab index, so a resume after OTP can return to
                            // the tab the user picked.
                            customHandleFlowNavigator.addFlow(
                                CustomParentFlow.MMB(CurrentMMBFlow.OnNavigate(selectedTab)),
                                id = error.id,
                                sessionCode = error.otpData.sessionCode
                            )
                            hideLoading()
                            emitEvent(
                                SearchUiEvent.SecurityOtpRequired(
                                    email = error.otpData.email,
                                    sessionCode = error.otpData.sessionCode,
                                    flowId = error.id,
                                    locator = userBookingModel.locator,
                                    surname = userBookingModel.surname
                                )
                            )
                        }

                        else -> onErrorResult(it.error)
                    }
                }
            }
        }
    }

    // Sends marketing values and an import analytics event, then fetches the reshop conditions. A
    // failed reshop call does not stop navigation: it passes null conditions to
    // checkImportOrderAndNavigate. Being suspend, it runs inside the caller's coroutine.
    internal suspend fun onSuccessImportOrderNavigate(
        userBookingModel: UserBookingModel,
        importOrder: ImportOrderModel,
        selectedTab: Int
    ) {
        connectable.sendMarketingValues()
        searchAnalytics.emitAnalyticEvent(
            SearchAnalytics.AnalyticsEvent.OnAddImportOrder(importOrder)
        )
        getReshopConditionsUseCase.execute(
            GetReShopConditionsUseCase.Input(
                flowId = importOrder.flowId
            )
        ).let { result ->
            (result as? Either.Success)?.also {
                checkImportOrderAndNavigate(
                    importOrder,
                    it.data,
                    userBookingModel,
                    selectedTab = selectedTab
                )
            }
            (result as? Either.Failure)?.also {
                checkImportOrderAndNavigate(
                    importOrder,
                    null,
                    userBookingModel,
                    selectedTab = selectedTab
                )
            }
        }
    }

    // Looks up booking information for check-in, using the same build number as the MMB status
    // call. Loading stays on until a success or failure handler clears it.
    private fun searchForCheckIn(userBookingModel: UserBookingModel) {
        startLoading()
        viewModelScope.launch {
            getBookingInformationUseCase.execute(
                GetBookingInformationUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname,
                    buildNumber = DeviceDetails.versionCode.toString()
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    onSearchForCheckInSuccess(userBookingModel, it.data)
                }
                (result as? Either.Failure)?.also {
                    onSearchForCheckInFailure(userBookingModel, it.error)
                }
            }
        }
    }

    // Handles check-in lookup failures. A duplicated surname opens a disambiguation step with the
    // returned checkinId. A security OTP failure registers the SearchForCheckIn check-in flow and
    // emits an OTP event carrying checkInId instead of flowId. Every other error becomes the
    // generic alert.
    private fun onSearchForCheckInFailure(
        userBookingModel: UserBookingModel,
        error: IberiaError
    ) {
        when (error) {
            is IberiaCommonError.CheckinError.DuplicatedSurname -> {
                hideLoading()
                emitEvent(
                    SearchUiEvent.GoToDuplicatedSurname(
                        locator = userBookingModel.locator,
                        checkinId = error.checkinId
                    )

                )
            }

            is IberiaCommonError.CommonError.SecurityOtpRequired -> {
                // The flow is registered before the OTP event so that OnResumeSecurityOtp can find
                // it. The resume reads the checkInInfoModel kept on this flow.
                customHandleFlowNavigator.addFlow(
                    CustomParentFlow.CheckIn(CurrentCheckInFlow.SearchForCheckIn),
                    id = error.id,
                    sessionCode = error.otpData.sessionCode
                )
                hideLoading()
                emitEvent(
                    SearchUiEvent.SecurityOtpRequired(
                        email = error.otpData.email,
                        sessionCode = error.otpData.sessionCode,
                        checkInId = error.id,
                        locator = userBookingModel.locator,
                        surname = userBookingModel.surname
                    )
                )
            }

            else -> {
                onErrorResult(error)
            }
        }
    }

    // Saves the check-in data to the connector first, whichever way the method ends. A
    // waiting-list candidate takes precedence over deep-link information. Only when neither
    // applies does it go straight to check-in. This method also runs again when an OTP is resumed.
    private suspend fun onSearchForCheckInSuccess(
        userBookingModel: UserBookingModel,
        checkInInfoModel: CheckInInfoModel
    ) {
        checkInConnector.saveData(
            surname = userBookingModel.surname,
            checkInInfoModel = checkInInfoModel
        )
        // Free-seat information is fetched for waiting-list candidates. The surname is cleaned of
        // spaces for this call only.
        if (checkInInfoModel.waitingListCandidate()) {
            getPassengerFreeInformationWithNotificationUseCase.execute(
                GetPassengerFreeInformationWithNotificationUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = StringUtils.cleanSpaces(userBookingModel.surname),
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    // The notification event is emitted before the check-in navigation. On failure
                    // no notification is sent, and waitingListError is true only when the error is
                    // a WaitingListError.
                    processPassengerFreeInformationResult(
                        userBookingModel = userBookingModel,
                        result = it.data
                    )
                    goToCheckIn(
                        checkInInfoModel,
                        passengerFreeInformation = it.data.passengerFreeInformation,
                        userBookingModel = userBookingModel
                    )
                }
                (result as? Either.Failure)?.also { fail ->
                    goToCheckIn(
                        checkInInfoModel,
                        waitingListError = fail.error is IberiaCommonError.WaitingListError,
                        userBookingModel = userBookingModel
                    )
                }
            }
            // The return stops the deep-link and plain check-in branches from also running for a
            // waiting-list candidate.
            return
        }
        // When deep-link information exists, check-in continues outside the app, so the user is
        // shown a browser alert instead of the check-in screen.
        checkInInfoModel.deepLinkInformation?.let {
            hideLoading()
            emitEvent(
                SearchUiEvent.ExternalCKIBrowserAlert(
                    msg = it.message?.let {
                        // The HTML message is parsed in legacy mode into an AnnotatedString. A
                        // null message gives a null msg, and a null URL becomes an empty string.
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString()
                    },
                    externalUrl = it.externalUrl ?: ""
                )
            )
            return
        }
        goToCheckIn(checkInInfoModel, userBookingModel = userBookingModel)
    }

    // Uses only the first flight of the free-seat information; with no flights, no notification
    // event is sent. The title placeholders {{ORN}} and {{DST}} are replaced with the departure
    // and arrival. The data string looks like FREE-Smith-ABC123. The actual scheduling happens in
    // sendNotification.
    private fun processPassengerFreeInformationResult(
        userBookingModel: UserBookingModel,
        result: BookingInformation.WaitingList.Information
    ) {
        result.passengerFreeInformation?.flights?.firstOrNull()?.let {
            // triggerTime is whole minutes until departure minus 30. For example, a departure 120
            // minutes away gives 90. A departure less than 30 minutes away, or already past, gives
            // zero or a negative value.
            emitEvent(
                SearchUiEvent.SendNotification(
                    LocalUiNotificationModel(
                        pushType = IberiaNotificationType.WAITING_LIST.id,
                        title = UiText.StringReplaceResource(
                            resId = R.string.push_title_waitlist_check_seat,
                            patternReplace = listOf(
                                UiText.StringReplaceResource.ItemToReplace(
                                    "{{ORN}}",
                                    it.departure
                                ),
                                UiText.StringReplaceResource.ItemToReplace(
                                    "{{DST}}",
                                    it.arrival
                                )
                            )
                        ),
                        details = UiText.StringResource(
                            R.string.push_waitlist_check_seat
                        ),
                        data = "FREE-${userBookingModel.surname}-${userBookingModel.locator}".asUiText(),
                        // Fires 30 minutes before departure
                        triggerTime = ChronoUnit.MINUTES.between(
                            LocalDateTime.now(),
                            it.departureDate
                        ).minus(30)
                    )
                )
            )
        }
    }

    // Hands the model to the notification manager as a timed local notification. It is reached
    // through SearchAction.OnSendNotification.
    private fun sendNotification(model: LocalNotificationModel) {
        iberiaNotificationManager.setLocalTimedNotification(model)
    }

    // Clears loading, then picks the destination. A shuttle-mode booking goes to air shuttle: with
    // AIRSHUTTLE_OPEN on, only a built check-in model is sent; with it off, the booking model and
    // raw check-in info are sent. Any other booking goes to check-in with the waiting-list data,
    // which defaults to null and false.
    private fun goToCheckIn(
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation? = null,
        waitingListError: Boolean = false,
        userBookingModel: UserBookingModel
    ) {
        hideLoading()
        // Shuttle mode takes precedence, so waiting-list data is never passed to the air-shuttle
        // events.
        if (checkInInfoModel.isShuttleFlowMode) {
            if (isFeatureActivated(Features.AIRSHUTTLE_OPEN)) {
                emitEvent(
                    SearchUiEvent.NavigateAirShuttle(
                        airShuttleCKI = searchTripsCalculations.buildAirShuttleCKIModel(
                            checkInInfoModel
                        )
                    )
                )
                return
            }
            emitEvent(
                SearchUiEvent.NavigateAirShuttle(
                    userBookingModel = userBookingModel,
                    checkInInfoModel = checkInInfoModel
                )
            )
            return
        }
        emitEvent(
            SearchUiEvent.GoToCheckIn(
                checkInInfoModel = checkInInfoModel,
                passengerFreeInformation = passengerFreeInformation,
                waitingListError = waitingListError
            )
        )
    }

    // Reads the order with GetLocalImportOrderUseCase. The link is built from the flow field
    // captured at load. Missing airport codes or cities become empty texts. isRoundTrip is true
    // for any order with more than one slice, so 2 or 3 slices both give true.
    private fun onShareClick(userBookingModel: UserBookingModel) {
        startLoading()
        viewModelScope.launch {
            getLocalImportOrderUseCase.execute(
                GetLocalImportOrderUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    hideLoading()
                    val link = searchTripsCalculations.getShareLink(
                        flow,
                        userBookingModel.locator,
                        userBookingModel.surname,
                        localizationUtils
                    )
                    val text = searchTripsCalculations.createTextToShare(
                        it.data,
                        localizationUtils
                    )
                    // The carrier name and logo are fixed values; only the airports and trip type
                    // come from the order.
                    val shareUiModel = ShareUiModel(
                        carrierName = "Iberia".asUiText(),
                        carrierIcon = DrawableUtils.getCarrierLogoFromString("ib"),
                        departureCode = (it.data.order.getFirstDepartureAirportInFirstSlice()?.code
                            ?: "").asUiText(),
                        departureCity = (it.data.order.getFirstDepartureAirportInFirstSlice()?.city?.description
                            ?: "").asUiText(),
                        arrivalCode = (it.data.order.getLastArrivalAirportInFirstSlice()?.code
                            ?: "").asUiText(),
                        arrivalCity = (it.data.order.getLastArrivalAirportInFirstSlice()?.city?.description
                            ?: "").asUiText(),
                        isRoundTrip = it.data.order.slices.size > 1
                    )
                    emitEvent(
                        SearchUiEvent.ShareFlight(
                            textToShare = text,
                            link = link,
                            shareUiModel = shareUiModel
                        )
                    )
                }
                (result as? Either.Failure)?.also {
                    // Failure clears loading inside onErrorResult. The success branch clears it
                    // before building the share data.
                    onErrorResult(it.error)
                }
            }
        }
    }

    // Turns loading on, then runs removeSavedTripFlow inside viewModelScope.
    private fun removeSavedTrip(locator: String) {
        startLoading()
        viewModelScope.launch {
            removeSavedTripFlow(locator)
        }
    }

    // Fetches the order for an invoice request. savedToLocalDataBase is not passed here, so the
    // Input default applies. On a security OTP failure it registers the OnRequestInvoice MMB flow
    // before asking for the code.
    private fun onRequestFlightInvoiceClicked(userBookingModel: UserBookingModel) {
        startLoading()
        viewModelScope.launch {
            getImportOrderUseCase.execute(
                GetImportOrderUseCase.Input(
                    locator = userBookingModel.locator,
                    surname = userBookingModel.surname,
                    lotusAvoidCalling = false
                )
            ).let { result ->
                (result as? Either.Success)?.also {
                    onSuccessImportOrderToRequestInvoice(importOrder = it.data)
                }
                (result as? Either.Failure)?.also {
                    when (it.error) {
                        is IberiaCommonError.CommonError.SecurityOtpRequired -> {
                            val error =
                                (it.error as IberiaCommonError.CommonError.SecurityOtpRequired)
                            customHandleFlowNavigator.addFlow(
                                CustomParentFlow.MMB(
                                    CurrentMMBFlow.OnRequestInvoice
                                ),
                                id = error.id,
                                sessionCode = error.otpData.sessionCode
                            )
                            hideLoading()
                            emitEvent(
                                SearchUiEvent.SecurityOtpRequired(
                                    email = error.otpData.email,
                                    sessionCode = error.otpData.sessionCode,
                                    flowId = error.id,
                                    locator = userBookingModel.locator,
                                    surname = userBookingModel.surname
                                )
                            )
                        }

                        else -> onErrorResult(it.error)
                    }
                }
            }
        }
    }

    // Records the import analytics event and then requests the invoice details with the order's
    // flowId.
    internal suspend fun onSuccessImportOrderToRequestInvoice(importOrder: ImportOrderModel) {
        searchAnalytics.emitAnalyticEvent(
            SearchAnalytics.AnalyticsEvent.OnAddImportOrder(importOrder)
        )
        requestInvoiceDetail(importOrder.flowId)
    }

    // Also called directly from the INVOICE_REQUEST launch path with the model's flowId. That is
    // why it turns loading on itself, even though the click path already did.
    private suspend fun requestInvoiceDetail(flowId: String) {
        startLoading()
        getInvoiceDetailsUseCase.execute(
            flowId
        ).let { result ->
            (result as? Either.Success)?.also {
                // On success, the invoice list and its flowId are sent together so the UI can show
                // them.
                hideLoading()
                emitEvent(
                    SearchUiEvent.OnFlightInvoiceRequested(
                        invoiceList = it.data,
                        flowId = flowId
                    )
                )
            }
            (result as? Either.Failure)?.also {
                onErrorResult(it.error)
            }
        }
    }

    // Turns every slice and segment of the order into the baggage-tracking request shape. A
    // missing airport code, carrier code or flight number becomes an empty string, while the
    // aircraft code stays nullable. An empty slice list gives a request with no slices.
    private fun createBaggageTrackingAvailabilityRequest(
        reference: String,
        slices: List<Order.Slice>
    ): BaggageTrackingAvailabilityRequest {
        return BaggageTrackingAvailabilityRequest(
            reference = reference,
            slices = slices.map { slice ->
                BaggageTrackingAvailabilityRequest.SliceBaggageTrackingAvailability(
                    sliceId = slice.id,
                    segments = slice.segments.map { segment ->
                        BaggageTrackingAvailabilityRequest.SegmentSliceBaggageTrackingAvailability(
                            id = segment.id,
                            departure = BaggageTrackingAvailabilityRequest.AirportSegmentSlice(
                                code = segment.departure.code ?: "",
                                scheduledDateTime = segment.departureTime
                            ),
                            arrival = BaggageTrackingAvailabilityRequest.AirportSegmentSlice(
                                code = segment.arrival.code ?: "",
                                scheduledDateTime = segment.arrivalTime
                            ),
                            flight = BaggageTrackingAvailabilityRequest.FlightSegmentSlice(
                                marketingCarrierCode = segment.flight?.marketingCarrier?.code ?: "",
                                operationalCarrierCode = segment.flight?.operationalCarrier?.code ?: "",
                                marketingFlightNumber = segment.flight?.marketingFlightNumber ?: "",
                                operationalFlightNumber = segment.flight?.operationalFlightNumber ?: "",
                                aircraft = segment.flight?.aircraft?.code
                            ),
                            cabin = BaggageTrackingAvailabilityRequest.CabinSegmentSlice(
                                bookingClass = segment.cabinModel.bookingClass
                            )
                        )
                    }
                )
            }
        )
    }

    // Resumes whatever step asked for a security OTP. A check-in flow whose inner flow is
    // SearchForCheckIn and that holds check-in info reruns onSearchForCheckInSuccess. An MMB flow
    // that holds an import order resumes with the order's own locator and surname. Any other
    // stored flow, or none, resumes nothing.
    private fun onResumeSecurityOtp() {
        customHandleFlowNavigator.flow?.parentFlow?.let { flowInterface ->
            if (flowInterface is CustomParentFlow.CheckIn &&
                (flowInterface as? CustomParentFlow.CheckIn)?.internalFlow
                == CurrentCheckInFlow.SearchForCheckIn
            ) {
                (flowInterface as? CustomParentFlow.CheckIn)
                    ?.checkInInfoModel?.let { info ->
                        viewModelScope.launch {
                            // Loading is turned on inside the coroutine because
                            // onSearchForCheckInSuccess leaves the clearing to goToCheckIn or the
                            // deep-link branch.
                            startLoading()
                            onSearchForCheckInSuccess(
                                userBookingModel = info.userBookingModel,
                                checkInInfoModel = info
                            )
                        }
                    }
            }
            if (flowInterface is CustomParentFlow.MMB) {
                // This local val flow hides the class's flow field inside this block.
                val flow = (flowInterface as? CustomParentFlow.MMB)
                val request = flow?.importOrderModel?.let {
                    UserBookingModel(
                        locator = it.locator,
                        surname = it.surname
                    ) to it
                }
                // Without an import order on the stored MMB flow there is no locator or surname,
                // so nothing is resumed.
                request?.let {
                    viewModelScope.launch {
                        onResumeSecurityOtpFlow(
                            flow = flowInterface,
                            importOrderModel = request.second,
                            userBookingModel = request.first
                        )
                    }
                }
            }
        }
        // Runs right after the coroutines are launched, whether or not anything matched. Those
        // coroutines have already captured the info and the request, so clearing the stored flow
        // does not affect them.
        customHandleFlowNavigator.cleanFlow()
    }

    // Sets the loading flag. Every async path here pairs it with hideLoading or onErrorResult to
    // clear it.
    private fun startLoading() {
        _state.update { it.copy(loading = true) }
    }

    internal fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    // Each event is emitted from its own coroutine, so non-suspending callers can send events.
    // Because the flow has no replay, an event sent while no collector is active is dropped.
    internal fun emitEvent(event: SearchUiEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    // Clears loading and shows an error alert with an empty title. A ServerErrorMessage shows its
    // reason; any other error shows its message, or an empty string when the message is null.
    private fun onErrorResult(error: IberiaError) {
        _state.update { it.copy(loading = false) }
        emitEvent(
            SearchUiEvent.CustomAlert(
                type = CustomAlertType.ERROR,
                title = "",
                msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                    error.reason
                } else {
                    error.message.orEmpty()
                }
            )
        )
    }

}
