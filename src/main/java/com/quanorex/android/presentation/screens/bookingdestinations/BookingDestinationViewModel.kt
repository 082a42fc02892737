/*
 * Drives a booking screen opened from a deeplink. The stored deeplink request and UTM parameters
 * are read from ParameterService. During init the request's market is resolved against the
 * available markets, and that market is used to load an extended direct fare into the state flow.
 * When the user continues, the fare is converted into passenger-screen data and sent as a one-shot
 * navigation event. A separate path rebuilds the deeplink's search parameters as intent extras for
 * the booking search screen. UI state goes out through a StateFlow, and one-time outcomes (errors,
 * navigation) go out through a SharedFlow.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.availability.GetExtendedDirectFareUseCase
import com.quanorex.android.domain.common.useCases.availability.GetExtendedFareToPassengersUseCase
import com.quanorex.android.domain.common.useCases.location.GetBookingMarketsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetCurrencyPreferenceUseCase
import com.quanorex.android.domain.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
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
 * Hilt supplies every constructor argument, and the navigator is public so the screen can use it
 * directly.
 */
@HiltViewModel
class BookingDestinationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    val navigator: AppNavigator,
    private val getExtendedDirectFareUseCase: GetExtendedDirectFareUseCase,
    private val getExtendedFareToPassengersUseCase: GetExtendedFareToPassengersUseCase,
    private val getCurrenciesUseCase: GetBookingMarketsUseCase,
    private val getCurrencyPreference: GetBookingMarketPreferenceUseCase,
    private val setCurrencyPreference: SetCurrencyPreferenceUseCase,
    private val bookingDestinationAnalytics: BookingDestinationAnalytics,
) : ViewModel() {

    /**
     * The lookup is lazy, so the value is read from ParameterService on first access, which
     * happens in init, and is then cached for the ViewModel's lifetime. If nothing was stored
     * under the key, it stays null.
     */
    private val bkiRequest: BookingFromDeeplinkRequest? by lazy {
        parameterService.getValue(NavArgsKeys.DeeplinkRequest.key) as BookingFromDeeplinkRequest?
    }

    /**
     * Read only when the init-screen analytics event is built. A null value is passed through to
     * the analytics event unchanged.
     */
    private val analyticsUtmParameters: AnalyticsUtmParameters? by lazy {
        parameterService.getValue(NavArgsKeys.DeeplinkUtmParametersRequest.key) as AnalyticsUtmParameters?
    }

    /**
     * Starts with initLoading true, and only a successful fare load in init sets it to false.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The value the screen renders. initLoading covers the first fare load, and loading covers the
     * continue action.
     */
    data class State(
        val initLoading: Boolean = true,
        val loading: Boolean = false,
        val bookingFromDeeplinkModel: BookingFromDeeplinkModel? = null,
        val fareExtendedDirectModel: FareExtendedDirectModel? = null,
        val bkiRequest: BookingFromDeeplinkRequest? = null,
    )

    /**
     * One-time outcomes that should not be replayed after a configuration change, unlike State.
     */
    sealed class Event {

        // Emitted only when the extended direct fare request in init fails.
        data object OnError : Event()

        // Carries everything the passengers screen needs, all taken from one
        // extended-fare-to-passengers result.
        data class NavigateToPassengersScreen(
            val flightInfo: TopBarFlightAirports,
            val userInfo: User?,
            val passengersSecurityInfo: List<PassengerSecurityData>,
            val countries: List<Country>,
            val phoneCodes: List<PhoneCode>,
            val frequentFlyerCompanies: List<FrequentFlyerModel>,
            val associates: AssociatesModel?,
            val fareResponse: FareResponseModel,
            val fareRequest: FareRequest,
            val discountModel: DiscountsDataModel?,
            val pointsEarnForBooking: PointsEarnedForBooking?,
        ) : Event()
    }

    /**
     * Without a deeplink request nothing is loaded, and the state keeps its defaults, including
     * initLoading = true.
     */
    init {
        bkiRequest?.let { request ->
            checkBkiMarket(request) { bkiMarket ->
                viewModelScope.launch {
                    // The request is sent with its market code replaced by the resolved one, which
                    // may be null when neither a matching market nor a stored preference exists.
                    val resultFareExtendedDirect =
                        getExtendedDirectFareUseCase.execute(request.copy(marketCode = bkiMarket))
                    // Only on success are the analytics event sent and the state filled, with the
                    // request that produced it kept in bkiRequest.
                    if (resultFareExtendedDirect is Either.Success) {
                        val fareExtendedDirect = resultFareExtendedDirect.data
                        bookingDestinationAnalytics.emitAnalyticEvent(
                            BookingDestinationAnalytics.AnalyticsEvent.OnInitScreen(
                                request.referralId, analyticsUtmParameters,
                                fareExtendedDirectModel = fareExtendedDirect.fareExtendedDirectModel,
                                bookingFromDeeplinkModel = fareExtendedDirect.bookingFromDeeplinkModel,
                            ),
                        )
                        _state.update {
                            it.copy(
                                initLoading = false,
                                bookingFromDeeplinkModel = fareExtendedDirect.bookingFromDeeplinkModel,
                                fareExtendedDirectModel = fareExtendedDirect.fareExtendedDirectModel,
                                bkiRequest = request,
                            )
                        }
                    }
                    // On failure the state is left unchanged, and the screen learns of it only
                    // through the OnError event.
                    if (resultFareExtendedDirect is Either.Failure) {
                        emitEvent(Event.OnError)
                    }
                }
            }
        }
    }

    /**
     * Resolves the market for the deeplink request: first by its market code, then by its currency code,
     * falling back to the stored market preference. A resolved deeplink market is stored as the new preference.
     */
    private fun checkBkiMarket(bkiRequest: BookingFromDeeplinkRequest, onCheckedBkiMarket: (codeMarket: String?) -> Unit) {
        // The market lookup suspends, so the result is handed to the callback from inside this
        // coroutine rather than returned.
        viewModelScope.launch {
            // A failed market lookup is treated as an empty list.
            val markets = getCurrenciesUseCase.invoke().getOrNull() ?: emptyList()
            // The stored preference is read before any new preference is written, so the fallback
            // is the value from before this deeplink.
            val currentCurrencyPreference = getCurrencyPreference()?.getOrNull()?.marketCode
            // A match on market code wins over a match on currency. For example, with markets ES
            // (EUR) and US (USD) and a request of marketCode "FR", currencyCode "USD", no market
            // code matches and the currency match gives "US".
            val bkiMarketCode = if (markets.isNotEmpty()) {
                markets.firstOrNull { it.marketCode == bkiRequest.marketCode }?.marketCode
                    ?: markets.firstOrNull { it.currency?.code == bkiRequest.currencyCode }?.marketCode
            } else {
                // No markets means nothing to match against, so the stored preference is used
                // instead.
                null
            }
            bkiMarketCode?.let {
                // Only a market found in the list is saved. The fallback preference is passed on
                // without being written again.
                setCurrencyPreference.invoke(it)
            }
            onCheckedBkiMarket(bkiMarketCode ?: currentCurrencyPreference)
        }
    }

    /**
     * context must be an Activity, because it is cast directly and any other Context would throw.
     */
    fun onNavigateToSearch(context: Context) {
        // run makes the search-param fields available without a prefix. When the model or its
        // searchParams is null, the elvis branch opens the search screen with no extras.
        state.value.bookingFromDeeplinkModel?.searchParams?.run {
            navigator.navigateToBookingSearch(context as Activity) { intent ->
                intent.putExtra("FROM", "BKI_DESTINATION")
                intent.putExtra("BEGIN_CITY_01", originCode)
                intent.putExtra("END_CITY_01", arrivalCode)
                intent.putExtra("TRIP_TYPE", tripType)
                intent.putExtra("BEGIN_DAY_01", departureDay)
                intent.putExtra("BEGIN_MONTH_01", departureMonth)
                intent.putExtra("BEGIN_YEAR_01", departureYear)
                intent.putExtra("END_DAY_01", arrivalDay)
                intent.putExtra("END_MONTH_01", arrivalMonth)
                intent.putExtra("END_YEAR_01", arrivalYear)
                intent.putExtra("ADT", adultCount)
                intent.putExtra("CHD", childCount)
                intent.putExtra("INF", infantCount)
                intent.putExtra("residentCode", resident)
                intent.putExtra("familianumerosa", largeFamily)
            }
        } ?: navigator.navigateToBookingSearch(context as Activity)
    }

    /**
     * The loading flag is set before the coroutine starts, so the UI shows progress at once.
     */
    fun onContinueClick() {
        loading(true)
        viewModelScope.launch {
            // Continue does nothing without a loaded fare, apart from clearing the loading flag it
            // just set.
            val fareExtendedDirectModel = state.value.fareExtendedDirectModel ?: run {
                loading(false)
                return@launch
            }

            val resultFareExtendedToPassengers =
                getExtendedFareToPassengersUseCase.execute(
                    GetExtendedFareToPassengersUseCase.Input(fareExtendedDirectModel),
                )

            if (resultFareExtendedToPassengers is Either.Success) {
                // The data is force-unwrapped, so a Success with null data throws here.
                val fareExtendedToPassengers = resultFareExtendedToPassengers.data!!
                loading(false)
                // A trip counts as round-trip when the first offer has more than one slice. offers
                // and that offer's slices must be non-empty, because first() throws otherwise.
                val isRoundTrip = fareExtendedToPassengers.fareResponse.offers.first().slices.size > 1
                emitEvent(
                    Event.NavigateToPassengersScreen(
                        TopBarFlightAirports(
                            departureCode = fareExtendedToPassengers.fareResponse.offers.first().slices.first().origin,
                            arrivalCode = if (isRoundTrip) {
                                // For a round trip the arrival is the origin of the last slice,
                                // i.e. where the return leg starts. With slices MAD→JFK and
                                // JFK→MAD this gives departure MAD, arrival JFK.
                                fareExtendedToPassengers.fareResponse.offers.first().slices.last().origin
                            } else {
                                // For one way, the first slice's destination is the arrival.
                                fareExtendedToPassengers.fareResponse.offers.first().slices.first().destination
                            },
                            isRoundTrip = isRoundTrip,
                        ),
                        fareExtendedToPassengers.userInfo,
                        fareExtendedToPassengers.passengersInfo.securityInfoSpec,
                        fareExtendedToPassengers.passengersInfo.countries,
                        fareExtendedToPassengers.passengersInfo.phoneCodes,
                        fareExtendedToPassengers.ffCompanies ?: emptyList(),
                        fareExtendedToPassengers.associates,
                        fareExtendedToPassengers.fareResponse,
                        fareExtendedToPassengers.fareRequest,
                        fareExtendedToPassengers.discountModel,
                        fareExtendedToPassengers.pointsEarnedForBooking,
                    ),
                )
            }

            if (resultFareExtendedToPassengers is Either.Failure) {
                loading(false)
            }
            // This runs after both branches, so the flag ends false whatever the result.
            loading(false)
        }
    }

    /**
     * Only the loading flag changes, and update applies the copy atomically against concurrent
     * state changes.
     */
    private fun loading(value: Boolean) {
        _state.update {
            it.copy(
                loading = value,
            )
        }
    }

    /**
     * emit is a suspend function, so it gets its own coroutine in viewModelScope. Callers are not
     * blocked, and the emission is cancelled if the ViewModel is cleared.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
