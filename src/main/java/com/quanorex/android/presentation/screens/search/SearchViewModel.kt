/*
 * Drives the trip search screen: it takes a booking locator and surname, fetches the order or
 * check-in data, and emits one navigation event chosen from what came back. Screen data such as
 * loading, login status, pending notifications and the user lives in a StateFlow, while one-time
 * actions go out on a SharedFlow of Event values. At creation it reads the screen model from the
 * parameter service, loads the user and may start a search or invoice request by itself. Public
 * actions turn on loading and run use cases in viewModelScope, and any failure ends in
 * onErrorResult, which clears loading and emits an error alert.
 */
package com.quanorex.android.presentation.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.Features
import com.quanorex.android.common.connect.SearchTripsConnectable
import com.quanorex.android.common.navigation.AppNavigator
import com.quanorex.android.common.navigation.SearchTripsNavigator
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.common.notifications.PushNotificationCountHelper
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.DeviceDetails
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.core.Either
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingAvailability
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.domain.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.invoice.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.common.useCases.order.AddLocatorToBlackListUseCase
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.domain.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.useCases.order.GetLocalImportOrderUseCase
import com.quanorex.android.domain.useCases.trips.GetBookingStatusSuccessUseCase
import com.quanorex.android.domain.useCases.user.GetUserInfoUseCase
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Public members are the navigators and connectable that the screen uses directly; the rest are
 * use cases and helpers used only in here. searchTripsCalculations has a default instance, so it
 * is used whenever no other is supplied.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    val navigator: AppNavigator,
    val searchTripsNavigator: SearchTripsNavigator,
    val connectable: SearchTripsConnectable,
    private val parameterService: ParameterService,
    private val checkInConnector: CheckinFlowConnector,
    private val iberiaNotificationManager: IberiaNotificationManager,
    private val searchTripsCalculations: SearchTripsCalculations = SearchTripsCalculations(),
    private val localizationUtils: LocalizationUtils,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val pushNotificationCountHelper: PushNotificationCountHelper,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val getPassengerFreeInformationUseCase: GetPassengerFreeInformationUseCase,
    private val getImportOrderUseCase: GetImportOrderUseCase,
    private val getLocalImportOrderUseCase: GetLocalImportOrderUseCase,
    private val deleteSavedOrderUseCase: DeleteSavedOrderUseCase,
    private val addLocatorToBlackListUseCase: AddLocatorToBlackListUseCase,
    private val getBookingStatusSuccessUseCase: GetBookingStatusSuccessUseCase,
    private val getInvoiceDetailsUseCase: GetInvoiceDetailsUseCase,
) : ViewModel() {

    /**
     * Everything the screen renders from. It starts with all defaults, and the init block fills
     * hasLoggedOn, hasAnyPendingNotification, searchTripScreenModel and userInfo once. hasLoggedOn
     * is true exactly when a user could be loaded.
     */
    data class State(
        val loading: Boolean = false,
        val hasLoggedOn: Boolean = false,
        val hasAnyPendingNotification: Boolean = false,
        val searchTripScreenModel: SearchTripScreenModel? = null,
        val userInfo: User? = null
    )

    /**
     * One-time outcomes that the screen acts on once, such as navigation, sharing, confirmation
     * dialogs and alerts, as opposed to state that it redraws.
     */
    sealed class Event {
        /**
         * Emitted when the order has mixed changes that this screen does not route anywhere; it
         * carries the alert text plus the locator and surname the screen needs.
         */
        data class OpenBrowser(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
            val locator: String,
            val surname: String
        ) : Event()

        /**
         * Emitted when the order has pending acceptance or unconditional changes, or when the
         * import order allows accepting changes.
         */
        data class NavigateToFlightChanges(
            val locator: String,
            val surname: String,
            val importOrderModel: ImportOrderModel?
        ) : Event()

        /**
         * Emitted for any order flagged on hold, on-hold confirmable or on-hold fraud.
         */
        data class NavigateToMMBOnHold(
            val locator: String,
            val surname: String,
            val importOrderModel: ImportOrderModel?
        ) : Event()

        /**
         * Only the booking-status path sets the optional models. A failed status call sends just
         * the locator, surname, flowId and import order.
         */
        data class NavigateToMMB(
            val locator: String,
            val surname: String,
            val flowId: String,
            val importOrderModel: ImportOrderModel?,
            val digitalBoardingModel: DigitalBoardingModel? = null,
            val ancillariesModel: AncillariesModel? = null,
            val ancillariesSummaryModel: AncillariesSummaryModel? = null,
            val baggageTrackingAvailability: BaggageTrackingAvailability? = null,
            val checkInInfoModel: CheckInInfoModel? = null
        ) : Event()

        /**
         * passengerFreeInformation is set only after a successful waiting-list lookup.
         * waitingListError is true only when that lookup failed with the waiting-list error type.
         */
        data class GoToCheckIn(
            val checkInInfoModel: CheckInInfoModel,
            val passengerFreeInformation: PassengerFreeInformation?,
            val waitingListError: Boolean
        ) : Event()

        /**
         * Built only by continueWithPurchaseOfOnHold, using the payment bridge made from the order
         * and the current user.
         */
        data class NavigateToPaymentScreen(
            val dataBridge: PaymentDataBridge,
            val locator: String,
            val surname: String,
            val importOrderModel: ImportOrderModel?
        ) : Event()

        /**
         * link comes from SearchTripsCalculations.getShareLink, and textToShare comes from the
         * locally stored order.
         */
        data class ShareFlight(val textToShare: String, val link: String) : Event()
        /**
         * Only asks the screen to confirm. Deletion happens later, in removeSavedTrip.
         */
        data class ConfirmRemoveSavedTrip(val locator: String) : Event()
        object ReloadTrips : Event()
        data class OnFlightInvoiceRequested(val invoiceList: List<InvoiceModel.InvoiceDetailModel>, val flowId: String) : Event()
        object NavigateToWebView : Event()
        /**
         * Every field has a default, so each call site fills only what its branch needs. The order
         * path sets locator, surname and import order, while the check-in path sets airShuttleCKI
         * alone or the check-in model with locator and surname, depending on
         * Features.AIRSHUTTLE_OPEN.
         */
        data class NavigateAirShuttle(
            val locator: String? = null,
            val surname: String? = null,
            val importOrderModel: ImportOrderModel? = null,
            val addAirShuttleState: Boolean = false,
            val addAirShuttleStateBridge: Boolean = false,
            val airShuttle: AirShuttleModel? = null,
            val airShuttleCKI: AirShuttleCKIModel? = null,
            val checkInInfoModel: CheckInInfoModel? = null
        ) : Event()

        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String
        ) : Event()

    }

    /**
     * A single state source. startLoading, hideLoading and onErrorResult change only the loading
     * flag, and the init block sets everything else.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until the current collectors take the
     * event. An event emitted while nothing collects is not kept.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Set once in init from the navigation parameters. onShareClick reads its flow later, and that
     * flow is null when no model was passed.
     */
    private var searchTripScreenModel: SearchTripScreenModel? = null

    init {
        // The stored value is cast to a nullable SearchTripScreenModel. A missing value gives
        // null, and a value of another type makes the cast throw.
        searchTripScreenModel = parameterService.getValue(NavArg.SearchTripsModel.key) as SearchTripScreenModel?
        viewModelScope.launch {
            // update is inline, so the suspend user call can run inside its block. The block runs
            // again if the state changed in the meantime.
            _state.update {
                val userInfo = getUserInfoUseCase.invoke().getOrNull()
                it.copy(
                    hasLoggedOn = userInfo != null,
                    hasAnyPendingNotification = pushNotificationCountHelper.areTherePendingNotifications(),
                    searchTripScreenModel = searchTripScreenModel,
                    userInfo = userInfo
                )
            }
            // These checks are independent rather than either/or. An EXTRA flow with
            // launchSearchTrip set, or a deep link combined with a locator, can each start its own
            // search.
            searchTripScreenModel?.let { searchTripScreenModel ->
                if (searchTripScreenModel.flow == SearchTripsFlow.EXTRA) {
                    val locator = searchTripScreenModel.locator
                    val surname = searchTripScreenModel.surname
                    if (locator != null && surname != null) {
                        searchForBookedFlight(locator, surname)
                    }
                }
                // Deep-link entry: a URI whose query is "?pnr=ABC123&surname=Gray" searches that
                // booking. Both parameters must be present, or nothing starts.
                searchTripScreenModel.uri?.let { uri ->
                    if (uri.queryParameterNames?.isNotEmpty() == true) {
                        val locator = uri.getQueryParameter("pnr")
                        val surname = uri.getQueryParameter("surname")
                        if (locator != null && surname != null) {
                            searchForBookedFlight(locator, surname)
                        }
                    }
                }
                // A null launchSearchTrip counts as false. The CHECKIN flow goes to the check-in
                // search, and every other flow goes to the booked-flight search.
                if (searchTripScreenModel.launchSearchTrip == true) {
                    val locator = searchTripScreenModel.locator
                    val surname = searchTripScreenModel.surname
                    if (locator != null && surname != null) {
                        if (searchTripScreenModel.flow == SearchTripsFlow.CHECKIN) {
                            searchForCheckIn(locator, surname)
                        } else {
                            searchForBookedFlight(locator, surname)
                        }
                    }
                }
                // The invoice request runs inside this same coroutine because requestInvoiceDetail
                // suspends, so it waits for any work started above it in this block.
                val flowId = searchTripScreenModel.flowId
                if (searchTripScreenModel.flow == SearchTripsFlow.INVOICE_REQUEST && flowId != null) {
                    requestInvoiceDetail(flowId)
                }
            }
        }
    }

    /**
     * Entry for both manual and automatic searches. The value "075-1234567890" has three digits, a
     * dash and ten digits, so it matches and takes the check-in path, while a locator like
     * "ABC123" loads the import order.
     */
    fun searchForBookedFlight(locator: String, surname: String) {
        startLoading()
        // A ticket number entered as locator goes through the check-in search
        if (locator.matches(Regex("[0-9]{3}-[0-9]{10}"))) {
            searchForCheckIn(locator, surname)
        } else {
            // true asks the use case to keep the order in the local database, so it can later be
            // listed, shared or removed.
            getImportOrderAndNavigate(locator, surname, true) { importOrder ->
                checkImportOrderAndNavigate(importOrder, locator, surname)
            }
        }
    }

    /**
     * Picks a single destination event for a loaded order. On-hold states are checked first, then
     * whether any slice is not an air shuttle, and only orders made entirely of air-shuttle slices
     * reach the final branch.
     */
    private fun checkImportOrderAndNavigate(
        importOrderModel: ImportOrderModel,
        locator: String,
        surname: String,
    ) {
        hideLoading()
        // Any one of the three on-hold flags is enough. The notification is scheduled only when
        // onHoldInformation is present, but navigation to on-hold management happens either way.
        if (importOrderModel.isOnHold || importOrderModel.isOnHoldConfirmable || importOrderModel.isOnHoldFraud) {
            importOrderModel.onHoldInformation?.let {
                iberiaNotificationManager.setNotificationForOnHoldOrder(
                    OnHoldNotificationModel(locator, surname, importOrderModel.arrivalCity.orEmpty(), it.remainingTime)
                )
            }
            emitEvent(
                Event.NavigateToMMBOnHold(
                    locator = locator,
                    surname = surname,
                    importOrderModel
                )
            )
        } else if (importOrderModel.anySliceIsNotAirShuttle()) {
            // Change checks run before the mixed-change check, so an order that has both pending
            // acceptance and mixed changes goes to the flight-changes screen.
            if (importOrderModel.order.hasPendingAcceptance() || importOrderModel.order.hasUnconditionalChanges() || importOrderModel.canAllowAcceptChanges) {
                emitEvent(
                    Event.NavigateToFlightChanges(locator, surname, importOrderModel)
                )
            } else if (importOrderModel.order.hasMixedChanges()) {
                // Mixed changes open an attention alert instead of management, passing locator and
                // surname so the screen can continue outside the app.
                emitEvent(
                    Event.OpenBrowser(
                        CustomAlertType.ALERT_OPEN_BROWSER,
                        title = localizationUtils.get(R.string.alert_title_attention),
                        msg = localizationUtils.get(R.string.alert_mmb_unmanageable),
                        locator = locator,
                        surname = surname
                    )
                )
            } else {
                // Only orders with no pending changes reach the booking-status call, and that call
                // navigates to management whether it succeeds or fails.
                onGetBookingStatusSuccess(importOrderModel.flowId, locator, surname, importOrderModel)
            }
        } else {
            // With the feature on, the air-shuttle model is built here and addAirShuttleState is
            // true. With it off, only the raw order goes along and addAirShuttleState is false,
            // while addAirShuttleStateBridge is true in both cases.
            if (Features.AIRSHUTTLE_OPEN) {
                emitEvent(
                    Event.NavigateAirShuttle(
                        locator = locator,
                        surname = surname,
                        importOrderModel = importOrderModel,
                        addAirShuttleState = true,
                        addAirShuttleStateBridge = true,
                        airShuttle = searchTripsCalculations.buildAirShuttleModel(
                            importOrderModel,
                            locator,
                            surname
                        )
                    )
                )
            } else {
                emitEvent(
                    Event.NavigateAirShuttle(
                        locator = locator,
                        surname = surname,
                        importOrderModel = importOrderModel,
                        addAirShuttleState = false,
                        addAirShuttleStateBridge = true,
                    )
                )
            }
        }
    }

    /**
     * Adds digital boarding, baggage tracking and check-in data to the management navigation. The
     * loading flag is set again here because checkImportOrderAndNavigate has just cleared it.
     */
    private fun onGetBookingStatusSuccess(
        flowId: String,
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    ) {
        startLoading()
        viewModelScope.launch {
            // The build number is the app version code turned into a string. The baggage flag
            // passes Features.BAGGAGE_TRACKING through, so the use case can skip tracking when it
            // is off.
            val useCaseInput = GetBookingStatusSuccessUseCase.Input(
                locator = locator,
                surname = surname,
                flowId = flowId,
                buildNumber = DeviceDetails.getVersionCode().toString(),
                isFeatureBaggageTrackingActivated = Features.BAGGAGE_TRACKING
            )

            val result = getBookingStatusSuccessUseCase.execute(useCaseInput)
            if (result is Either.Success) {
                val output = result.data
                hideLoading()
                emitEvent(
                    Event.NavigateToMMB(
                        locator = locator,
                        surname = surname,
                        flowId = flowId,
                        importOrderModel = importOrderModel,
                        digitalBoardingModel = output.digitalBoardingModel,
                        baggageTrackingAvailability = output.baggageTrackingAvailability,
                        checkInInfoModel = output.checkInInfoModel
                    )
                )
            }
            // A failure shows no error. It still navigates, just without the optional models.
            if (result is Either.Failure) {
                hideLoading()
                emitEvent(
                    Event.NavigateToMMB(
                        locator = locator,
                        surname = surname,
                        flowId = flowId,
                        importOrderModel = importOrderModel,
                        digitalBoardingModel = null
                    )
                )
            }
        }
    }


    /**
     * Same order lookup and routing as searchForBookedFlight, but with no ticket-number check, so
     * the locator always goes through the import order.
     */
    fun onGoToFlightDetailsClicked(locator: String, surname: String) {
        startLoading()
        getImportOrderAndNavigate(locator, surname, true) { importOrder ->
            checkImportOrderAndNavigate(importOrder, locator, surname)
        }
    }

    /**
     * Passes false, so this lookup does not ask the use case to save the order locally. The
     * payment bridge uses whatever user is in state at callback time, which may be null.
     */
    fun continueWithPurchaseOfOnHold(locator: String, surname: String) {
        startLoading()
        getImportOrderAndNavigate(locator, surname, false) { importOrderModel ->
            hideLoading()
            emitEvent(
                Event.NavigateToPaymentScreen(
                    searchTripsCalculations.buildPaymentDataBridge(importOrderModel, this.state.value.userInfo),
                    locator,
                    surname,
                    importOrderModel
                )
            )
        }
    }

    /**
     * Shared order loader. navigate runs inside the launched coroutine only on success, and
     * failures skip the callback and show the error alert, so callers must clear loading
     * themselves in their callback.
     */
    private fun getImportOrderAndNavigate(
        locator: String,
        surname: String,
        savedToLocalDataBase: Boolean,
        navigate: (ImportOrderModel) -> Unit
    ) {
        viewModelScope.launch {
            val useCaseInput = GetImportOrderUseCase.Input(
                locator,
                surname,
                savedToLocalDataBase
            )
            val result = getImportOrderUseCase.execute(useCaseInput)
            if (result is Either.Success) {
                // Marketing values are sent before the navigate callback, on every successful
                // order load.
                connectable.sendMarketingValues()
                navigate(result.data)
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * Check-in lookup, also used for ticket numbers typed as locators. A non-candidate goes
     * straight to goToCheckIn, and a waiting-list candidate first needs passenger free
     * information.
     */
    fun searchForCheckIn(locator: String, surname: String) {
        startLoading()
        viewModelScope.launch {
            val useCaseInput = GetBookingInformationUseCase.Input(
                locator = locator,
                surname = surname,
                buildNumber = DeviceDetails.getVersionCode().toString()
            )

            val bookingResult = getBookingInformationUseCase.execute(useCaseInput)
            if (bookingResult is Either.Success) {
                val checkInInfoModel = bookingResult.data
                // Saves the surname and booking to the connector before any branch, so the
                // check-in flow has them whichever route is taken.
                checkInConnector.saveData(surname = surname, checkInInfoModel)

                if (!checkInInfoModel.waitingListCandidate()) {
                    goToCheckIn(
                        checkInInfoModel = checkInInfoModel,
                        passengerFreeInformation = null,
                        waitingListError = false,
                        locator = locator,
                        surname = surname
                    )
                } else {
                    val passengerFreeInfoInput = GetPassengerFreeInformationUseCase.Input(
                        locator = locator,
                        surname = surname
                    )

                    val passengerFreeResult = getPassengerFreeInformationUseCase.execute(passengerFreeInfoInput)
                    if (passengerFreeResult is Either.Success) {
                        val passengerFreeInformation = passengerFreeResult.data
                        // Only the first listed flight gets a notification. With an empty list,
                        // check-in still opens, just with no notification.
                        val firstFreeFlight = passengerFreeInformation.flights.firstOrNull()
                        if (firstFreeFlight != null) {
                            val now = LocalDateTime.now()
                            val departureDate = firstFreeFlight.departureDate
                            val minutesToBoardingTime =
                                ChronoUnit.MINUTES.between(now, departureDate)
                            // The notification is set for 30 minutes before departure. Departure
                            // 120 minutes from now gives 120 - 30 = 90 minutes until launch, and
                            // departure 20 minutes away gives -10.
                            val timeForTheNotification =
                                minutesToBoardingTime - PUSH_NOTIFICATION_CHECK_SEAT_WAITING_LIST_MINUTES_TO_BOARDING
                            // The title replaces the {{ORN}} and {{DST}} placeholders with the
                            // departure and arrival. The tag is "FREE-" + surname + "-" + locator,
                            // so surname "Gray" with locator "ABC123" gives "FREE-Gray-ABC123".
                            iberiaNotificationManager.setLocalTimedNotification(LocalNotificationModel(
                                notificationToShow = IberiaNotificationType.WAITING_LIST.id,
                                title = localizationUtils.get(R.string.push_title_waitlist_check_seat)
                                    .replace(
                                        "{{ORN}}",
                                        firstFreeFlight.departure
                                    )
                                    .replace(
                                        "{{DST}}",
                                        firstFreeFlight.arrival
                                    ),
                                message = localizationUtils.get(R.string.push_waitlist_check_seat),
                                tag = FLIGHT_ENTRY_START_FREE.plus(surname)
                                    .plus("-").plus(locator),
                                minutesTillLaunch = timeForTheNotification
                            ))
                        }

                        goToCheckIn(
                            checkInInfoModel = checkInInfoModel,
                            passengerFreeInformation = passengerFreeInformation,
                            waitingListError = false,
                            locator = locator,
                            surname = surname
                        )
                    }
                    // A failed free-information lookup still opens check-in and shows no alert. It
                    // only marks waitingListError when the error is the waiting-list type.
                    if (passengerFreeResult is Either.Failure) {
                        val waitingListError =
                            passengerFreeResult.error is IberiaError.WaitingListError
                        goToCheckIn(
                            checkInInfoModel = checkInInfoModel,
                            passengerFreeInformation = null,
                            waitingListError = waitingListError,
                            locator = locator,
                            surname = surname
                        )
                    }
                }
            }
            if (bookingResult is Either.Failure) {
                onErrorResult(bookingResult.error)
            }

        }
    }

    /**
     * Clears loading and then chooses between the shuttle screen and regular check-in, based on
     * the booking's shuttle flow mode.
     */
    private fun goToCheckIn(
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean,
        locator: String,
        surname: String
    ) {
        hideLoading()
        if (checkInInfoModel.isShuttleFlowMode()) {
            // With the feature on, only the built check-in shuttle model is sent. With it off, the
            // locator, surname and raw check-in model are sent instead.
            if (Features.AIRSHUTTLE_OPEN) {
                emitEvent(
                    Event.NavigateAirShuttle(
                        airShuttleCKI = searchTripsCalculations.buildAirShuttleCKIModel(
                            checkInInfoModel
                        ),
                    )
                )
            } else {
                emitEvent(
                    Event.NavigateAirShuttle(
                        locator = locator,
                        surname = surname,
                        checkInInfoModel = checkInInfoModel
                    )
                )
            }
        } else {
            emitEvent(
                Event.GoToCheckIn(
                    checkInInfoModel = checkInInfoModel,
                    passengerFreeInformation = passengerFreeInformation,
                    waitingListError = waitingListError
                )
            )
        }
    }

    /**
     * Builds the share content from the locally stored order and passes the screen's flow to the
     * link builder. Failures go through the usual error alert.
     */
    fun onShareClick(locator: String, surname: String) {
        startLoading()
        viewModelScope.launch {
            val useCaseInput = GetLocalImportOrderUseCase.Input(locator, surname)
            val result = getLocalImportOrderUseCase.execute(useCaseInput)
            if (result is Either.Success) {
                val importOrderModel = result.data
                hideLoading()
                val shareLinkPath = searchTripsCalculations.getShareLink(searchTripScreenModel?.flow, locator, surname, localizationUtils)

                val textToShare =
                    searchTripsCalculations.createTextToShare(importOrderModel, localizationUtils)
                emitEvent(Event.ShareFlight(textToShare, shareLinkPath))
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    fun onDeleteSavedTripClicked(locator: String) {
        emitEvent(Event.ConfirmRemoveSavedTrip(locator))
    }

    /**
     * The delete and blacklist calls run one after the other in one coroutine, so ReloadTrips is
     * emitted only after both return.
     */
    fun removeSavedTrip(locator: String) {
        startLoading()
        viewModelScope.launch {
            deleteSavedOrderUseCase.invoke(locator)
            addLocatorToBlackListUseCase.execute(locator)
            hideLoading()
            emitEvent(Event.ReloadTrips)
        }
    }

    /**
     * Just signals the screen to open its web view. No data is loaded here.
     */
    fun onRequestMultipleFlightInvoices() {
        emitEvent(Event.NavigateToWebView)
    }

    fun onRequestFlightInvoiceClicked(locator: String, surname: String) {
        startLoading()
        viewModelScope.launch {
            // Only locator and surname are given, so the third input parameter takes its default.
            // The order is needed only for its flowId.
            val useCaseInput = GetImportOrderUseCase.Input(
                locator,
                surname
            )

            val result = getImportOrderUseCase.execute(useCaseInput)
            if (result is Either.Success) {
                requestInvoiceDetail(result.data.flowId)
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * Suspends within its caller's coroutine, from init or from onRequestFlightInvoiceClicked.
     * Success emits the invoice list together with the flowId, and failure shows the error alert.
     */
    private suspend fun requestInvoiceDetail(flowId: String) {
        startLoading()
        val result = getInvoiceDetailsUseCase.execute(flowId)
        if (result is Either.Success) {
            hideLoading()
            emitEvent(Event.OnFlightInvoiceRequested(result.data, flowId))
        }
        if (result is Either.Failure) {
            onErrorResult(result.error)
        }
    }

    /**
     * A plain boolean, not a counter. Any later hideLoading or error clears it, however many
     * starts came before.
     */
    private fun startLoading() {
        _state.update {
            it.copy(loading = true)
        }
    }

    private fun hideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    /**
     * Each event gets its own coroutine, so the caller never suspends. When several events are
     * launched together, their delivery order depends on coroutine scheduling.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Clears loading first, so every failure path leaves the screen out of the loading state. It
     * then emits one ERROR alert.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.update {
            it.copy(loading = false)        }
        val eventTitle = CustomAlertType.ERROR
        var eventMsg = ""
        // A server error message shows its reason text, and any other error shows its message, or
        // an empty string when that is null.
        when (error) {
            is IberiaError.CommonError.ServerErrorMessage -> eventMsg = error.reason
            else -> {
                eventMsg = error.message ?: ""
            }
        }
        emitEvent(Event.CustomAlert(eventTitle, "", eventMsg))
    }


    companion object {
        /**
         * The lead time, in minutes before departure, for the waiting-list seat notification in
         * searchForCheckIn.
         */
        private const val PUSH_NOTIFICATION_CHECK_SEAT_WAITING_LIST_MINUTES_TO_BOARDING = 30
        /**
         * The prefix of the waiting-list notification tag, followed by the surname, a dash and the
         * locator.
         */
        private const val FLIGHT_ENTRY_START_FREE = "FREE-"
    }
}
