/*
 * Runs the trip search screen. On attach it resets analytics attributes and loads the saved
 * bookings. For a logged-in user, retrieveUserBookings imports any server bookings that are not
 * cached yet. search sends locators that match a digit pattern to CheckinSearchPresenter and all
 * others to retrieveImportOrderOnBackground. A successful import lands in
 * onRetrieveImportOrderSuccess, which writes the order into the shared tripsState, caches it and
 * chooses a branch: share selector, on-hold payment, on-hold screen, managed booking or air
 * shuttle. The managed-booking branch chains onGetBookingStatusSuccess, getAncillaries,
 * getCheckInInfoModel and goToMMB, and each failure callback still moves on to the next step.
 */
package com.quanorex.common.search.logic

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge
import com.quanorex.android.R
import com.quanorex.android.common.Features
import com.quanorex.android.common.utils.DeviceDetails
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.useCases.baggageTracking.GetBaggageTrackingAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.checkin.models.TripPassengerBaggageSelected
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.util.CompleteSavedBookingSearch
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.responses.DigitalBoardingRequest
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalNotificationsManager
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.core.services.orm.requests.listeners.RetrieveImportOrderListener

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructor parameters declared without val are only handed to SearchPresenter's constructor.
 * The presenter passes itself as the listener argument to the commonsManager and
 * ancillariesManager calls.
 */
class TripSearchPresenter @Inject constructor(
    searchViewModelBuilder: SearchViewModelBuilder,
    userManager: UserManager,
    private val userStorageService: UserStorageService,
    internal val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils,
    private val localNotificationsManager: LocalNotificationsManager,
    private val tripsToAirShuttleStateBridge: TripsToAirShuttleStateBridge,
    private val tripsManager: TripsManager,
    internal val tripsState: TripsState,
    private val dmpEventLogger: DMPEventLogger,
    private val cacheService: CacheService,
    private val ancillariesManager: AncillariesManager,
    completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val ibSalesforceMarketing: IBSalesforceMarketing,
    private val commonsManager: CommonsManager,
    private val ckiSearchPresenter: CheckinSearchPresenter,
    private val deleteSavedOrderUseCase: DeleteSavedOrderUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val airShuttleState: AirShuttleState,
    private val getBaggageTrackingAvailabilityUseCase: GetBaggageTrackingAvailabilityUseCase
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
    RetrieveImportOrderListener,
    ExpirableListener {

    // Runs super.afterAttach first, then rebuilds the DMP attributes from scratch. clearAttributes
    // is called before the login status and the current locale's language code are added.
    override fun afterAttach() {
        super.afterAttach()
        ibAnalyticsManager.initBundle()

        dmpEventLogger.clearAttributes()
            .putAttribute(
                DMPEventLogger.ATTR_USER_STATUS,
                if (userStorageService.isUserLogged()) "logado" else "no_logado"
            )
            .putAttribute(DMPEventLogger.ATTR_LANGUAGE, localizationUtils.getCurrentLocale().language)
        // The user id attribute is added only for a logged-in user, so anonymous sessions send
        // just status and language.
        if (userStorageService.isUserLogged()) {
            dmpEventLogger.putUserAttribute(
                DMPEventLogger.ATTR_USER_ID,
                userStorageService.getUserId()
            )
        }
        dmpEventLogger.trackPage("misViajes")
        // Each attach starts with a fresh baggage selection, so choices from an earlier booking
        // are not carried into this one.
        tripsState.tripPassengerBaggageSelected = TripPassengerBaggageSelected()

        // fetchSavedBookings runs on IO, and updateUserBookings is switched to Main. Because the
        // async block is awaited at once, the two steps run strictly one after the other.
        MainScope().launch(Dispatchers.IO) {
            val bookingsDeferred = async { fetchSavedBookings(this@TripSearchPresenter) }
            val userBookingsResponse = bookingsDeferred.await()
            withContext(Dispatchers.Main) {
                updateUserBookings(this@TripSearchPresenter, userBookingsResponse)
            }
        }
    }

    // firstLaunch is ignored, so the same MMB view event is sent on every call.
    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        ibAnalyticsManager.sendMMBView("mis viajes")
    }

    // Bookings are matched by locator only. For example, with ABC123 cached and the server
    // returning ABC123 and XYZ789, only XYZ789 is imported and saved. Import failures are dropped
    // by the empty lambda, and logged-out users skip the server call entirely.
    fun retrieveUserBookings(cachedBookings: List<CompleteSavedBookingSearch>) {
        if (userStorageService.isUserLogged()) {
            tripsManager.getUserBookings({ response ->
                presenterState.isLoading = false
                response.forEach { booking ->
                    // only import bookings that are not cached yet
                    if (cachedBookings.none { it.locator == booking.locator }) {
                        tripsManager.retrieveImportOrderOnBackground(
                            booking.locator,
                            booking.surname,
                            { retrieveOrderResponse ->
                                completeBookingSearchCacheManager.save(
                                    CompleteSavedBookingSearch(
                                        booking.locator,
                                        booking.surname,
                                        retrieveOrderResponse,
                                        false
                                    ), true
                                )
                            },
                            {}
                        )
                    }
                }
            }, {
                // When checkErrors returns true the callback stops and leaves isLoading unchanged.
                // Otherwise it falls back to showing the saved bookings.
                if (checkErrors(it)) return@getUserBookings
                presenterState.isLoading = false
                MainScope().launch(Dispatchers.IO) {
                    val userBookingsResponse = fetchSavedBookings(this@TripSearchPresenter)
                    withContext(Dispatchers.Main) {
                        updateUserBookings(this@TripSearchPresenter, userBookingsResponse)
                    }
                }
            })
        } else {
            MainScope().launch(Dispatchers.IO) {
                val bookingsDeferred = async { fetchSavedBookings(this@TripSearchPresenter) }
                val userBookingsResponse = bookingsDeferred.await()
                withContext(Dispatchers.Main) {
                    updateUserBookings(this@TripSearchPresenter, userBookingsResponse)
                }
            }
        }
    }

    // Removes only the user trips entry. Saved complete bookings live in
    // completeBookingSearchCacheManager and are not touched here.
    override fun clearCache() {
        cacheService.remove("USER_TRIPS_CACHE_KEY")
    }

    // Loading is shown before either branch. On the import branch it is hidden again by
    // onRetrieveImportOrderSuccess or onGenericError.
    override fun search(surname: String, locator: String) {
        showLoading()

        // check for checkin search
        if (Regex("[0-9]{3}-[0-9]{10}").matches(locator)) {
            // The check-in presenter is given this presenter's view so that its results appear on
            // the same screen.
            ckiSearchPresenter.view = getView()
            ckiSearchPresenter.search(surname, locator)
        } else {
            tripsManager.retrieveImportOrderOnBackground(locator, surname, { onRetrieveImportOrderSuccess(it, locator, surname) }, { onGenericError(it) })
        }
    }


    // The baggage selections in tripsState are reset on every successful retrieval, even when the
    // result is only used for sharing.
    override fun onRetrieveImportOrderSuccess(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String
    ) {
        tripsState.passengerSelectedBaggage = PassengersSelectedBaggage()
        tripsState.passengerSelectedSpecialBaggage = PassengersSelectedBaggage()

        // Sharing returns before tripsState or the cache are written. isSharing is cleared so the
        // next search follows the normal path.
        if (presenterState.isSharing) {
            hideLoading()
            getView()?.showShareSelector(retrieveOrderResponse, locator, surname)
            presenterState.isSharing = false
            return
        }

        // Later steps read these fields: getCheckInInfoModel uses locator and surname, and the
        // digital boarding, ancillaries and payment steps use flowId.
        tripsState.retrieveOrderResponse = retrieveOrderResponse
        tripsState.locator = locator
        tripsState.surname = surname

        // The !! cannot fail here, because the field was set from a non-null parameter on the line
        // above.
        FirebaseCrashlytics.getInstance().setCustomKey("flowId", tripsState.retrieveOrderResponse!!.flowId)

        // The cache key is the locator returned in the order, not the one the user typed, while
        // the surname is the one the user typed.
        completeBookingSearchCacheManager.save(
            CompleteSavedBookingSearch(
                retrieveOrderResponse.order.locator,
                surname,
                retrieveOrderResponse,
                false
            ), true
        )

        ibSalesforceMarketing.onSearchMMB()

        // Branch order matters. confirmOnHold wins over the on-hold flags, so an on-hold order
        // goes to payment in that case. A booking goes to air shuttle only when
        // anySliceIsNotAirShuttle is false.
        if (presenterState.confirmOnHold) {
            continuePurchase()
        } else if (retrieveOrderResponse.isOnHold ||
            retrieveOrderResponse.isOnHoldConfirmable ||
            retrieveOrderResponse.isOnHoldFraud
        ) {
            // on-hold bookings get a local notification and their own screen
            tripsState.flow = Flow.ON_HOLD
            localNotificationsManager.setNotificationForOnHoldOrder(retrieveOrderResponse)
            hideLoading()
            getView()?.navigateToMMBOnHold()
        } else if (retrieveOrderResponse.anySliceIsNotAirShuttle()) {

            tripsState.flow = com.quanorex.core.entities.Flow.MMB
            tripsState.retrieveOrderResponse = retrieveOrderResponse

            // Loading is hidden here, and the last branch below shows it again before starting the
            // status chain.
            hideLoading()

            // Example: pending acceptance with unconditional changes and canAllowAcceptChanges
            // false makes this false, so the mixed-changes check runs next. The same order with
            // canAllowAcceptChanges true opens flight changes.
            if (
                tripsState.retrieveOrderResponse!!.order.hasPendingAcceptance() &&
                !(
                        tripsState.retrieveOrderResponse!!.order.hasUnconditionalChanges() &&
                                !tripsState.retrieveOrderResponse!!.canAllowAcceptChanges
                        )
            ) {
                getView()?.navigateToFlightChanges()
            } else if (tripsState.retrieveOrderResponse!!.order.hasMixedChanges()) {
                // For mixed changes the dialog offers to open a web page and does not start the
                // ancillaries chain. The final false is passed through to the dialog model.
                getView()?.showError(
                    IberiaDialogViewModel(
                        localizationUtils.get(R.string.alert_title_attention),
                        localizationUtils.get(R.string.alert_mmb_unmanageable),
                        localizationUtils.get(R.string.button_open_browser),
                        localizationUtils.get(R.string.button_close),
                        {
                            // Only the surname is URI-encoded, so "De la Cruz" becomes
                            // "De%20la%20Cruz", while the locator is inserted as it is.
                            getView()?.openURLInWebview(
                                localizationUtils.get(R.string.url_alert_mmb_disruption)
                                    .replace("{{locator}}", locator)
                                    .replace("{{surname}}", Uri.encode(surname))
                            )
                            it.dismiss()
                        },
                        { it.dismiss() },
                        false
                    )
                )
            } else {
                // Starts the chain that ends in goToMMB once the check-in and baggage tracking
                // lookups have run.
                showLoading()
                onGetBookingStatusSuccess()
            }
        } else {
            // The bridge and the flow are set whatever the value of AIRSHUTTLE_OPEN.
            tripsToAirShuttleStateBridge.retrieveOrderResponse = retrieveOrderResponse
            tripsToAirShuttleStateBridge.locator = locator
            tripsToAirShuttleStateBridge.surname = surname

            tripsState.flow = com.quanorex.core.entities.Flow.AIR_SHUTTLE
            hideLoading()

            if (Features.AIRSHUTTLE_OPEN) {
                airShuttleState.retrieveOrderResponse = retrieveOrderResponse
                // Every passenger in the order starts out selected.
                airShuttleState.selectedPassengers = retrieveOrderResponse.passengers.map { it.passengerId }

                // Each segment of each air shuttle slice becomes one item tagged with its slice
                // id, so slices with 2 and 1 segments give 3 items. The fare family is the one
                // whose commercialCode matches the segment, otherwise the first one. first()
                // throws NoSuchElementException if fareFamilyConditions is empty.
                val airShuttleSlices = retrieveOrderResponse.airShuttleSlices.flatMap { slice ->
                    slice.segments.map { segment ->
                        val fareFamilyCondition = retrieveOrderResponse.fareFamilyConditions
                                .firstOrNull { it.commercialCode == segment.fareCommercialCode() }
                                ?: retrieveOrderResponse.fareFamilyConditions.first()
                        segment.toAirShuttleSegment(slice.sliceId, fareFamilyCondition.commercialName)
                    }
                }

                val bookingInformation = com.quanorex.android.domain.common.entities.availability.AirShuttleModel(
                        retrieveOrderResponse.flowId,
                        retrieveOrderResponse.orderId,
                        locator,
                        surname,
                        airShuttleSlices,
                        retrieveOrderResponse.passengers.map {
                            com.quanorex.android.domain.common.entities.availability.AirShuttleModel.Passenger(
                                    it.passengerId,
                                    it.getFullName(),
                                    it.passengerType_2,
                                    it.ckiStatus
                            )
                        }
                )

                // The !! throws if the view has already been detached when this runs.
                getView()!!.navigateToMMBAirShuttle(bookingInformation)
            } else {
                getView()!!.navigateToMMBAirShuttle()
            }

        }
    }

    // checkinAvailable is set to true before the request is sent. A digital boarding failure still
    // goes on to getAncillaries and leaves tripsState.digitalBoarding unchanged.
    private fun onGetBookingStatusSuccess() {
        showLoading()

        tripsState.checkinAvailable = true
        commonsManager.getDigitalBoarding(
            DigitalBoardingRequest(tripsState.flowId, listOf()),
            {
                tripsState.digitalBoarding = it
                getAncillaries()
            },
            {
                getAncillaries()
            },
            this
        )
    }

    // Runs on Main. A booking information failure is ignored, so checkinInfoModel keeps whatever
    // value it had before. The app version code is sent as a string.
    fun getCheckInInfoModel() {
        launch(Dispatchers.Main) {
            val params = GetBookingInformationUseCase.Input(
                tripsState.locator,
                tripsState.surname,
                DeviceDetails.getVersionCode().toString()
            )

            when (val result = getBookingInformationUseCase.execute(params)) {
                is Either.Success -> {
                    tripsState.checkinInfoModel = result.data
                }
                is Either.Failure -> {
                    val error = result.error
                }
            }

            // With baggage tracking disabled the lookup is skipped. When enabled, both success and
            // failure still navigate, and only success stores availability.
            if(!Features.BAGGAGE_TRACKING) {
                goToMMB()
                return@launch
            }

            when (val result = getBaggageTrackingAvailabilityUseCase.execute(tripsState.locator)) {
                is Either.Success -> {
                    tripsState.baggageTrackingAvailability = result.data
                    goToMMB()
                }
                is Either.Failure -> {
                    val error = result.error
                    goToMMB()
                }
            }
        }
    }

    // With ANCILLARIES_REDESIGN on, both ancillaries requests are skipped. Otherwise the summary
    // is requested only after ancillaries succeed, and every failure still continues to
    // getCheckInInfoModel.
    private fun getAncillaries() {
        showLoading()

        if (Features.ANCILLARIES_REDESIGN) {
            getCheckInInfoModel()
        } else {
            ancillariesManager.getAncillaries(tripsState.flowId, {
                tripsState.ancillariesResponse = it
                ancillariesManager.getAncillariesSummary(
                tripsState.flowId,
                {
                    tripsState.ancillariesSummaryResponse = it
                    getCheckInInfoModel()
                },
                {
                    getCheckInInfoModel()
                },
                this
            ) }, { getCheckInInfoModel() }, this, true)
        }
    }

    override fun onExpired(error: HttpClientError) {}

    // Ends the managed-booking chain. The !! throws if the view is gone by the time the last
    // callback fires.
    private fun goToMMB() {
        hideLoading()
        getView()!!.navigateToMMB()
    }

    // The error is passed to the view unchanged after loading is hidden. The !! throws if no view
    // is attached.
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        getView()!!.showError(error)
    }

    // Uses the same delegation as the check-in branch of search, but does not show loading first.
    override fun navigateToCheckin(locator: String, surname: String) {
        ckiSearchPresenter.view = getView()
        ckiSearchPresenter.search(surname, locator)
    }


    // buildPaymentDataBridge runs first. If it throws IllegalStateException, navigation, the
    // checkout event and hideLoading are all skipped.
    private fun continuePurchase() {
        getView()?.navigateToPaymentScreen(buildPaymentDataBridge())
        ibAnalyticsManager.sendCheckout(false, "mis viajes")
        hideLoading()
    }

    // The user counts as a passenger when some passenger's name and surname both match the user's,
    // ignoring case. For example, "ana lopez" matches "ANA LOPEZ". Otherwise the phone and phone
    // code are empty strings.
    private fun buildPaymentDataBridge(): PaymentDataBridge {
        val userInfo = userStorageService.getUserInfo()
        // the user's phone is only used when the user travels in the booking
        val userIsPassenger = tripsState.passengers.any {
            it.name.equals(userInfo?.name, ignoreCase = true) &&
                    it.surname.equals(userInfo?.surname, ignoreCase = true)
        }
        val phone = if (userIsPassenger) userStorageService.getUserInfo()?.phone else ""
        val phoneCode = if (userIsPassenger) userStorageService.getUserInfo()?.phoneCode else ""

        // The flow id serves as both the payment flowId and the ConfirmOnHold argument.
        val orderId = tripsState.flowId
        // Items without an id are dropped by mapNotNull. The exception is thrown only when the
        // order or its item list is null.
        val orderItems =
            tripsState.retrieveOrderResponse?.order?.orderItems?.mapNotNull { it.orderItemId }
                ?: throw IllegalStateException("Missing order items")
        val email = tripsState.firstPassengerEmail ?: throw IllegalStateException("Missing email")
        val phoneInfo =
            PaymentDataBridge.ContactInfo(email, null, null, phoneCode, phone, null)
        // The !! throws NullPointerException when there is no order response, before the country
        // check is reached.
        val country = tripsState.retrieveOrderResponse!!
            .contextMetadata?.country ?: throw IllegalStateException("Missing country code")
        // Only the first slice gives the airports, and empty strings are used when it is missing.
        // first() throws if slices is an empty list.
        val originAirportCode = tripsState.retrieveOrderResponse?.order?.slices?.first()?.departure?.code ?: ""
        val destinationAirportCode =
            tripsState.retrieveOrderResponse?.order?.slices?.first()?.arrival?.code ?: ""
        // More than one slice counts as a round trip: 2 slices give true, while a null list counts
        // as 0 and gives false.
        val isRoundtrip = (tripsState.retrieveOrderResponse?.order?.slices?.size ?: 0) > 1
        val paymentFlow = PaymentFlow.ConfirmOnHold(tripsState.flowId)
        val aviosAmount = userStorageService.getUserAviosAmount()
        return PaymentDataBridge(
            flowId = orderId,
            orderItemsIds = orderItems,
            contactInfo = phoneInfo,
            country = country,
            departure = originAirportCode,
            arrival = destinationAirportCode,
            isRoundTrip = isRoundtrip,
            flowType = "MMB",
            paymentFlow = paymentFlow,
            null,
            null,
            false,
            false,
            false,
            false,
            aviosAmount,
            false,
            false,
            null,
            false
        )
    }
}
