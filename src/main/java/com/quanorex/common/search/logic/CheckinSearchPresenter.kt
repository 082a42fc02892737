/*
 * Drives the check-in booking search screen. On attach it records analytics and page tracking. On
 * search it fetches booking information through a use case, then sends the user to regular
 * check-in or to the air shuttle flow. For waiting-list candidates it also fetches passenger free
 * information and schedules a local notification before departure. When a booking is in shuttle
 * flow mode but the air shuttle feature is off, it makes a second, callback-based request through
 * checkinManager, with this presenter as the listener, and the results arrive in onSuccess or
 * onDuplicatedSurnameError. Both paths share checkinState, which search fills with the locator and
 * surname before any request and the handlers then update.
 */
package com.quanorex.common.search.logic

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge
import com.quanorex.android.R
import com.quanorex.android.common.Features
import com.quanorex.android.common.utils.DeviceDetails
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetBookingInformationListener
import com.quanorex.checkin.responses.GetBookingErrorResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder
import com.quanorex.common.search.ui.SearchViewController
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalNotificationsManager
import com.quanorex.trips.common.net.TripsManager
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Of the arguments passed to SearchPresenter, only userManager, localizationUtils,
 * userStorageService and deleteSavedOrderUseCase are also kept as fields here; the others are only
 * forwarded to the base class.
 */
class CheckinSearchPresenter @Inject constructor(
    searchViewModelBuilder: SearchViewModelBuilder,
    private val userManager: UserManager,
    tripsManager: TripsManager,
    dateUtils: DateUtils,
    storageService: StorageService,
    private val userStorageService: UserStorageService,
    private val checkinState: CheckinState,
    private val checkinManager: CheckinManager,
    private val checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge,
    private val localizationUtils: LocalizationUtils,
    private val analyticsManager: IBAnalyticsManager,
    private val dmpEventLogger: DMPEventLogger,
    private val cacheService: CacheService,
    private val deleteSavedOrderUseCase: DeleteSavedOrderUseCase,
    private val getPassengerFreeInformationUseCase: GetPassengerFreeInformationUseCase,
    private val localNotificationsManager: LocalNotificationsManager,
    completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val airShuttleState: AirShuttleState
) : SearchPresenter(
    searchViewModelBuilder,
    userManager,
    tripsManager,
    localizationUtils,
    dateUtils,
    userStorageService,
    completeBookingSearchCacheManager,
    deleteSavedOrderUseCase
),
    GetBookingInformationListener {

    public override fun afterAttach() {
        // The base attach runs first, and the analytics bundle is initialised before the check-in
        // view event is sent.
        super.afterAttach()
        analyticsManager.initBundle()
        analyticsManager.sendCheckinView("busqueda")

        // Attributes are cleared before the login status and current language are set, so values
        // from an earlier page are not carried into this one.
        dmpEventLogger.clearAttributes()
            .putAttribute(
                DMPEventLogger.ATTR_USER_STATUS,
                if (userManager.isUserLogged()) "logado" else "no_logado"
            )
            .putAttribute(
                DMPEventLogger.ATTR_LANGUAGE,
                localizationUtils.getCurrentLocale().language
            )


        // The user id attribute is added only for logged-in users, and always before the page is
        // tracked.
        if (userManager.isUserLogged()) {
            dmpEventLogger.putUserAttribute(DMPEventLogger.ATTR_USER_ID, userStorageService.getUserId())
        }
        dmpEventLogger.trackPage("facturar")


        updateView()
    }

    override fun clearCache() {
        // Removes only the user bookings entry, keyed by this literal string; other cached data
        // stays.
        cacheService.remove("USER_BOOKINGS_CACHE_KEY")
    }

    /**
     * Shows loading and stores the typed locator and surname, then looks up the booking on the
     * main dispatcher. Each branch below either navigates, hands off to checkinManager, or hides
     * loading and shows an error.
     */
    override fun search(surname: String, locator: String) {
        showLoading()

        // Stored before the request so that the checkinManager fallback and its callbacks read the
        // typed values.
        checkinState.locatorAndSurname = LocatorAndSurname(locator, surname)

        launch(Dispatchers.Main) {
            // The app version code is sent as a string together with the locator and surname.
            val result = getBookingInformationUseCase.execute(
                GetBookingInformationUseCase.Input(
                    locator, surname, DeviceDetails.getVersionCode().toString()
                )
            )
            if (result is Either.Success) {
                val checkInInfoModel = result.data
                // With the air shuttle feature off, shuttle-mode bookings are fetched again
                // through checkinManager. Loading stays visible until onSuccess or
                // onDuplicatedSurnameError answers.
                if (!Features.AIRSHUTTLE_OPEN && checkInInfoModel.isShuttleFlowMode) {
                    checkinManager.getBookingInformation(checkinState.locatorAndSurname, this@CheckinSearchPresenter)
                } else {
                    // The use-case model is mapped to a GetBookingResponse and loaded into
                    // checkinState with false, whereas onSuccess passes true for the same call.
                    checkinState.updateStateWithGetBookingResponse(
                        CheckinInfoModelToGetBookingResponseMapper.toGetBookingResponse(checkInInfoModel),
                        false
                    )
                    checkinState.checkinId = checkInInfoModel.checkinId
                    // The typed locator is replaced by the model's GDS locator, so the free
                    // information request below uses it.
                    checkinState.locatorAndSurname = LocatorAndSurname(checkInInfoModel.gdsLocator, surname)
                    // Bookings that are not waiting-list candidates navigate at once, without free
                    // information.
                    if (!checkInInfoModel.waitingListCandidate()) {
                        goToCheckin(checkInInfoModel)
                        return@launch
                    }
                    val freeInformationResult = getPassengerFreeInformationUseCase.execute(
                        GetPassengerFreeInformationUseCase.Input(
                            checkinState.locatorAndSurname.locator,
                            checkinState.locatorAndSurname.surname
                        )
                    )
                    if (freeInformationResult is Either.Success) {
                        val passengerFreeInformationList = freeInformationResult.data
                        // Only the first flight drives the notification; with no flights,
                        // navigation still happens but nothing is scheduled.
                        val flightInfo = passengerFreeInformationList.flights.firstOrNull()
                        if (flightInfo != null) {
                            // Minutes from now until 30 minutes before departure
                            val minutesToTakeOff = ChronoUnit.MINUTES.between(
                                LocalDateTime.now(),
                                flightInfo.departureDate
                            ) - 30
                            // Example: a departure 120 minutes away gives a delay of 90. A
                            // departure less than 30 minutes away, or already past, gives a
                            // negative delay. The title fills {{ORN}} with the departure and
                            // {{DST}} with the arrival. The tag needs presenterState to be
                            // non-null because of the !! operators.
                            localNotificationsManager.setLocalTimedNotification(
                                localizationUtils.get(R.string.push_title_waitlist_check_seat)
                                    .replace(
                                        "{{ORN}}",
                                        flightInfo.departure
                                    )
                                    .replace(
                                        "{{DST}}",
                                        flightInfo.arrival
                                    ),
                                localizationUtils.get(R.string.push_waitlist_check_seat),
                                "FREE-${presenterState!!.surname}-${presenterState!!.locator}",
                                minutesToTakeOff
                            )
                        }
                        // The fetched free information is handed to the regular check-in
                        // navigation.
                        goToCheckin(checkInInfoModel, passengerFreeInformationList)
                    }
                    if (freeInformationResult is Either.Failure) {
                        // A failed free information request still navigates; the flag is true only
                        // when the error is a WaitingListError.
                        goToCheckin(checkInInfoModel, waitingListError = freeInformationResult.error is IberiaError.WaitingListError)
                    }
                }
            }
            if (result is Either.Failure) {
                // A failed booking lookup hides loading and shows the generic error; view must be
                // attached here, because it is dereferenced with !!.
                hideLoading()
                view!!.showError()
            }
        }
    }

    /**
     * Hides loading and routes on isShuttleFlowMode. Shuttle bookings go to the air shuttle flow,
     * with a model built from the first open, fly-now segment when the feature is on. All other
     * bookings go to regular check-in with the optional free information and waiting-list flag.
     */
    private fun goToCheckin(
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation? = null,
        waitingListError: Boolean = false
    ) {
        hideLoading()
        if (checkInInfoModel.isShuttleFlowMode) {
            if (Features.AIRSHUTTLE_OPEN) {
                // Every passenger in the booking is selected, by id.
                airShuttleState.selectedPassengers = checkInInfoModel.passengers.map { it.id }
                // Without an air shuttle segment that is both open and fly-now available, the
                // generic error is shown.
                val segment = checkInInfoModel.airShuttleSegments.firstOrNull { it.isOpen && it.isFlyNowAvailable }
                if (segment == null) {
                    view?.showError()
                    return
                }
                // The checkin id fills both flow and order id, and the segment id fills both slice
                // and segment id.
                val airShuttleCKIModel = AirShuttleCKIModel(
                    flowId = checkInInfoModel.checkinId,
                    orderId = checkInInfoModel.checkinId,
                    departureCode = segment.departure.airport.code,
                    arrivalCode = segment.arrival.airport.code,
                    preferredCabin = segment.cabinClass.type,
                    sliceId = segment.id,
                    segmentId = segment.id
                )
                (view as? SearchViewController)?.navigateToCheckinAirShuttle(airShuttleCKIModel)
            } else {
                (view as? SearchViewController)?.navigateToCheckinAirShuttle()
            }
        } else {
            (view as? SearchViewController)?.navigateToCheckin(checkInInfoModel, passengerFreeInformation, waitingListError)
        }
    }

    /** Launches GetPassengerFreeInformationUseCase and stores the result in checkinState */
    private suspend fun getWaitingListInfo(response: GetBookingResponse) {
        // The surname is the first passenger's surname with spaces removed. It falls back to the
        // stored surname when the response has no passengers or that surname is null.
        val waitingListResponse = getPassengerFreeInformationUseCase(
            checkinState.locatorAndSurname.locator,
            response.passengers.firstOrNull()?.surname?.replace(" ", "")
                ?: checkinState.locatorAndSurname.surname
        )
        // On failure, checkinState keeps its previous free information and no notification is
        // scheduled.
        if (waitingListResponse.isSuccess) {
            checkinState.passengerFreeInformation = waitingListResponse.getOrNull()
            // The value is read back from checkinState; as in search, only the first flight
            // counts.
            val flightInfo = checkinState.passengerFreeInformation.flights.firstOrNull()
            if (flightInfo != null) {
                // Minutes from now until 30 minutes before departure
                val minutesToTakeOff = ChronoUnit.MINUTES.between(
                    LocalDateTime.now(),
                    flightInfo.departureDate
                ) - 30
                // Same delay and text rules as in search: minutes until departure minus 30, which
                // can be negative.
                localNotificationsManager.setLocalTimedNotification(
                    localizationUtils.get(R.string.push_title_waitlist_check_seat)
                        .replace(
                            "{{ORN}}",
                            flightInfo.departure
                        )
                        .replace(
                            "{{DST}}",
                            flightInfo.arrival
                        ),
                    localizationUtils.get(R.string.push_waitlist_check_seat),
                    "FREE-${presenterState!!.surname}-${presenterState!!.locator}",
                    minutesToTakeOff
                )
            }
        }
    }

    override fun navigateToCheckin(locator: String, surname: String) {
        // search takes the surname first, so the arguments are swapped here.
        this.search(surname, locator)
    }

    /**
     * Handles the checkinManager callback. It stores the checkin id, loads the response with true,
     * and records the id as a Crashlytics custom key. For waiting-list candidates, free
     * information is fetched inside a coroutine first, so navigation waits for it to finish.
     */
    override fun onSuccess(response: GetBookingResponse) {
        checkinState.checkinId = response.checkinId
        checkinState.updateStateWithGetBookingResponse(response, true)
        // A deep link counts only when its external URL is present; a message without a URL is
        // ignored.
        val hasDeepLink = response.deepLinkInformation?.externalUrl != null
        FirebaseCrashlytics.getInstance().setCustomKey("checkinId", response.checkinId)
        if (response.waitingListCandidate()) {
            launch(Dispatchers.Main) {
                getWaitingListInfo(response)
                continueToCheckin(hasDeepLink, response)
            }
        } else {
            continueToCheckin(hasDeepLink, response)
        }
    }


    /**
     * Both branches hide loading first. A deep link shows a dialog, and navigation happens only if
     * the user cancels it.
     */
    private fun continueToCheckin(hasDeepLink: Boolean, response: GetBookingResponse) {
        if (hasDeepLink) {
            hideLoading()
            onDeepLink(response)
        } else {
            hideLoading()
            navigateToResults(response)
        }
    }

    override fun onDuplicatedSurnameError(response: GetBookingErrorResponse, surname: String) {
        // Hides loading and opens the duplicate-surname screen. The error message must be non-null
        // because of the !! operator.
        this.hideLoading()
        (view as? SearchViewController)?.navigateToDuplicateSurname(
            response.getErrorMessage()!!,
            surname,
            response.checkinId
        )
    }

    private fun onDeepLink(response: GetBookingResponse) {
        val title = localizationUtils.get(R.string.alert_title_attention)
        // Falls back to a generic localized message when the deep link carries none.
        val message = response.deepLinkInformation?.message
            ?: localizationUtils.get(R.string.alert_message_deep_link_generic)
        val positiveText = localizationUtils.get(R.string.button_open_browser)
        val negativeText = localizationUtils.get(R.string.button_cancel)

        val model = IberiaDialogViewModel(
            title,
            message,
            positiveText,
            negativeText,
            {
                it.dismiss()
                // Opening the browser first deletes the check-in session, then opens the external
                // URL.
                this.checkinManager.deleteSession(response.checkinId)
                (view as? SearchViewController)?.openExternalUri(response.deepLinkInformation?.externalUrl)
            },
            {
                it.dismiss()
                // Cancelling continues to the in-app results as if there were no deep link.
                this.navigateToResults(response)
            },
            false
        )
        (view as? SearchViewController)?.showError(model)
    }

    private fun navigateToResults(response: GetBookingResponse) {
        // Takes the air shuttle route only when checkinState holds at least one shuttle segment
        // and no outward or return segments; anything else goes to regular check-in.
        if (checkinState.airShuttleSegments.size > 0 && checkinState.outwardReturnSegments.isEmpty()) {
            // The bridge receives the response and the current locator and surname for the air
            // shuttle flow.
            this.checkinToAirShuttleStateBridge.run {
                getBookingResponse = response
                locator = checkinState.locatorAndSurname.locator
                surname = checkinState.locatorAndSurname.surname
            }
            // With the feature off, navigation happens without an air shuttle model.
            if (Features.AIRSHUTTLE_OPEN) {
                airShuttleState.setGetBookingResponse(response)
                airShuttleState.selectedPassengers = response.passengers.map { it.id }
                // This throws if no segment is open and fly-now
                // available. Null cabin class or segment id become empty strings.
                val segment = response.airShuttleSegments.first { it.isOpen && it.isFlyNowAvailable }
                // As in goToCheckin, the checkin id fills flow and order id, and the segment id
                // fills both slice and segment id.
                val airShuttleCKIModel = AirShuttleCKIModel(
                    flowId = response.checkinId,
                    orderId = response.checkinId,
                    departureCode = segment.departure.airportCode,
                    arrivalCode = segment.arrival.airportCode,
                    preferredCabin = segment.cabinClass.type ?: "",
                    sliceId = segment.id ?: "",
                    segmentId = segment.id ?: ""
                )
                (view as? SearchViewController)?.navigateToCheckinAirShuttle(airShuttleCKIModel)
            } else {
                (view as? SearchViewController)?.navigateToCheckinAirShuttle()
            }
        } else {
            (view as? SearchViewController)?.navigateToCheckin()
        }
    }
}
