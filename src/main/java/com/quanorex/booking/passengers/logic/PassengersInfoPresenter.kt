/*
 * Drives the passenger-details step of a booking: it builds the form state, applies each field
 * edit from the view, validates, and turns the filled form into an order, then routes to the
 * ancillaries or payment screen. Two pieces of state are shared across its methods: the injected
 * BookingState, which carries fare, search, order and payment data between booking screens, and
 * presenterState, the per-screen form model created in afterAttach. Submission runs as a chain of
 * callbacks: onFormSubmitClick, optional account enrollment and login, sendPassengerInfo,
 * onCreateOrderSuccess, getAncillaries, getPayment, and then one of the payment-method callbacks,
 * which navigates. Points and partner-discount lookups run alongside this chain and only refresh
 * the view or reload the fare.
 */
package com.quanorex.booking.passengers.logic

import android.view.View
import com.github.javafaker.Faker
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.common.utils.toLocalDateTime
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.AcceptNotificationsRequest
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.useCases.booking.RegisterCustomerForAbandonedShoppingCartUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.android.presentation.screens.member.mapper.toUi
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.connector.toLocalDateClassic
import com.quanorex.booking.common.logic.BookingTripInfoViewModelBuilder
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.CreateOrderListener
import com.quanorex.booking.common.net.listeners.GetFareListener
import com.quanorex.booking.passengers.logic.models.CachedFilledInfo
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.booking.passengers.logic.models.PassengerInfo
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator
import com.quanorex.booking.passengers.logic.utils.ValidationErrorMessageComposer
import com.quanorex.booking.passengers.logic.viewModels.builders.PassengersInfoViewModelBuilder
import com.quanorex.booking.passengers.ui.PassengersInfoViewController
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.Gender
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.daos.UserDao
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.Title
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.requests.UpdatePersonalDataZeroRequest
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.services.listeners.GetAncillariesSummaryListener
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.isPartnerDiscount
import com.quanorex.core.services.avm.responses.toDomain
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.orm.requests.builders.CreateOrderRequestBuilder
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestZero
import com.quanorex.core.services.prlm.pc.listeners.CalculatePointsListener
import com.quanorex.core.services.prlm.pc.responses.CalculationResultsResponse
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.dialogs.IberiaUpdateDataBottomDialogViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.user.info.logic.entities.ContactDetailsAPIModel
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.security.credentials.CredentialEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.Period
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * Implements the listener interfaces so it can pass itself as the listener to the booking,
 * ancillaries and commons managers; their results arrive in the override methods below. Of the two
 * IBSalesforceMarketing parameters, ibSalesforceMarketing is used for the login after enrollment
 * and IBSalesforceMarketing for onBookingFinish once the order exists.
 */
class PassengersInfoPresenter @Inject constructor(
    private val bookingState: BookingState,
    private val bookingManager: BookingManager,
    private val ancillariesManager: AncillariesManager,
    private val validator: PassengersInfoValidator,
    private val presenterStateBuilder: PassengersInfoPresenterStateBuilder,
    private val passengersInfoViewModelBuilder: PassengersInfoViewModelBuilder,
    private val createOrderRequestBuilder: CreateOrderRequestBuilder,
    private val bookingTripInfoViewModelBuilder: BookingTripInfoViewModelBuilder,
    private val userStorageService: UserStorageService,
    val localizationUtils: LocalizationUtils,
    private val validationErrorMessageComposer: ValidationErrorMessageComposer,
    private val userManager: UserManager,
    private val userDao: UserDao,
    private val cacheService: CacheService,
    private val dateUtils: DateUtils,
    private val commonsManager: CommonsManager,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val dmpEventLogger: DMPEventLogger,
    val ibSalesforceMarketing: IBSalesforceMarketing,
    private val getFareRequestBuilder: GetFareRequestBuilder,
    private val fareWarningDialogViewModelBuilder: FareWarningDialogViewModelBuilder,
    private val IBSalesforceMarketing: IBSalesforceMarketing,
    private val getPointsInfoForFlightUseCase: GetPointsInfoForFlightUseCase,
    private val getPointsSummaryUseCase: GetPointsSummaryUseCase,
    private val summaryPointsInfoBuilder: SummaryPointsInfoBuilder,
    private val registerCustomerForAbandonedShoppingCartUseCase: RegisterCustomerForAbandonedShoppingCartUseCase

) : BasePresenter<PassengersInfoViewController>(),
    CreateOrderListener,
    GetPaymentMethodsWithExtrasListener,
    GetPaymentMethodsListener,
    GetAncillariesSummaryListener,
    GetFareListener,
    CalculatePointsListener {

    // Null until afterAttach builds it, and replaced again in loadFare. Most handlers dereference
    // it with !!, so they may only be called while the presenter is attached.
    private var presenterState: PassengersInfoPresenterState? = null
    // Set once an order has been created. onGenericError then retries getPayment(true) a single
    // time and clears the flag, so a second error after that is shown to the user instead of being
    // retried.
    private var paymentAvailable = false
    // Records whether the user was logged in when the screen was attached. afterReattach uses it
    // to detect a login made in between and reload the fare exactly once for it.
    private var userLoggedFromBeginning = false
    // Coroutines started here run on the main dispatcher, which keeps the view calls inside them
    // on the UI thread.
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
    var isFreeOnHold = false

    // Later code reads all four fields without null checks: the fare offers, the search cities,
    // the availability passengers and the security information. The presenter therefore needs
    // every one of them before it can attach.
    override fun hasRequiredState(): Boolean {
        return bookingState.fareResponse != null
            && bookingState.availabilityResponse != null
            && bookingState.currentSearch != null
            && bookingState.securityInformationResponse != null
    }

    override fun afterAttach() {
        // Clears price-breakdown data left over from an earlier flow before this screen writes to
        // it again in navigateToPriceBreakdown and getAviosInfo.
        PriceBreakdownSharedState.resetState()
        presenterState = presenterStateBuilder.build()

        // The shortcut shows the RETURN slice for round trips and OUTBOUND otherwise. Both city
        // codes are force-unwrapped, so the current search must have departure and arrival cities.
        view!!.showSummaryShortcut(
            bookingTripInfoViewModelBuilder.build(
                departureCityCode = bookingState.currentSearch.departureCity!!.code,
                arrivalCityCode = bookingState.currentSearch.arrivalCity!!.code,
                sliceType = if (bookingState.tripType == TripType.ROUND_TRIP)
                    SliceType.RETURN else SliceType.OUTBOUND,
                showSummaryIcon = true,
                arrowUp = true
            )
        )

        // Uses the first offer's price, so the fare response must hold at least one offer.
        IBAnalyticsManager.addPricesInfo(bookingState.fareResponse.offers[0].price.toDomain())
        IBAnalyticsManager.sendEventWithOutParams(IBAnalyticsManagerInterface.AvailabilityEvents.AVAILABILITY_PASSENGER.value)
        // The frequent-flyer company list is loaded here only for a user who is already logged in.
        // The page view name sent to analytics also differs by login state.
        if (userManager.isUserLogged()) {
            userLoggedFromBeginning = true
            onFrequentFlyerListRequired()
            IBAnalyticsManager.sendBookingView("pasajeros logado")
        } else {
            IBAnalyticsManager.sendBookingView("pasajeros no logado")
            showLoading()
        }

        showAvios()
        // Shows the first discount of the first offer that isPartnerDiscount accepts. When the
        // offer, its discounts or a match is missing, the view receives null, meaning no partner
        // discount.
        view?.showPartnerDiscount(
            bookingState.fareResponse?.offers?.first()?.discountsApplied?.discounts?.firstOrNull {
                it.isPartnerDiscount()
            }
        )
        dmpEventLogger.trackPage("pasajeros")

        // Event 441 is sent twice, first with an empty value and then with the order total. Before
        // any order is created, the string template turns the missing total into the text null.
        IBAnalyticsManager.sendQuantumEvent(
            441,
            "",
            Analytics.FlowViews.BOOKING
        )
        IBAnalyticsManager.sendQuantumEvent(
            441,
            "${bookingState.createOrderResponse?.order?.price?.total}",
            Analytics.FlowViews.BOOKING
        )
    }

    // Loads the points a passenger would earn for the selected flights. A failed call leaves
    // bookingState.flightPoints as it was, and the view is refreshed either way.
    // navigateToPriceBreakdown later reads the stored value.
    private fun showAvios() {
        launch(coroutineDispatcher) {
            showLoading()

            val flightInfoForPoints = flightInfoForPoints()

            val response = getPointsInfoForFlightUseCase(flightInfoForPoints).getOrNull()

            if (response != null) {
                bookingState.flightPoints = response
            }

            hideLoading()
            updateView()
        }
    }

    // Builds the points request from the fare response, with one entry per slice of the first
    // offer and, for each passenger, the fare that applies to them on each slice. A passenger's
    // fare is the fare of the first detailed price that lists their id, else 0.0. The slice total
    // prefers priceSpecialDiscount.total, then price.fare, then 0.0, so a slice with no special
    // price and a fare of 120.0 gives 120.0.
    private fun flightInfoForPoints(): FlightInfoForPoints {
        // Only the discount types in this list are forwarded. If the response has no discounts, or
        // none of these types, the list is empty, and it is then sent as null rather than as an
        // empty list.
        val discounts = bookingState.fareResponse.discountsApplied?.discounts
            ?.filter { it.type in listOf("PARTNER", "VOUCHER", "RES", "LGF", "MS_BD", "MS_GC", "MS_GM") }
            ?: listOf()

        return FlightInfoForPoints(
            currencyCode = bookingState.fareResponse.firstOffer.price.currency.orEmpty(),
            flightInfo = FlightInfoForPoints.FlightInfo(
                yq = bookingState.fareResponse.yq,
                discounts = discounts.takeIf { it.isNotEmpty() }?.map { discount ->
                    FlightInfoForPoints.Discount(
                        type = discount.type,
                        percentDiscount = discount.percentDiscount,
                        totalDiscount = discount.totalDiscount
                    )
                },
                slices = bookingState.fareResponse.firstOffer.slices.map { slice ->
                    FlightInfoForPoints.FlightSlice(
                        id = slice.sliceId,
                        segments = slice.segments?.map { segment ->
                            FlightInfoForPoints.SegmentInfo(
                                bookingCabinCode = bookingState.fareResponse.fareFamilyConditions?.firstOrNull {
                                    // The cabin code comes from the fare family condition whose
                                    // commercial code equals the segment's fare family, and is
                                    // empty when nothing matches. A slice without segments gives
                                    // an empty segment list.
                                    segment.cabin.fareFamily == it.commercialCode
                                }?.cabinType.orEmpty(),
                                bookingClassCode = segment.cabin.rbd.orEmpty(),
                                id = segment.id,
                                operatingCarrierCode = segment.flight.operationalCarrier?.code.orEmpty(),
                                marketingCarrierCode = segment.flight.marketingCarrier?.code.orEmpty(),
                                schedule = FlightInfoForPoints.Schedule(
                                    departureAirportCode = segment.departure.code,
                                    arrivalAirportCode = segment.arrival.code,
                                    departureDate = segment.departureDateTime.toDate().toLocalDateTime(),
                                ),
                                fare = segment.cabin.fareFamily.orEmpty()
                            )
                        }.orEmpty()
                    )
                }
            ),
            passengers = bookingState.fareResponse.passengers.map { passenger ->
                FlightInfoForPoints.PassengerInfo(
                    id = passenger.passengerId,
                    flight = FlightInfoForPoints.PassengerFlight(
                        slices = bookingState.fareResponse.firstOffer.slices.map { slice ->
                            FlightInfoForPoints.PassengerSlice(
                                fare = slice.detailedPrices?.firstOrNull { price ->
                                    price.passengerIds?.contains(passenger.passengerId) == true
                                }?.fare ?: 0.0,
                                id = slice.sliceId,
                                totalFare = slice.priceSpecialDiscount?.total ?: slice.price?.fare ?: 0.0
                            )
                        }
                    )
                )
            }
        )
    }

    // A login made on another screen after this one was attached triggers one fare reload. The
    // flag stops the reload from repeating on later returns.
    override fun afterReattach() {
        if (userManager.isUserLogged() && !userLoggedFromBeginning) {
            userLoggedFromBeginning = true
            loadFare()
        }

        updateView()
    }

    // Re-requests the fare for the selected outbound and return availability and the current
    // partner discount. The answer arrives in onGetFareSuccess.
    private fun loadFare() {
        // Stores the typed data before presenterState is replaced at the end of this method.
        cacheFilledData()
        showLoading()

        val getAvailabilityResponse = bookingState.availabilityResponse

        val request = getFareRequestBuilder.build(
            getAvailabilityResponse.responseId,
            bookingState.outboundSelectedAvailability,
            bookingState.returnSelectedAvailability,
            bookingState.partnerDiscount
        )

        // Fare and required info are requested for every passenger of the availability response.
        val passengerIds = getAvailabilityResponse.passengers.map(Passenger::passengerId)

        bookingManager.getFareAndRequiredInfo(
            request = request,
            passengerIds = passengerIds,
            isUserLogged = bookingState.isUserLogged,
            listener = this
        )

        // The form state is rebuilt as soon as the request is sent, not when the fare arrives.
        presenterState = presenterStateBuilder.build()
    }

    // The contact form uses the index just past the last passenger, so with three passengers
    // "contact" selects form 3. An id that matches no passenger makes firstOrNull return null, and
    // indexOf then gives -1.
    fun onPassengerSelected(passengerId: String) {
        presenterState!!.currentFormShowing = when (passengerId) {
            "contact" ->
                presenterState!!.passengerInfoList.size
            else ->
                presenterState!!.passengerInfoList.indexOf(presenterState!!.passengerInfoList.firstOrNull {
                    it.id == passengerId
                })
        }

        updateView()
        view!!.scrollToTop()
    }

    // Keeps the typed data in the cache, drops the fare data from the booking state and closes the
    // screen.
    fun onBackPressed() {
        cacheFilledData()
        bookingState.clearFareData()
        finish()
    }

    // The loaded companies are stored in bookingState.frequentFlyerTypes. The beneficiary branch
    // of onViewUpdated passes that list to updateWith.
    fun onFrequentFlyerListRequired() {
        showLoading()
        commonsManager.getFrequentFlyerCompanies(success = { response ->
            bookingState.frequentFlyerTypes = response
            updateView()
            hideLoading()
        }, failure = { error ->
            view!!.showError(error)
        }, listener = this)
    }

    // Reached through getPayment(true). States are filed under the current issuing country,
    // falling back to "ES" when none is set. getAviosInfo then loads the points summary and opens
    // the payment screen.
    override fun onGetPaymentMethodsWithExtraSuccess(
        response: GetPaymentMethodsResponse,
        states: List<State>,
        cards: List<ProfileCard>,
        countries: List<Country>
    ) {
        bookingState.paymentMethodsResponse = response
        bookingState.countries = countries
        bookingState.profileCards = cards
        bookingState.setStatesForCountry(bookingState.currentPaymentIssuingCountry ?: "ES", states)

        getAviosInfo()
    }

    // Reached through getPayment(false), which getAncillaries uses when ancillaries are available.
    // A successful summary leads to the ancillaries screen; a failed one goes straight to the
    // payment screen.
    override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
        bookingState.paymentMethodsResponse = response

        ancillariesManager.getAncillariesSummary(
            flowId = bookingState.flowId,
            success = { response ->
                bookingState.ancillariesSummaryResponse = response
                bookingState.currentPaymentIssuingCountry =
                    bookingState.bookingMarket?.market?.code ?: "ES"

                hideLoading()
                bookingState.createOrderResponse?.let { data ->
                    data.order?.let { order ->
                        IBAnalyticsManager.sendTealiumEvent(
                            Analytics.Events.ADD_CART,
                            "ancillaries",
                            Analytics.TealiumProduct(
                                currency = order.price?.currency ?: "",
                                id = "flight",
                                name = "${order.allSegments.first().departure.code}" + "-" + "${order.allSegments.last().arrival.code}",
                                quantity = 1,
                                price = order.price?.total ?: 0.0,
                                item_category = Analytics.ProductCategory.PURCHASE.value,
                                brand = "iberia",
                                variant = ""
                            )
                        )
                        // The add-to-cart event names the product after the first segment's
                        // departure and the last segment's arrival, for example MAD-BCN. This call
                        // then flushes the queued analytics events.
                        IBAnalyticsManager.sendTealiumEventsPending()
                    }
                }
                view?.navigateToBookingAncillaries()
            },
            failureCallback = {
                hideLoading()
                IBAnalyticsManager.sendCheckout(bookingState.isBooking)
                view?.navigateToPaymentScreen(buildPaymentDataBridge())
            },
            listener = this
        )
    }

    // Chooses the issuing country and asks for the payment methods of the created order; both
    // branches need createOrderResponse with an order id. The country is the market code when a
    // booking market exists, or empty when that market has no code. "ES" is used only when there
    // is no market at all.
    private fun getPayment(extras: Boolean) {
        val paymentIssuingCountry =
            if (bookingState.bookingMarket != null) {
                bookingState.bookingMarket!!.market?.code ?: ""
            } else {
                "ES"
            }
        bookingState.currentPaymentIssuingCountry = paymentIssuingCountry

        // With extras set to true, the call also returns states, cards and countries and is
        // answered in onGetPaymentMethodsWithExtraSuccess. With false, the answer comes in
        // onGetPaymentMethodsSuccess.
        if (extras) {
            bookingManager.getPaymentMethodsWithExtras(
                orderId = bookingState.createOrderResponse!!.getOrderId()!!,
                issuingCountry = paymentIssuingCountry,
                listener = this,
                isUserLogged = bookingState.isUserLogged
            )
        } else {
            bookingManager.getPaymentMethods(
                orderId = bookingState.createOrderResponse!!.getOrderId()!!,
                issuingCountry = paymentIssuingCountry,
                listener = this
            )
        }
    }

    // An expired booking session sends the user back to the booking start.
    override fun onCheckinExpired() {
        view!!.showExpirationBookingDialogAndNavigateToBookingStart()
    }

    // Only anonymous users get a cache. Contact info and the passengers not filled from a
    // beneficiary are kept for seven days under a fixed key, so data that came from a saved
    // beneficiary is left out.
    private fun cacheFilledData() {
        if (userStorageService.isUserLogged()) return
        val passengerInfo = presenterState!!.contactInfo
        val infoList = presenterState!!.passengerInfoList.filter { it.beneficiary == null }
        val cachedInfo = CachedFilledInfo(passengerInfo, infoList)
        cacheService.put("BOOKING_PASSENGER_INFO_CACHE_KEY", cachedInfo, Period.days(7), false)
    }

    // On a locked account, the error dialog's button takes the user to the home screen.
    override fun onLockedUserException() {
        view!!.showError(localizationUtils.get(R.string.alert_message_locked_user)) { v ->
            view!!.navigateToHome()
        }
    }

    // Removing the beneficiary also clears the fields it had filled, through clearPassengerInfo.
    fun onDeleteBeneficiary() {
        var currentPassenger = presenterState!!.currentPassenger!!
        currentPassenger.beneficiary = null
        clearPassengerInfo(presenterState!!.currentPassenger)
        updateView()
    }

    fun onSummaryShortcutView() {
        view!!.navigateToBookingDetail(BookingSummaryViewController.SummaryType.ALL)
    }

    // Renders the whole screen from presenterState, the booking state and the login state.
    private fun updateView() {
        view?.update(passengersInfoViewModelBuilder.build(presenterState!!, bookingState, userManager.isUserLogged()))
    }

    // Builds the same view model as updateView but hands it to updatePassengerList. The name and
    // surname edits in onViewUpdated use this method.
    private fun updatePassengerList() {
        view?.updatePassengerList(passengersInfoViewModelBuilder.build(presenterState!!, bookingState, userManager.isUserLogged()))
    }

    // Validates only the form on screen. On failure, the attempt is recorded in presenterState
    // before re-rendering, and the generic form error is shown.
    fun onFormSubmitClick() {
        if (validator.validateCurrentForm(
                presenterState!!,
                bookingState.securityInformationResponse,
                bookingState.hasSelectedResidentDiscount()
            )
        ) {
            onFormSubmittedAndValid()
        } else {
            presenterState!!.setAttemptedSubmitCurrentForm(true)
            view!!.showError(R.string.alert_message_error_passenger_form)
            updateView()
        }
    }

    // Runs once the current form is valid and decides whether the whole booking can be sent. A
    // duplicated DNI takes precedence over other errors. Otherwise a full validation chooses
    // between sending and pointing the user to an invalid form.
    private fun onFormSubmittedAndValid() {

        // Only with the resident discount must DNI numbers differ across passengers, and they are
        // compared without case. For example, "12345678a" and "12345678A" give one distinct value
        // for two passengers, so a duplicate is reported. Passengers without a DNI, or with an
        // empty number, are ignored.
        val isDuplicatedDniFound = if (bookingState.hasSelectedResidentDiscount()) {
            val dniPassengers = presenterState!!
                .passengerInfoList
                .filter {
                    it.mandatoryDocument?.number?.isNotEmpty() == true && it.mandatoryDocument?.type?.isDNI == true
                }
            dniPassengers
                .map {
                    it.mandatoryDocument?.number?.uppercase()
                }.distinct().size != dniPassengers.size
        } else
            false

        val isFormValid = validator.validateAllForms(
            presenterState!!,
            bookingState.securityInformationResponse,
            bookingState.hasSelectedResidentDiscount()
        )

        val currentFormIndex = presenterState!!.currentFormShowing

        if (isDuplicatedDniFound) {
            view?.showError(localizationUtils.get(R.string.alert_same_document))
            updateView()
        } else if (isFormValid) {
            // Accepted registration terms send the user through account enrollment first. Without
            // them, the order is created straight away.
            if (presenterState?.registerInfo?.acceptTerms == true) {
                prepareToSendPassengerInfo()
            } else {
                sendPassengerInfo()
            }
            updateView()
        } else {
            // On a passenger form the user is moved on to the next form, for example from form 1
            // to form 2. On the contact form the view stays where it is.
            if (presenterState!!.isShowingPassengerForm) {
                view?.showError(localizationUtils.get(R.string.alert_message_some_passenger_invalid))
                presenterState!!.currentFormShowing = currentFormIndex + 1
                updateView()
            } else {
                view?.showError(localizationUtils.get(R.string.alert_message_some_passenger_invalid))
                updateView()
            }
        }
    }

    private fun prepareToUpdateData() {
        showLoading()
        userManager.retrievePersonalDataZero(
            {
                if (it?.name.isNullOrBlank() ||
                    it?.lastName.isNullOrBlank() ||
                    StringUtils.isEmail(it?.lastName ?: "")
                ) {
                    hideLoading()
                    view?.let { _view ->
                        _view.openModal(getviewModelForModelUpdateData(), it!!)
                    }
                } else {
                    sendPassengerInfo()
                }
            },
            {
                sendPassengerInfo()
            }
        )
    }

    // Marks the register intent, then enrolls only when both the registration email and password
    // are non-blank. Success stores the email with the encoded password, marks the registration as
    // successful and logs in. An enrollment failure still goes on to create the order.
    private fun prepareToSendPassengerInfo() {
        showLoading()
        setRegisterIntent(true)
        if (!presenterState?.registerInfo?.email.isNullOrBlank() && !presenterState?.registerInfo?.password.isNullOrBlank()) {

            userManager.enrollmentZero(
                EnrollmentRequestZero(
                    email = presenterState?.registerInfo?.email ?: "",
                    password = presenterState?.registerInfo?.password ?: ""
                ),
                {
                    userStorageService.setUserCredentials(
                        presenterState?.registerInfo?.email ?: "",
                        CredentialEncoder.encode(presenterState?.registerInfo?.password ?: "")!!
                    )
                    setRegisterSucces()
                    callLoginService()
                },
                {
                    sendPassengerInfo()
                }
            )
        }
    }

    // Login success stores the complete user, also for the widget, and starts the marketing login
    // on the IO dispatcher in a separate MainScope so it does not hold up order creation. A login
    // failure logs the user out. Both outcomes continue with sendPassengerInfo.
    private fun callLoginService() {
        userManager.getUserCompleteInfo(
            {
                userStorageService.storeUser(userStorageService.completeUserResponse)
                userStorageService.storeUserDataForWidget(userStorageService.completeUserResponse)
                MainScope().launch(Dispatchers.IO) {
                    ibSalesforceMarketing.login()
                }
                sendPassengerInfo()
            }, {
                userStorageService.logout()
                sendPassengerInfo()
            }
        )
    }

    // Builds the order request from the booking and form state, registers the contact for
    // cart-abandonment notifications and creates the order. The result comes back in
    // onCreateOrderSuccess or one of the error callbacks.
    fun sendPassengerInfo() {
        // For a customer not yet registered with the marketing service, a single passenger is kept
        // in the booking state.
        if (!userStorageService.isSalesforceCustomerRegistered()) {
            if (presenterState!!.passengerInfoList.size == 1) {
                bookingState.salesforcePassenger = presenterState!!.passengerInfoList[0]
            }
        }

        val request = createOrderRequestBuilder.build(bookingState, presenterState!!)

        // deviceId is filled by the SDK callback. If that callback has not run when the coroutine
        // reads the variable, the request carries an empty device id.
        var deviceId = ""
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                deviceId = push.registrationManager.deviceId
            }
        }

        // The notification registration uses the first offer item and the primary contact's email.
        // Its result is not checked, and the order creation below does not wait for it.
        launch(coroutineDispatcher) {
            registerCustomerForAbandonedShoppingCartUseCase.execute(
                AcceptNotificationsRequest(
                    shoppingId = request.shoppingResponseId,
                    offerId = request.offerItems.first().offerItemId,
                    email = request.primaryContact.email,
                    deviceId = deviceId
                )
            )
        }

        hideKeyboard()
        showLoading()
        bookingManager.createOrder(request, this)
        // The cache is written after createOrder has been started, under the same anonymous-only
        // rule.
        cacheFilledData()
    }

    // Does nothing once the view is detached; otherwise it offers a restart from the home screen.
    override fun onConfirmError() {
        if (view == null) return
        view?.showError(
            localizationUtils.get(R.string.alert_title_service_error),
            localizationUtils.get(R.string.alert_message_error_booking_restart)
        ) {
            view?.navigateToHome()
        }
    }

    // Copies the order and the contact choices into the booking state for later screens, so the
    // response must be non-null. isOptedOutNewsletter takes the checkbox value set by the
    // NEWSLETTER_OPT_OUT edit.
    override fun onCreateOrderSuccess(response: CreateOrderResponse?) {
        bookingState.createOrderResponse = response!!
        bookingState.contactData = presenterState?.contactInfo
        bookingState.isOptedOutNewsletter = presenterState!!.contactInfo.isAgreementChecked
        bookingState.newsletterMail = presenterState!!.contactInfo.email
        bookingState.discountsApplied = response.order.discountsApplied

        IBAnalyticsManager.fillEmail(presenterState?.contactInfo?.email ?: "")
        IBAnalyticsManager.addParam(
            param = AnalyticsParameters.ORDER_ID_EP99,
            value = response.getOrderId()
        )
        IBAnalyticsManager.addParam(
            param = AnalyticsParameters.REFERENCE_EP98,
            value = response.order.bookingReferences.firstOrNull()?.reference
        )

        // Discounts are read only for orders not placed on hold, and the first discount sets
        // selectedDiscount. PARTNER keeps the partner id, VOUCHER keeps the voucher id, and any
        // other type sets it to null. An order with no discounts leaves the previous
        // selectedDiscount untouched.
        if (!bookingState.freeOnHold && !bookingState.paymentOnHold) {

            if (response.order.hasPartnerDiscount()) {
                bookingState.partnerVoucher = true
            }

            response.order.discountsApplied?.discounts?.firstOrNull()?.let {

                var selectedDiscount: SelectedDiscount?

                when (it.type) {
                    "PARTNER" -> {
                        selectedDiscount = SelectedDiscount(
                            Discount.DiscountType.PARTNER,
                            response.order.discountsApplied.discounts!!.first().partner?.partnerId,
                            response.order.discountsApplied.discounts!!.first().totalDiscount,
                            response.order.discountsApplied.discounts!!.first().description
                        )
                    }

                    "VOUCHER" -> {
                        selectedDiscount = SelectedDiscount(
                            Discount.DiscountType.VOUCHER,
                            response.order.discountsApplied.discounts!!.first().voucherId,
                            response.order.discountsApplied.discounts!!.first().totalDiscount,
                            response.order.discountsApplied.discounts!!.first().description
                        )
                    }

                    else -> {
                        selectedDiscount = null
                    }
                }
                bookingState.selectedDiscount = selectedDiscount
            }
        }

        // From here on, an error reported through onGenericError retries the payment lookup once
        // instead of being shown.
        paymentAvailable = true

        IBSalesforceMarketing.onBookingFinish(bookingState = bookingState)

        // Only the first warning is shown. Accepting continues to the ancillaries; the other
        // choice deletes the new order and goes home.
        val warnings = response.warnings
        if (warnings != null && warnings.isNotEmpty()) {
            view!!.showError(localizationUtils.get(R.string.alert_title_attention), warnings[0].description, {
                it.hide()
                showLoading()
                getAncillaries(response)
            }, {
                it.hide()
                bookingManager.deleteOrder(response.getOrderId())
                view!!.navigateToHome()
            })
        } else {
            getAncillaries(response)
        }
    }

    // Orders on hold skip ancillaries and go to the payment lookup with extras. Otherwise, any
    // available ancillary leads to getPayment(false) and the ancillaries screen. No available
    // ancillaries, or a failed call, leads to getPayment(true) and the payment screen.
    private fun getAncillaries(response: CreateOrderResponse?) {
        if (!bookingState.paymentOnHold && !bookingState.freeOnHold) {

            ancillariesManager.getAncillaries(response!!.getOrderId()!!, {
                bookingState.ancillariesResponse = it

                if (it.isAnyAvailable) {
                    getPayment(false)
                } else {
                    getPayment(true)
                }
            }, {
                getPayment(true)
            }, this)
        } else {
            getPayment(true)
        }
    }

    fun isUserLogged(): Boolean {
        return userManager.isUserLogged()
    }

    fun setRegisterIntent(registerIntentInfo: Boolean) {
        bookingState.setRegisterIntent(registerIntentInfo)
    }

    fun setRegisterSucces() {
        bookingState.setRegisterSuccess(true)
    }

    // Takes the flight amounts of the first calculation result. It keeps the entry whose currency
    // code is AVIOS for avios and TIER_POINTS for tier points. A missing entry or amount becomes
    // the fallback from orEmpty.
    override fun onRequestCalculatePointsSuccess(response: CalculationResultsResponse) {
        presenterState?.apply {
            avios = response
                ?.calculationResults
                ?.first()
                ?.products
                ?.flight
                ?.monetaryAmount
                ?.firstOrNull { it.currency.currencyCode == "AVIOS" }
                ?.amount
                .orEmpty()
        }

        presenterState?.apply {
            tierPoints = response
                ?.calculationResults
                ?.first()
                ?.products
                ?.flight
                ?.monetaryAmount
                ?.firstOrNull { it.currency.currencyCode == "TIER_POINTS" }
                ?.amount
                .orEmpty()
        }

        updateView()
        hideLoading()
    }

    // The error only hides the loader; the points fields keep their previous values.
    override fun onRequestCalculatePointsError(error: HttpClientError) {
        hideLoading()
    }

    // Ignored when the view is detached. Right after an order is created, the first error retries
    // getPayment(true) instead of being shown. A DefaultErrorResponse with the listed code offers
    // a restart from home. Other DefaultErrorResponses show the composer's message when it yields
    // one, and the raw error otherwise. Any other error type is shown as it is.
    override fun <T : HttpClientError> onGenericError(error: T) {
        if (view == null) return

        if (paymentAvailable) {
            paymentAvailable = false
            getPayment(true)
        } else if (error is DefaultErrorResponse) {
            // Only the first error's code decides the branch, so the errors list must be present
            // and non-empty.
            if (error.errors!![0].code == "SSE_ORM_9007") {
                view!!.showError(
                    localizationUtils.get(R.string.alert_title_service_error),
                    localizationUtils.get(R.string.alert_message_error_booking_restart)
                ) { v ->
                    view!!.navigateToHome()
                }
            } else {
                val message = validationErrorMessageComposer.composeMessage(error)
                if (message != null) {
                    view!!.showError(message)
                } else {
                    view!!.showError(error)
                }
            }
        } else {
            view!!.showError(error)
        }
    }

    // Applies one field edit from the view. Each id casts value to its own type, so the view must
    // send the matching type or the cast throws ClassCastException. Edits that change the layout
    // re-render. Plain text fields, such as phone number, last surname or document number, only
    // update the model.
    fun onViewUpdated(id: PassengersInfoViewController.Id, value: Any?) {
        val currentPassenger = presenterState!!.currentPassenger
        val contactInfo = presenterState!!.contactInfo
        val registerInfo = presenterState!!.registerInfo

        when (id) {
            PassengersInfoViewController.Id.TITLE -> {
                // Infants carry a gender instead of a title.
                if (currentPassenger!!.`is`(PassengerType.INFANT)) {
                    currentPassenger.gender = value as Gender
                } else {
                    currentPassenger.title = value as Title
                }
                updateView()
            }
            PassengersInfoViewController.Id.EARN_POINTS -> {
                val earnPoints = value as Boolean
                currentPassenger!!.isEarnPoints = earnPoints
                // Opting in to earn points with no programme chosen sets the programme to a
                // FrequentFlyerType with code "IB".
                if (earnPoints && currentPassenger.frequentFlyerType == null) {
                    val type = FrequentFlyerType("IB")
                    currentPassenger.updateFrequentFlyerType(type)
                }
                updateView()
            }
            PassengersInfoViewController.Id.FREQUENT_FLYER_NUMBER -> {
                currentPassenger!!.updateFrequentFlyerNumber(value as String?)
            }
            PassengersInfoViewController.Id.FREQUENT_FLYER_TYPE -> {
                currentPassenger!!.updateFrequentFlyerType(value as FrequentFlyerType?)
                updateView()
            }
            PassengersInfoViewController.Id.BIRTHDATE -> {
                currentPassenger!!.birthDate = value as LocalDate?
                updateView()
            }
            PassengersInfoViewController.Id.NAME -> {
                currentPassenger?.name = value as String?
                updatePassengerList()
            }
            PassengersInfoViewController.Id.SURNAME -> {
                // A cleared surname is stored as empty rather than null.
                if (value != null) {
                    currentPassenger!!.surname = value as String
                } else
                    currentPassenger!!.surname = ""
                updatePassengerList()
            }
            PassengersInfoViewController.Id.LAST_SURNAME -> {
                currentPassenger!!.lastSurname = value as String?
            }
            PassengersInfoViewController.Id.REDRESS -> {
                currentPassenger!!.redressNumber = value as String?
                updateView()
            }
            // The contact email is mirrored into the registration email until the user edits the
            // registration email field. That edit sets isAlreadyEdited.
            PassengersInfoViewController.Id.EMAIL -> {
                contactInfo.email = value as String?
                if (!registerInfo.isAlreadyEdited) {
                    registerInfo.email = value
                    updateView()
                }
            }
            PassengersInfoViewController.Id.PHONE_CODE -> {
                // The picker item wraps the PhoneCode in originalReference.
                contactInfo.phoneCode = (value as PickerSelectable).originalReference as PhoneCode
                updateView()
            }
            PassengersInfoViewController.Id.PHONE_NUMBER -> {
                contactInfo.phoneNumber = value as String?
            }
            PassengersInfoViewController.Id.NEWSLETTER_OPT_OUT -> {
                contactInfo.isAgreementChecked = value as Boolean
                updateView()
            }
            PassengersInfoViewController.Id.EMAIL_REGISTER -> {
                registerInfo.email = value as String?
                registerInfo.isAlreadyEdited = true
            }
            PassengersInfoViewController.Id.PASSWORD_REGISTER -> {
                registerInfo.password = value as String?
            }
            PassengersInfoViewController.Id.CHECK_TERMS_REGISTER -> {
                registerInfo.acceptTerms = value as Boolean
            }
            PassengersInfoViewController.Id.GUARDIAN -> {
                onInfantGuardianChanged(currentPassenger!!, value as PassengerInfo)
                updateView()
            }
            PassengersInfoViewController.Id.USER_FLIGHTS -> {
                // Unchecking the user's own flights while the first offer has a special partner
                // discount asks for confirmation. Accepting applies the change and hides the
                // discount; cancelling sets the flag back to true and shows the discount again.
                // Without a partner discount, or when checking the box, the value is applied
                // directly.
                val value = value as Boolean
                val partnerDiscount = bookingState.fareResponse!!.offers.first().specialDiscountsApplied?.firstOrNull { it.isPartnerDiscount() }
                view?.showPartnerDiscount(if (value) partnerDiscount else null)

                if (!value && partnerDiscount != null) {
                    view?.showError(
                        IberiaDialogViewModel(
                            localizationUtils.get(R.string.alert_title_notices),
                            localizationUtils.get(R.string.label_alert_dumbo_checkbox),
                            localizationUtils.get(R.string.button_accept),
                            localizationUtils.get(R.string.button_cancel),
                            {
                                setUserFlightsValue(currentPassenger, value, contactInfo)
                                it.dismiss()
                                view?.showPartnerDiscount(null)
                            },
                            {
                                it.dismiss()
                                setUserFlightsValue(currentPassenger, true, contactInfo)
                                view?.showPartnerDiscount(partnerDiscount)
                            },
                            false
                        )
                    )
                } else {
                    setUserFlightsValue(currentPassenger, value, contactInfo)
                }
            }
            PassengersInfoViewController.Id.BENEFICIARIES -> {
                // Picking a beneficiary fills the passenger from it, using two surnames when the
                // resident discount is selected and the loaded frequent-flyer types. Clearing the
                // beneficiary empties the filled fields.
                val beneficiary = value as Beneficiary?
                currentPassenger!!.beneficiary = beneficiary

                if (beneficiary == null) {
                    clearPassengerInfo(currentPassenger)
                } else {
                    currentPassenger.updateWith(
                        beneficiary,
                        bookingState.hasSelectedResidentDiscount(),
                        bookingState.frequentFlyerTypes
                    )
                }

                updateView()
            }
            PassengersInfoViewController.Id.DOCUMENT_TYPE -> {
                currentPassenger!!.setDocumentType(value as IdentificationDocumentType)
                updateView()
            }
            PassengersInfoViewController.Id.DOCUMENT_NUMBER -> {
                currentPassenger!!.setDocumentNumber(value as String?)
            }
            PassengersInfoViewController.Id.MUNICIPALITY_CODE -> {
                currentPassenger!!.municipalityCode = value as String?
            }
            PassengersInfoViewController.Id.RESIDENT_NUMBER -> {
                currentPassenger!!.setResidentNumber(value as String?)
            }
            PassengersInfoViewController.Id.LARGE_FAMILY_NUMBER -> {
                currentPassenger!!.largeFamilyNumber = value as String?
            }
            PassengersInfoViewController.Id.COMMUNITY_CODE -> {
                currentPassenger!!.communityCode = value as String?
            }
            PassengersInfoViewController.Id.FREQUENT_FLYER_INFO -> {
                updateView()
            }
            PassengersInfoViewController.Id.SUBMIT -> {
                updateView()
            }
        }
    }

    // Prefills the update-data dialog from the first passenger and the contact info. The last name
    // is the surname and second surname joined with no separator, so "Ab" and "Cd" give "AbCd".
    // The title is taken by its name, and any missing value becomes empty.
    fun getviewModelForModelUpdateData(): IberiaUpdateDataBottomDialogViewModel =
        IberiaUpdateDataBottomDialogViewModel(
            name = presenterState?.passengerInfoList?.getOrNull(0)?.name?.orEmpty() ?: "",
            lastname = listOf(
                presenterState?.passengerInfoList?.getOrNull(0)?.surname.orEmpty(),
                presenterState?.passengerInfoList?.getOrNull(0)?.lastSurname.orEmpty(),
            ).joinToString(""),
            phonePrefix = presenterState?.contactInfo?.phoneCode?.code.orEmpty(),
            phone = presenterState?.contactInfo?.phoneNumber.orEmpty(),
            title = presenterState?.passengerInfoList?.getOrNull(0)?.title?.name ?: ""
        )

    // Starts from the personal data returned by the server and overwrites name, last name and
    // gender with the dialog values that are not blank; gender receives the title name. The
    // contact phone is then replaced with the form's prefix and number. Every success and failure
    // branch ends in sendPassengerInfo, so a failed profile update does not block order creation.
    fun onUpdateData(response: GetPersonalDataZeroResponse) {
        val model = getviewModelForModelUpdateData()
        val updateDataRequest =
            UpdatePersonalDataZeroRequest(
                name = response.name,
                lastName = response.lastName,
                birthdate = dateUtils.getFullDateRegionDependent(response.birthdate?.toLocalDateClassic()),
                gender = response.gender,
                childs = response.childs
            )

        if (model.name.isNotBlank()) {
            updateDataRequest.name = model.name
        }

        if (model.lastname.isNotBlank()) {
            updateDataRequest.lastName = model.lastname
        }

        if (model.title.isNotBlank()) {
            updateDataRequest.gender = model.title
        }

        userManager.updatePersonalDataZero(
            updateDataRequest,
            {

                userDao.retrieveContactDetails(
                    {
                        it.phone =
                            ContactDetailsAPIModel.Phone(
                                model.phonePrefix,
                                model.phone
                            )
                        userDao.updateContactDetails(
                            it,
                            { sendPassengerInfo() },
                            { sendPassengerInfo() }
                        )
                    },
                    {
                        sendPassengerInfo()
                    }
                )
            },
            { sendPassengerInfo() }
        )
    }

    // Checking the box fills the passenger and contact forms from the stored user. Unchecking it
    // clears the passenger fields and the contact email and phone number, but keeps the phone
    // code.
    fun setUserFlightsValue(currentPassenger: PassengerInfo?, userFlights: Boolean, contactInfo: ContactInfo) {
        currentPassenger!!.isUserFlights = userFlights

        if (!userFlights) {
            clearPassengerInfo(currentPassenger)
            clearContactInfo(contactInfo)
        } else {
            fillPassengerInfoWithStoredUserInfo(currentPassenger)
            fillContactInfoWithStoredUserInfo(contactInfo)
        }

        updateView()
    }

    // Requires stored user info. It uses two surnames under the resident discount, along with the
    // security requirements for this passenger's id.
    private fun fillPassengerInfoWithStoredUserInfo(currentPassenger: PassengerInfo) {
        val userInfo = userStorageService.getUserInfo()!!
        currentPassenger.updateWith(
            userInfo,
            twoSurnames = bookingState.hasSelectedResidentDiscount(),
            passengerSecurityInfo = bookingState.securityInformationResponse.getSecurityInformationForPassenger(
                currentPassenger.id
            )
        )
    }

    // The second surname is cleared only when the resident discount is selected. Guardian, redress
    // and resident numbers are left as they are.
    private fun clearPassengerInfo(currentPassenger: PassengerInfo?) {
        currentPassenger!!.name = null
        currentPassenger.surname = null
        if (bookingState.hasSelectedResidentDiscount()) currentPassenger.lastSurname = null
        currentPassenger.title = null
        currentPassenger.birthDate = null
        currentPassenger.frequentFlyer = null
        currentPassenger.mandatoryDocument = null
    }

    private fun fillContactInfoWithStoredUserInfo(contactInfo: ContactInfo) {
        // The stored phone code is matched without its plus sign, so "+34" matches the code "34".
        // With no match, the market's default is used; without a default, the code is null.
        var code = bookingState.phoneCodes.firstOrNull { it.code == userStorageService.getUserInfo()?.phoneCode?.replace("+", "") }
        if (code == null) {
            code = getDefaultPhoneCodeForMarket(bookingState)
        }

        val userInfo = userStorageService.getUserInfo()!!
        contactInfo.updateWith(userInfo, code)
    }

    private fun getDefaultPhoneCodeForMarket(bookingState: BookingState): PhoneCode? {
        return if (bookingState.bookingMarket != null && bookingState.bookingMarket!!.defaultPhoneCode != null)
            bookingState.bookingMarket!!.defaultPhoneCode
        else null
    }

    private fun clearContactInfo(contactInfo: ContactInfo) {
        contactInfo.email = null
        contactInfo.phoneNumber = null
    }

    // Keeps each guardian assigned to at most one infant. Choosing the same guardian again does
    // nothing; otherwise the guardian is first removed from any other passenger. For example, if
    // infant A has guardian P and infant B then picks P, A's guardianId becomes null and B's
    // becomes P.
    private fun onInfantGuardianChanged(currentPassenger: PassengerInfo, selectedGuardian: PassengerInfo) {
        val passengers = presenterState!!.passengerInfoList
        val guardianId = selectedGuardian.id
        if (guardianId == currentPassenger.guardianId) return
        for (passenger in passengers) {
            if (passenger.guardianId != null && passenger.guardianId == guardianId) passenger.guardianId =
                null
        }
        currentPassenger.guardianId = guardianId
    }

    // Stores the reloaded fare, phone codes, beneficiaries and security information. Fare advices
    // open a warning dialog, and the partner discount shown is taken from the first offer's
    // special discounts.
    override fun onGetFareSuccess(
        getFareResponse: GetFareResponse,
        getSecurityInformationResponse: GetSecurityInformationResponse,
        phoneCodes: List<PhoneCode>,
        beneficiaries: List<Beneficiary>
    ) {
        hideLoading()
        bookingState.fareResponse = getFareResponse
        bookingState.phoneCodes = phoneCodes
        bookingState.beneficiaries = beneficiaries
        bookingState.apiInfo = getSecurityInformationResponse

        if (getFareResponse.advices.isNotEmpty()) {
            view!!.showFareWarningDialog(fareWarningDialogViewModelBuilder.build(getFareResponse))
        }

        view?.showPartnerDiscount(
            getFareResponse.offers.first().specialDiscountsApplied?.firstOrNull { it.isPartnerDiscount() }
        )
        updateView()
    }

    override fun onExpired(error: HttpClientError) {
        view!!.showExpirationBookingDialogAndNavigateToBookingStart()
    }

    // Fills every passenger with sample names, generated by Faker after the first one, and fills
    // the contact with fixed sample values before re-rendering. The first passenger is also
    // unmarked as the user's own.
    fun onDebugFormClicked(view: View?) {
        val faker = Faker()
        for (i in 0 until presenterState!!.passengerInfoList.size) {
            if (i == 0) {
                presenterState!!.passengerInfoList[i].name = "Darth"
                presenterState!!.passengerInfoList[i].surname = "Vader"
                presenterState!!.passengerInfoList[i].isUserFlights = false
            } else {
                presenterState!!.passengerInfoList[i].name = faker.name().firstName()
                presenterState!!.passengerInfoList[i].surname = faker.name().lastName()
            }
        }

        presenterState!!.contactInfo.email = "qa.tester@mail.example"
        presenterState!!.contactInfo.phoneCode = PhoneCode("34", "España / +34", "ES")
        presenterState!!.contactInfo.phoneNumber = "666333666"
        updateView()
    }

    // Picks an on-hold option of the first offer and submits the form through the normal path; an
    // unknown id returns without submitting. A total above 0.0 sets paymentOnHold, and exactly 0.0
    // sets freeOnHold. A null total sets neither flag, yet the option id is still stored and the
    // form is submitted.
    fun onHoldSelected(id: String?, earnPointsCheckboxField: Boolean) {
        val selectedOnHoldOption =
            bookingState.fareResponse.offers.first().onHoldOptions?.firstOrNull {
                it.onHoldOptionId == id
            }

        if (selectedOnHoldOption == null) {
            return
        } else if ((selectedOnHoldOption.price.total ?: 0.0) > 0.0) {
            bookingState.paymentOnHold = true
        } else if (selectedOnHoldOption.price.total == 0.0) {
            bookingState.freeOnHold = true
        }

        bookingState.onHoldOptionId = selectedOnHoldOption.onHoldOptionId

        onFormSubmitClick()
    }

    // Reads the stored partners. Two or more open a selection dialog, one is applied directly, and
    // none clears the partner discount. Applying a partner reloads the fare.
    fun getPartners() {
        launch(coroutineDispatcher) {
            val partners = userStorageService.getPartners().orEmpty()

            if (partners.size > 1) {
                showPartnerSelectionDialog(partners.map { it.toUi() })
            } else {
                setPartnerDiscount(partners.firstOrNull()?.toUi())
            }
        }
    }

    // Called with the partner picked in the selection dialog.
    fun onConfirmPartner(partner: PartnerUiModel?) {
        setPartnerDiscount(partner)
    }

    private fun showPartnerSelectionDialog(partners: List<PartnerUiModel>) {
        view?.showPartnerSelectionDialog(partners)
    }

    // The fare is reloaded so its prices reflect the partner identifier now held in
    // bookingState.partnerDiscount.
    private fun setPartnerDiscount(partner: PartnerUiModel?) {
        bookingState.partnerDiscount = partner?.identifier
        loadFare()
    }

    // Collects what the payment screen needs from the booking and form state. It throws
    // IllegalStateException when the first passenger's email or the issuing country is missing,
    // and it requires an order id.
    private fun buildPaymentDataBridge(): PaymentDataBridge {
        val onHoldOptionId = bookingState.onHoldOptionId
        val selectedOnHoldOption = if (onHoldOptionId == null) null else
            bookingState.fareResponse.offers.firstOrNull()
                ?.onHoldOptions
                ?.firstOrNull { it.onHoldOptionId == onHoldOptionId }

        // mayShowOnHoldDialog is true only when the first offer has on-hold options and none was
        // chosen, for example an offer with two options and a null onHoldOptionId.
        val hasAnyOnHoldOption = !bookingState
            .fareResponse
            .offers
            .firstOrNull()
            ?.onHoldOptions
            .isNullOrEmpty()

        return PaymentDataBridge(
            flowId = bookingState.flowId,
            orderItemsIds = bookingState.orderItems,
            contactInfo = PaymentDataBridge.ContactInfo(
                email = bookingState.firstPassengerEmail ?: throw IllegalStateException("Missing email"),
                name = bookingState.createOrderResponse
                    ?.passengers
                    ?.firstOrNull()
                    ?.personalInfo
                    ?.firstName,
                surname = bookingState.createOrderResponse
                    ?.passengers
                    ?.firstOrNull()
                    ?.personalInfo
                    ?.firstSurname,
                phonePrefix = presenterState?.contactInfo?.phoneCode?.code,
                phoneNum = presenterState?.contactInfo?.phoneNumber,
                secondSurname = bookingState.createOrderResponse
                    ?.passengers
                    ?.firstOrNull()
                    ?.personalInfo
                    ?.lastSurname,
            ),
            country = bookingState.currentPaymentIssuingCountry
                ?: throw IllegalStateException("Missing country code"),
            departure = bookingState.currentSearch.departureCity?.code.orEmpty(),
            arrival = bookingState.currentSearch.arrivalCity?.code.orEmpty(),
            isRoundTrip = bookingState.currentSearch.tripType == TripType.ROUND_TRIP,
            flowType = "BOOKING",
            paymentFlow = PaymentFlow.Issue(bookingState.orderId!!),
            onHoldOption = selectedOnHoldOption?.let {
                // The Joda time limit is converted through epoch milliseconds to a LocalDateTime
                // in the device's default zone, so the option must have timeLimits.
                com.quanorex.android.domain.entities.order.OnHoldOption(
                    id = it.onHoldOptionId,
                    hours = it.hours,
                    timeLimits = LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(it.timeLimits!!.toInstant().millis),
                        ZoneId.systemDefault()
                    ),
                    referenceCity = it.referenceCity.run {
                        com.quanorex.android.domain.entities.location.City(
                            code = code,
                            country = com.quanorex.android.domain.entities.common.Country(countryCode),
                            countryCode = countryCode,
                            description = description,
                            coordinate = null
                        )
                    }
                )
            },
            partnerDiscount = bookingState.selectedDiscount?.discountId,
            isLargeFamilyDiscountSelected = bookingState.hasSelectedLargeFamilyDiscount(),
            mayShowOnHoldDialog = hasAnyOnHoldOption && selectedOnHoldOption == null,
            avios = userStorageService.getUserAviosAmount(),
            isOptedOutNewsletter = bookingState.isOptedOutNewsletter,
            isRegisterFailed = bookingState.isRegisterFailed,
            passengers = bookingState.createOrderResponse?.passengers?.associate {
                // Passengers are mapped from id to full name. isFreeOnHold holds only when the
                // chosen option's total is exactly 0.0.
                it.passengerId to it.personalInfo.fullName()
            }, isFreeOnHold = selectedOnHoldOption?.price?.total == 0.0
        )
    }

    // Fills the shared price-breakdown singleton with the fare and with the flight points loaded
    // by showAvios before navigating; afterAttach resets it.
    fun navigateToPriceBreakdown() {
        PriceBreakdownSharedState.getInstance().offerDomainModel = bookingState.fareResponse.toDomain()
        PriceBreakdownSharedState.getInstance().aviosInfo = bookingState.flightPoints

        view?.navigateToPriceBreakdown()
    }

    // Saves the points-summary request into the shared price-breakdown state, and also its
    // response when the call succeeds. It then opens the payment screen whatever the outcome.
    private fun getAviosInfo() {
        launch(coroutineDispatcher) {
            showLoading()
            val summaryPointsInfo = summaryPointsInfoBuilder.build(bookingState)

            PriceBreakdownSharedState.getInstance().summaryPointsRequest = summaryPointsInfo

            val response = getPointsSummaryUseCase(summaryPointsInfo).getOrNull()
            if (response != null) {
                PriceBreakdownSharedState.getInstance().passengerAviosInfo = response
            }
            hideLoading()
            view?.navigateToPaymentScreen(buildPaymentDataBridge())
        }
    }

    override fun onGetPaymentMethodsNothingToPay() {
    }
}
