/*
 * Drives a screen that starts from a recommended destination offer. It lets the user edit the
 * route, dates, passenger counts and discounts, finds the best round-trip offer and prices it
 * before moving on to passenger entry. The UI sends UiEvent values into setEvent, which hands each
 * one to a private handler that replaces the immutable UIState in _uiState; one-off navigation
 * goes out through the event SharedFlow. The init block loads the destinations, the booking market
 * preference and the partner discounts that later filters and requests read. findAvailability must
 * return results before booking runs, because it stores the ids that booking puts in its fare
 * request. booking then caches the data that onGoToNextScreen emits.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.FlightAvailability
import com.quanorex.android.domain.common.entities.availability.Passenger
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.SpecialDiscount
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.DiscountType
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.PreferredCabinType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.availability.GetBestRoundTripOfferUseCase
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase
import com.quanorex.android.domain.common.useCases.launch.GetLaunchTimesUseCase
import com.quanorex.android.domain.common.useCases.location.GetDestinationsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.normalflow.summary.AvailabilitySummaryViewModel
import com.quanorex.android.presentation.screens.member.mapper.toUi
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds search and pricing state across configuration changes; everything it launches runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
class RecommendedDestinationViewModel @Inject constructor(
    private val getDestinationsUseCase: GetDestinationsUseCase,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,
    private val getBestRoundTripOfferUseCase: GetBestRoundTripOfferUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    val navigator: AppNavigator,
    private val getFareUseCase: GetFareToPassengersUseCase,
    private val iberiaAnalyticsManager: IBAnalyticsManagerInterface,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val getLaunchTimesUseCase: GetLaunchTimesUseCase,
) : ViewModel() {
    /**
     * Priced fare data kept between a successful booking and the moment navigation may go ahead;
     * null when nothing is pending.
     */
    private var cacheStateNextScreen: AvailabilitySummaryViewModel.CacheStateNextScreen? = null
    /**
     * Loaded once in init; null if loading failed, in which case discount lists are empty, the
     * market code is empty and the default search window is used.
     */
    private var marketPreference: BookingMarket? = null
    /**
     * Partner discount identifier sent with both the availability and fare requests; null means no
     * partner discount.
     */
    private var partnerDiscountSelected: String? = null

    /**
     * Every handler changes state only through update with copy, so each emission is a new UIState
     * rather than a mutated one.
     */
    internal val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Stays empty until a search returns at least one flight; booking sends whatever value is
     * here.
     */
    private var availabilityResponseId: String = ""
    private var offerId: String = ""
    /**
     * Rebuilt on each non-empty search: first the outbound leg, then the return leg if there is
     * one, in that order.
     */
    private var originDestinationsId: MutableList<OriginDestinationsId> = mutableListOf()

    /**
     * Created with no replay, so an event emitted while no collector is subscribed is not
     * delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Runs the three loads in sequence in one coroutine and publishes them together in a single
     * state update.
     */
    init {
        viewModelScope.launch {
            // A failed destinations load is turned into null here and shown as an empty city list
            // below.
            val destinations = getDestinationsUseCase.invoke().getOrNull()
            marketPreference = getBookingMarketPreferenceUseCase.invoke().getOrNull()
            // If the user info call fails or the user has no partners, this is an empty list.
            val partnersDiscount = getPartnerDiscountList()
            // Preselects the partner only when there is exactly one; with zero or several partners
            // the selection stays null until the user picks one.
            partnerDiscountSelected = (partnersDiscount.takeIf { it.size == 1 }?.first())?.identifier
            _uiState.update {
                it.copy(
                    maxSearchTime = marketPreference?.maxSearchTime ?: MAX_SEARCH_TIME_IN_DAYS_DEFAULT,
                    destinationCities = destinations ?: listOf(),
                    partnerList = partnersDiscount
                )
            }
        }
    }

    /**
     * Single entry point for UI actions; each branch only forwards to one handler, and some
     * handlers call back in here.
     */
    fun setEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.AcceptError -> acceptError()
            is UiEvent.SetInitialParam -> setInitialParam(
                uiEvent.departureCity,
                uiEvent.departureDate,
                uiEvent.arrivalCity,
                uiEvent.arrivalDate,
                uiEvent.arrivalImage,
                uiEvent.amount,
                uiEvent.currency,
                uiEvent.indexOffer
            )

            is UiEvent.AddAdultPassenger -> addAdultPassenger()
            is UiEvent.AddChildPassenger -> addChildPassenger()
            is UiEvent.AddInfantPassenger -> addInfantPassenger()
            is UiEvent.ChangeDepartureCity -> setDepartureCity(uiEvent.city)
            is UiEvent.ChangeDepartureDates -> {
                // Both dates are replaced together, so passing null for arrivalDate clears any
                // return date that was set.
                setDepartureArrivalDates(uiEvent.departureDate, uiEvent.arrivalDate)
            }

            is UiEvent.ChangeRoundTrip -> changeRoundTrip(uiEvent.roundTrip)
            is UiEvent.RemoveAdultPassenger -> removeAdultPassenger()
            is UiEvent.RemoveChildPassenger -> removeChildPassenger()
            is UiEvent.RemoveInfantPassenger -> removeInfantPassenger()
            // Only hides the results; the stored offer ids and cached flights remain until the
            // next search replaces them.
            UiEvent.BackToForm -> backToForm()
            // Starts a new search using the current form values together with the current partner
            // selection.
            UiEvent.FindAvailability -> findAvailability()
            is UiEvent.ChangeLargeFamilyDiscount -> changeLargeFamilyDiscount(uiEvent.code)
            is UiEvent.ChangeResidentDiscount -> changeResidentDiscount(uiEvent.code)
            // Prices the offer found by the last search that returned flights.
            UiEvent.Booking -> booking()
            is UiEvent.ChangePartnerDiscount -> changePartnerDiscount(uiEvent.identifier)
            // Sent when the user confirms the advice alert that booking raised, which releases the
            // cached navigation.
            UiEvent.AcceptCustomAlertCheck -> acceptCustomAlertCheck()
        }
    }

    /**
     * The alert is cleared first, then the pending cached data is emitted; with no cache, nothing
     * is emitted.
     */
    private fun acceptCustomAlertCheck() {
        _uiState.update { it.copy(alert = Alert.None) }
        onGoToNextScreen()
    }

    /**
     * Changing the partner discount can change prices, so a new search starts straight away
     * through setEvent.
     */
    private fun changePartnerDiscount(identifier: String?) {
        partnerDiscountSelected = identifier
        setEvent(UiEvent.FindAvailability)
    }

    /**
     * Resets both ways an error can be shown (the error flag with its message, and the alert) so
     * that neither stays on screen.
     */
    private fun acceptError() {
        _uiState.update { it.copy(error = false, errorMessage = "", alert = Alert.None) }
    }

    /**
     * booking is set to false up front and set to true only after pricing succeeds, so an old
     * success flag cannot survive a new attempt.
     */
    private fun booking() {
        _uiState.update { it.copy(loading = true, booking = false) }
        viewModelScope.launch {
            // The response id, offer id and slice ids come from the last search that returned
            // flights; before any such search they are empty.
            val request = FareRequest(
                responseId = availabilityResponseId,
                offerId = offerId,
                originDestinations = originDestinationsId.map { originDestinations ->
                    FareRequest.OriginDestinationsRequest(
                        originDestinationId = originDestinations.originDestinationId,
                        selectedSliceId = originDestinations.selectedSliceId
                    )
                },
                partnerDiscount = partnerDiscountSelected
            )
            // The result is an Either; the two separate checks below cover the success and failure
            // cases.
            val fareResponse = getFareUseCase.execute(GetFareToPassengersUseCase.Input(request))
            // On success, analytics are sent, the next screen's data is cached, and navigation
            // either waits for an advice alert or happens now.
            if (fareResponse is Either.Success) {
                val fareResponseModel = fareResponse.data
                // Records the first currency code of the fare response, or an empty string when
                // the response lists none.
                iberiaAnalyticsManager.addParam(
                    AnalyticsParameters.CURRENCY_EP97,
                    fareResponseModel.fareResponse.contextMetadata.currencies.firstOrNull()
                        ?.let { it.code }.orEmpty()
                )

                // The avios link event is sent only for a logged-in user whose fare response
                // includes user info.
                if (checkUserIsLoggedUseCase()) {
                    fareResponseModel.userInfo?.let {
                        iberiaAnalyticsManager.sendLinkEvent(
                            parameters = mapOf(AnalyticsParameters.AVIOS_EP100 to it.avios)
                        )
                    }
                }

                // The top bar is built from the form as it stands now, not from the values used by
                // the earlier search.
                val topBarFlightAirports = TopBarFlightAirports(
                    departureCode = uiState.value.param.departureCity?.code.orEmpty(),
                    arrivalCode = uiState.value.param.arrivalCity?.code.orEmpty(),
                    isRoundTrip = uiState.value.param.roundTrip
                )
                // Cached instead of emitted at once, so that an advice alert can hold back
                // navigation until the user accepts it.
                cacheStateNextScreen = AvailabilitySummaryViewModel.CacheStateNextScreen(
                    topBarFlightAirports,
                    fareResponseModel.userInfo,
                    fareResponseModel.passengersInfo,
                    fareResponseModel.ffCompanies ?: listOf(),
                    fareResponseModel.associates,
                    fareResponseModel.fareResponse,
                    request,
                    fareResponseModel.discountModel,
                    fareResponseModel.pointsEarnedForBooking
                )

                // loading ends and booking is flagged before the advice check, so the UI state is
                // final whichever branch follows.
                _uiState.update { it.copy(loading = false, booking = true) }
                // Any advice at all stops automatic navigation; the user must dismiss the alert,
                // which leads to acceptCustomAlertCheck.
                if (fareResponseModel.fareResponse.advices.isNotEmpty()) {
                    // Prefers an advice that requires acknowledgement. For example, with advices
                    // [A (no acknowledgement), B (required)], B is shown; with [A, C
                    // (acknowledgement not required)], A is shown because it comes first.
                    val advice = fareResponseModel.fareResponse.advices.firstOrNull {
                        it.acknowledgement?.required == true
                    } ?: fareResponseModel.fareResponse.advices.first()
                    // The alert type depends only on whether an acknowledgement object is present,
                    // not on its required flag, so a shown advice with an optional acknowledgement
                    // still gets a check box.
                    _uiState.update {
                        it.copy(
                            alert = Alert.CustomAlertCheck(
                                type = if (advice.acknowledgement != null) CustomAlertType.WITH_CHECK else CustomAlertType.FYI,
                                title = "",
                                msg = advice.message,
                                checkMsg = advice.acknowledgement?.message
                            )
                        )
                    }
                } else {
                    // No advices means there is nothing to confirm, so the cached data is emitted
                    // straight away.
                    onGoToNextScreen()
                }
            }
            // On failure, the error alert is set first, and then the error flag is raised with no
            // message and loading is cleared.
            if (fareResponse is Either.Failure) {
                // The error is typed as IberiaError so that onErrorResult can choose which message
                // to show.
                val error: IberiaError = fareResponse.error
                onErrorResult(error)
                _uiState.update {
                    it.copy(
                        loading = false,
                        booking = false,
                        error = true,
                        errorMessage = null
                    )
                }
            }
        }
    }

    /**
     * Turns the cached fare data into a GotoPassengers event; the security, country and phone-code
     * lists are taken out of passengersInfo.
     */
    private fun onGoToNextScreen() {
        // Does nothing when no booking has cached data, so repeated accepts cannot navigate twice.
        cacheStateNextScreen?.let {
            emitEvent(
                Event.GotoPassengers(
                    topBarFlightAirports = it.topBarFlightAirports,
                    userInfo = it.userInfo,
                    passengersSecurityInfo = it.passengersInfo.securityInfoSpec,
                    countries = it.passengersInfo.countries,
                    phoneCodes = it.passengersInfo.phoneCodes,
                    frequentFlyerCompanies = it.ffCompanies,
                    associates = it.associates,
                    fareResponse = it.fareResponse,
                    fareRequest = it.fareRequest,
                    discountModel = it.discountModel,
                    pointsEarnForBooking = it.pointsEarnForBooking

                )
            )
        }
        // Cleared every time, so each booking can navigate at most once.
        cacheStateNextScreen = null
    }

    /**
     * Stores only the chosen code; getAvailability sends it as a LGF discount when it is not
     * empty.
     */
    private fun changeLargeFamilyDiscount(code: String) {
        _uiState.update { it.copy(param = it.param.copy(largeFamilyDiscount = code)) }
    }

    /**
     * Stores only the chosen code; getAvailability sends it as a RES discount when it is not
     * empty.
     */
    private fun changeResidentDiscount(code: String) {
        _uiState.update { it.copy(param = it.param.copy(residentDiscount = code)) }
    }

    /**
     * Receives the offer the screen was opened with; the index, image, amount and currency are
     * passed through unchanged.
     */
    private fun setInitialParam(
        departureCity: City,
        departureDate: LocalDate,
        arrivalCity: City,
        arrivalDate: LocalDate,
        arrivalImage: Int,
        amount: Double,
        currency: Currency,
        indexOffer: Int
    ) {
        // The work is done by applyInitialParam, which is given this view model and runs in
        // viewModelScope.
        viewModelScope.launch {
            applyInitialParam(
                this@RecommendedDestinationViewModel,
                departureCity,
                departureDate,
                arrivalCity,
                arrivalDate,
                arrivalImage,
                amount,
                currency,
                indexOffer
            )
        }
    }

    //region Functions to fill the view
    internal fun getLargeFamilyDiscount(
        departureCity: City,
        arrivalCity: City?
    ): List<BookingMarketDiscount> {
        // Keeps LGF discounts whose country list includes the departure country and, when the list
        // is not empty, the arrival country too. For example, with countries [X], departing from X
        // and arriving in Y leaves the discount out; departing from and arriving in X keeps it. A
        // discount with an empty country list never matches, because the departure test fails.
        return marketPreference?.discounts?.filter { discount ->
            val typeDiscount = (discount.type == "LGF")
            // With a null departure country, this matches nothing.
            val departureCountry = discount.countries.any { it == departureCity.country?.code }
            // Returns an empty list when no market preference was loaded or it has no discounts.
            val arrivalCountry = if (discount.countries.isNotEmpty())
                discount.countries.any { it == arrivalCity?.country?.code }
            else true
            departureCountry && arrivalCountry && typeDiscount
        }.orEmpty()
    }

    internal fun getResidentDiscounts(
        departureCity: City?,
        arrivalCity: City?
    ): List<BookingMarketDiscount> {
        // Keeps RES discounts that list the departure or the arrival city among their cities and
        // whose country list has both the departure and arrival countries. For example, with
        // cities [C] and countries [X], a trip from C in X to D in X is kept, and a trip from C in
        // X to D in Y is not.
        return marketPreference?.discounts?.filter { discount ->
            val typeDiscount = discount.type == "RES"
            // A null city gives a null code, which matches no listed city code.
            val isDepartureCity = discount.cities.any { departureCity?.code == it.code }
            val isArrivalCity = discount.cities.any { arrivalCity?.code == it.code }
            val countries = isDepartureCity || isArrivalCity

            // Because the departure country must appear in the list, a discount with no countries
            // is never returned.
            val departureCountry = discount.countries.any { it == departureCity?.country?.code }
            val arrivalCountry = if (discount.countries.isNotEmpty())
                discount.countries.any { it == arrivalCity?.country?.code }
            else true

            departureCountry && arrivalCountry && countries && typeDiscount
        }.orEmpty()
    }

    /**
     * Partners are mapped to UI models; a failed user info call or a user with no partners gives
     * an empty list.
     */
    internal suspend fun getPartnerDiscountList(): List<PartnerUiModel> {
        // Called from init, so it is run once when the screen opens.
        return getUserInfoUseCase().getOrNull()?.partners?.map { it.toUi() }.orEmpty()
    }

    /**
     * Only this flag changes; the form values and results stay as they were.
     */
    private fun backToForm() {
        _uiState.update { it.copy(showingResults = false) }
    }

    /**
     * A server error message shows its reason; any other error shows its message, or an empty
     * string when that is null.
     */
    private fun onErrorResult(error: IberiaError) {
        _uiState.update {
            it.copy(
                alert = Alert.ErrorCustomAlert(
                    title = "",
                    msg = when (error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
                        else -> error.message.orEmpty()
                    }
                )
            )
        }
    }

    /**
     * Both discount lists are checked against the new departure city and the current arrival city.
     * The codes already chosen in param are left as they were.
     */
    private fun setDepartureCity(departureCity: City) {
        // Reads the current state before update, so both lists reflect the arrival city at the
        // time of the call.
        val residentDiscount = getResidentDiscounts(departureCity, uiState.value.param.arrivalCity)
        val largeFamilyDiscount =
            getLargeFamilyDiscount(departureCity, uiState.value.param.arrivalCity)
        _uiState.update {
            val param = it.param.copy(
                departureCity = departureCity
            )
            // amount is a var on the new Param copy, so it can be set after the comparison with
            // initialParam without touching the previous state.
            param.amount = getRightAmount(param, initialParam = it.initialParam)
            it.copy(
                residentDiscounts = residentDiscount,
                largeFamilyDiscounts = largeFamilyDiscount,
                param = param
            )
        }
    }

    /**
     * Only the flag changes; any stored return date remains and is used again if round trip is
     * turned back on.
     */
    private fun changeRoundTrip(isRoundTrip: Boolean) {
        _uiState.update { it.copy(param = it.param.copy(roundTrip = isRoundTrip)) }
    }

    /**
     * Recomputes amount after both dates are set, because getRightAmount compares the whole new
     * Param with initialParam.
     */
    private fun setDepartureArrivalDates(departureDate: LocalDate?, arrivalDate: LocalDate?) {
        _uiState.update {

            val param = it.param.copy(
                departureDate = departureDate,
                arrivalDate = arrivalDate
            )
            param.amount = getRightAmount(param, initialParam = it.initialParam)
            it.copy(
                param = param
            )
        }
    }

    /**
     * Adults and children together are capped at NUM_MAX_ADULT_PASSENGERS, and infants never
     * outnumber adults.
     */
    private fun addAdultPassenger() {
        // Read before update, so a press at the adult limit changes nothing.
        if (uiState.value.param.adultCount + 1 <= NUM_MAX_ADULT_PASSENGERS) {
            _uiState.update {
                val newAdultSizeWithoutChild = it.param.adultCount + 1
                // Adding an adult can push children down. For example, 5 adults and 4 children
                // become 6 adults; 6 + 4 = 10 > 9, so children drop to 3.
                val childNumber = if ((newAdultSizeWithoutChild + it.param.childCount) > NUM_MAX_ADULT_PASSENGERS) {
                    NUM_MAX_ADULT_PASSENGERS - newAdultSizeWithoutChild
                } else {
                    it.param.childCount
                }

                // amount is cleared first so that the Param passed to getRightAmount does not
                // carry the old amount; it is then set again from the comparison.
                val param = it.param.copy(
                    adultCount = newAdultSizeWithoutChild,
                    childCount = childNumber,
                    infantCount = minOf(it.param.infantCount, newAdultSizeWithoutChild),
                    amount = null
                )
                param.amount = getRightAmount(param, initialParam = it.initialParam)

                it.copy(
                    param = param
                )
            }
        }
    }

    /**
     * Capped at NUM_MAX_CHILD_PASSENGERS, and adults give way so that adults plus children stay
     * within NUM_MAX_ADULT_PASSENGERS.
     */
    private fun addChildPassenger() {
        if (uiState.value.param.childCount + 1 <= NUM_MAX_CHILD_PASSENGERS) {
            _uiState.update {
                val newChildSizeWithoutAdult = it.param.childCount + 1
                // For example, 3 adults and 6 children become 7 children; 7 + 3 = 10 > 9, so
                // adults drop to 2 and infants are capped at 2. At the child cap of 8, adults fall
                // to 1, never to 0.
                val adultSize =
                    if ((newChildSizeWithoutAdult + it.param.adultCount) > NUM_MAX_ADULT_PASSENGERS) {
                        NUM_MAX_ADULT_PASSENGERS - newChildSizeWithoutAdult
                    } else it.param.adultCount

                val param = it.param.copy(
                    childCount = newChildSizeWithoutAdult,
                    adultCount = adultSize,
                    infantCount = minOf(it.param.infantCount, adultSize),
                    amount = null
                )
                param.amount = getRightAmount(param, initialParam = it.initialParam)

                it.copy(
                    param = param
                )
            }
        }
    }

    /**
     * No guard is needed: the count is capped by the number of adults, so at the limit a press
     * leaves the count unchanged.
     */
    private fun addInfantPassenger() {
        _uiState.update {
            val param = it.param.copy(
                infantCount = minOf(it.param.infantCount + 1, it.param.adultCount),
                amount = null
            )
            param.amount = getRightAmount(param, initialParam = it.initialParam)
            it.copy(
                param = param
            )
        }
    }

    /**
     * At least NUM_MIN_ADULT_PASSENGERS adults always remain; infants are cut back so they do not
     * outnumber adults.
     */
    private fun removeAdultPassenger() {
        if (uiState.value.param.adultCount > NUM_MIN_ADULT_PASSENGERS) {
            _uiState.update {
                // For example, 2 adults and 2 infants become 1 adult and 1 infant.
                val newAdultSize = it.param.adultCount - 1
                val param = it.param.copy(
                    adultCount = newAdultSize,
                    infantCount = minOf(it.param.infantCount, newAdultSize),
                    amount = null
                )
                param.amount = getRightAmount(param, initialParam = it.initialParam)
                it.copy(
                    param = param
                )
            }
        }
    }

    /**
     * Children can go down to zero; removing one never changes adults or infants.
     */
    private fun removeChildPassenger() {
        if (uiState.value.param.childCount > NUM_MIN_PASSENGERS) {
            _uiState.update {
                val param = it.param.copy(
                    childCount = it.param.childCount - 1,
                    amount = null
                )
                param.amount = getRightAmount(param, initialParam = it.initialParam)
                it.copy(
                    param = param
                )
            }
        }
    }

    /**
     * Infants can go down to zero; other counts are not affected.
     */
    private fun removeInfantPassenger() {
        if (uiState.value.param.infantCount > NUM_MIN_PASSENGERS) {
            _uiState.update {
                val param = it.param.copy(
                    infantCount = it.param.infantCount - 1,
                    amount = null
                )
                param.amount = getRightAmount(param, initialParam = it.initialParam)
                it.copy(
                    param = param
                )
            }
        }
    }

    /**
     * Builds the search request from the current form and calls the best round-trip offer use
     * case; any exception while building or calling becomes an Unknown failure.
     */
    private suspend fun getAvailability(): Either<List<FlightAvailability>, IberiaError> {
        try {
            val param = uiState.value.param
            val slices = mutableListOf<Slice>()

            // The outbound slice is added only when a departure date is set; a null city here
            // throws, and the catch below turns that into a failure.
            param.departureDate?.let { date ->
                slices.add(
                    Slice(
                        date = date,
                        origin = param.departureCity!!,
                        destination = param.arrivalCity!!
                    )
                )
            }
            // The return slice is added only for a round trip that also has an arrival date;
            // otherwise the search is one way.
            if (param.roundTrip) {
                param.arrivalDate?.let { date ->
                    slices.add(
                        Slice(
                            date = date,
                            origin = param.arrivalCity!!,
                            destination = param.departureCity!!
                        )
                    )
                }
            }

            // Each discount is sent only when its code is not empty, so an empty string means no
            // discount of that type.
            val specialDiscounts = mutableListOf<SpecialDiscount>()
            if (param.residentDiscount.isNotEmpty()) {
                specialDiscounts.add(
                    SpecialDiscount(
                        DiscountType.RES,
                        param.residentDiscount
                    )
                )
            }
            if (param.largeFamilyDiscount.isNotEmpty()) {
                specialDiscounts.add(
                    SpecialDiscount(
                        DiscountType.LGF,
                        param.largeFamilyDiscount
                    )
                )
            }
            // All three passenger types are always sent, including counts of zero; the market code
            // is empty when no preference was loaded.
            val availability = Availability(
                slices = slices,
                preferredCabin = PreferredCabinType.ECONOMY,
                marketCode = marketPreference?.marketCode.orEmpty(),
                passengers = listOf(
                    Passenger(
                        param.adultCount,
                        PassengerType.ADULT
                    ),
                    Passenger(
                        param.childCount,
                        PassengerType.CHILD
                    ),
                    Passenger(
                        param.infantCount,
                        PassengerType.INFANT
                    )
                ),
                specialDiscount = specialDiscounts,
                partnerDiscount = partnerDiscountSelected,
                allowUnavailableFlights = null,
                cugDiscount = null
            )

            // Returns the use case result as is; the success list is read by findAvailability as
            // the outbound flight first and the return flight last.
            return getBestRoundTripOfferUseCase.execute(availability)
        } catch (e: Exception) {
            return Either.Failure(IberiaCommonError.CommonError.Unknown)
        }
    }

    /**
     * Runs the search, stores the offer ids for booking, fills the two flight results and sends
     * navigation to the results view.
     */
    private fun findAvailability() {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val availabilityDeferred = getAvailability()
            // Only a server error message is passed on as errorMessage; other failures set error
            // with a null message.
            if (availabilityDeferred is Either.Failure) {
                val error = availabilityDeferred.error
                val msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                    error.reason
                } else {
                    null
                }
                _uiState.update {
                    it.copy(
                        loading = false,
                        showingResults = false,
                        error = true,
                        errorMessage = msg
                    )
                }
            }
            // Analytics are sent for every successful search, even one that finds no flights; the
            // trip type is "OW" unless round trip is set.
            if (availabilityDeferred is Either.Success) {
                val availability = availabilityDeferred.data
                // Passenger total is adults + children + infants; for example 2 + 1 + 1 sends 4.
                _uiState.value.param.let {
                    sendEulerianAnalytics(
                        it.departureCity?.code.orEmpty(),
                        it.arrivalCity?.code.orEmpty(),
                        (it.adultCount + it.childCount + it.infantCount),
                        availability.firstOrNull()?.flightRatio.orEmpty(),
                        if (!it.roundTrip) "OW" else "RT"
                    )
                }

                // An empty result only stops loading; the cached flights and stored ids from the
                // previous search remain.
                if (availability.isNotEmpty()) {
                    // The first flight provides the response and offer ids, and a fresh list of
                    // slice ids replaces the previous one.
                    availability.first().let {
                        availabilityResponseId = it.availabilityId
                        offerId = it.offer.id
                        originDestinationsId =
                            mutableListOf(OriginDestinationsId(it.originDestinationId, it.sliceId))
                    }
                    // The same total is shown on both legs as a string.
                    val totalPassengers =
                        (_uiState.value.param.let { it.adultCount + it.childCount + it.infantCount })
                    // Date and times are formatted from the flight's departure and arrival times,
                    // and the price follows the market rounding policy when one was loaded.
                    val outboundFlight = FlightResult(
                        date = availability.first().departureTime.toSelectedFormat(
                            DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                        ),
                        passengerCount = totalPassengers.toString(),
                        departureTime =
                            availability.first().departureTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        departureCityCode = availability.first().departureCode,
                        arrivalTime = availability.first().arrivalTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        arrivalCityCode = availability.first().arrivalCode,
                        duration = availability.first().duration,
                        stopovers = availability.first().stopovers,
                        amount = availability.first().price,
                        classType = availability.first().fareFamily,
                        carriers = availability.first().carries.orEmpty(),
                        roundingPolicy = marketPreference?.roundingPolicy
                    )
                    // Stays null for a single-flight result, which clears any earlier return
                    // flight in the state.
                    var returnFlight: FlightResult? = null
                    // With two or more flights, the last is the return leg, and its slice ids are
                    // appended after the outbound ones so that booking sends them in leg order.
                    if (availability.size > 1) {
                        availability.last().let {
                            originDestinationsId.add(
                                OriginDestinationsId(
                                    it.originDestinationId,
                                    it.sliceId
                                )
                            )
                        }
                        returnFlight = FlightResult(
                            date = availability.last().departureTime.toSelectedFormat(
                                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
                            ),
                            passengerCount = totalPassengers.toString(),
                            departureTime =
                                availability.last().departureTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                            departureCityCode = availability.last().departureCode,
                            arrivalTime = availability.last().arrivalTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                            arrivalCityCode = availability.last().arrivalCode,
                            duration = availability.last().duration,
                            stopovers = availability.last().stopovers,
                            amount = availability.last().price,
                            classType = availability.last().fareFamily,
                            carriers = availability.last().carries.orEmpty(),
                            roundingPolicy = marketPreference?.roundingPolicy
                        )
                    }
                    // State is updated before the event is emitted, so the results view reads
                    // filled-in flights.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            cheapFlight1 = outboundFlight,
                            cheapFlight2 = returnFlight
                        )
                    }
                    // Sent through emitEvent, so it is lost if nothing is collecting the event
                    // flow at that moment.
                    emitEvent(Event.NavigateToResults)
                } else {
                    _uiState.update { it.copy(loading = false) }
                }
            }
        }
    }

    /**
     * Returns initialParam.amount when haveChangedParameters reports true for the new Param
     * against initialParam; otherwise returns null.
     */
    private fun getRightAmount(newParam: Param, initialParam: Param): Double? {
        return if (newParam.haveChangedParameters(initialParam)) {
            initialParam.amount
        } else {
            null
        }
    }

    //endregion

    private suspend fun sendEulerianAnalytics(
        origin: String,
        destination: String,
        quantityOfPassengers: Int,
        flightHaul: String,
        flightType: String
    ) {
        // Route text is origin and destination codes joined by a hyphen, for example "AAA-BBB".
        val travelRoute = "$origin-$destination"
        // firstUseOfApp is true when the launch count is 0 or cannot be read.
        val internalCampaign = (getLaunchTimesUseCase.execute(Unit).getDataOrNull() ?: 0) == 0
        // For a round trip the reverse route is appended, for example "AAA-BBB,BBB-AAA".
        val flightRoutes =
            if (flightType == "OW") travelRoute else "$travelRoute,$destination-$origin"

        // The search event and the cart event below carry the same values and are posted in this
        // order.
        val searchEvent = EulerianGenericModel.Search(
            prdr0 = travelRoute,
            firstUseOfApp = internalCampaign,
            quantityOfPassengers = quantityOfPassengers,
            flightHaul = flightHaul,
            routing = flightRoutes,
            flightType = flightType,
            searchOD = travelRoute
        )

        iberiaAnalyticsManager.postEulerianAnalytics(
            model = searchEvent
        )

        // Sent with the same fields as the search event.
        val cartEvent = EulerianGenericModel.Cart(
            firstUseOfApp = internalCampaign,
            prdr0 = travelRoute,
            quantityOfPassengers = quantityOfPassengers,
            flightHaul = flightHaul,
            routing = flightRoutes,
            flightType = flightType,
            searchOD = travelRoute
        )
        iberiaAnalyticsManager.postEulerianAnalytics(
            model = cartEvent
        )
    }

    //region Event
    private fun emitEvent(event: Event) {
        // Emitting inside a new coroutine lets callers that are not suspend functions send events;
        // the order is left to the coroutines.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-off navigation signals, kept separate from UIState so they are not replayed on
     * recomposition.
     */
    sealed class Event {
        data object NavigateToResults : Event()
        /**
         * Carries everything cached by booking, including the fare request that was sent, to the
         * passengers step.
         */
        data class GotoPassengers(
            val topBarFlightAirports: TopBarFlightAirports,
            val userInfo: User?,
            val passengersSecurityInfo: List<PassengerSecurityData>,
            val countries: List<Country>,
            val phoneCodes: List<PhoneCode>,
            val frequentFlyerCompanies: List<FrequentFlyerModel>,
            val associates: AssociatesModel?,
            val fareResponse: FareResponseModel,
            val fareRequest: FareRequest,
            val discountModel: DiscountsDataModel?,
            val pointsEarnForBooking: PointsEarnedForBooking?
        ) : Event()
    }
    //endregion

    sealed class Alert {
        /**
         * No dialog; set whenever an alert is dismissed.
         */
        data object None : Alert()
        /**
         * Advice dialog from booking; checkMsg is null for FYI-only advice.
         */
        data class CustomAlertCheck(
            val type: CustomAlertType,
            val title: String,
            val msg: String,
            val checkMsg: String?
        ) : Alert()

        /**
         * Error dialog raised when booking's fare call fails.
         */
        data class ErrorCustomAlert(
            val title: String,
            val msg: String
        ) : Alert()
    }

    companion object {
        /**
         * Search window in days, used when the market preference has no maxSearchTime.
         */
        private const val MAX_SEARCH_TIME_IN_DAYS_DEFAULT = 331
        /**
         * Also serves as the combined cap for adults plus children in the add methods.
         */
        private const val NUM_MAX_ADULT_PASSENGERS = 9
        /**
         * Child cap; with it, the adult adjustment in addChildPassenger never goes below one.
         */
        private const val NUM_MAX_CHILD_PASSENGERS = 8
        /**
         * Floor used only for adults.
         */
        private const val NUM_MIN_ADULT_PASSENGERS = 1
        /**
         * Floor for children and infants.
         */
        private const val NUM_MIN_PASSENGERS = 0
    }
}
