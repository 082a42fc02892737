/*
 * Drives the flight availability results screen for one leg, outbound or return, of a booking or a
 * voluntary flight change. The AvailabilityScreenModel is read once from ParameterService, and
 * init turns it into a State that is exposed as a StateFlow, while one-off navigation and error
 * signals go out on a SharedFlow of Event. A date change or a discount change builds a new request
 * from the latest state, sets loading, and fetches again in viewModelScope. Voluntary changes use
 * the reshop use case and other searches use the availability-and-ribbon use case. A success
 * rewrites the screen model, carousel, cabin tabs and cheapest offers and clears the filter count,
 * and a failure clears loading and becomes an event.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.SpecialDiscount
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.common.DiscountType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityAndRibbonUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopAvailabilityUseCase
import com.quanorex.android.presentation.components.carousel.CarouselAvailabilityCalendarItem
import com.quanorex.android.presentation.screens.booking.models.UpsellingScreenModel
import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations
import com.quanorex.android.presentation.screens.booking.normalflow.availability.discount.DiscountContentModel
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * availabilityCalculations has a default value, so the class can be built without passing one.
 * Every derived list (carousel dates, carousel items, cabin tabs, cheapest offers, slices to show)
 * comes from it, so changes to those rules belong there and not in this class.
 */
class AvailabilityResultsViewModel @Inject constructor(
    private val availabilityCalculations: AvailabilityCalculations = AvailabilityCalculations(),
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val getAvailabilityAndRibbonUseCase: GetAvailabilityAndRibbonUseCase,
    private val getReShopAvailabilityUseCase: GetReShopAvailabilityUseCase,
    private val remoteConfiguration: RemoteConfiguration,
) : ViewModel() {

    /**
     * Immutable snapshot of everything the screen renders, replaced only through _state.update
     * with copy. loading starts true, so the screen shows progress until init or a fetch clears
     * it. screenModel here is the updated copy that follows each new request, while the
     * class-level screenModel keeps the one passed in. startedIndex is the carousel position to
     * show first. selectedFilters is set back to 0 whenever new results arrive, so stale filter
     * counts never apply to a different result set. marketDiscounts are the discounts offered for
     * the leg, and marketDiscountApplied is the subset the response reports as applied.
     */
    data class State(
        val loading: Boolean = true,
        val screenModel: AvailabilityScreenModel? = null,
        val originDestination: AvailabilityResult.OriginDestination? = null,
        val airportsCodes: Pair<String, String> = Pair("", ""),
        val carouselDates: List<LocalDate> = ArrayList(),
        val startedIndex: Int = FIXED_SELECTED_CAROUSEL_POSITION,
        val carouselList: List<CarouselAvailabilityCalendarItem> = emptyList(),
        val tabsToShow: List<Pair<String,Color>>? = null,
        val cheapestOfferId: List<Pair<String, String>> = emptyList(),
        val showDiscountsCard: Boolean = false,
        val marketDiscounts: List<BookingMarketDiscount>? = null,
        val marketDiscountApplied: List<BookingMarketDiscount>? = null,
        val specialDiscountApplied: List<AvailabilityResult.SpecialDiscountApplied>? = null,
        val selectedFilters: Int = 0,
        val toggleAvailabilityDiscountedPrice: Boolean = false,
    )


    /**
     * Single source of truth for the UI. Only this class writes it, and it exposes the read-only
     * view below.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * It is created with no replay and no extra buffer, so an event emitted while no collector is
     * subscribed is lost. init waits for a subscriber before sending ErrorOnInit for that reason.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * It is read once at construction and never reassigned. Later code mixes it with
     * state.value.screenModel: isReturnTrip, the first requested flight and, in the reshop path,
     * the calendar always come from this initial model, while requests build on the latest state.
     */
    private val screenModel = parameterService.getValue<AvailabilityScreenModel>(
        NavArgsKeys.AvailabilityScreenModel.key
    )

    /**
     * The remote flag is read on first access, which is in init, and the same value is reused
     * after that for the lifetime of the ViewModel.
     */
    val remoteAvailabilityDiscountedPrice: Lazy<Boolean> = lazy {
        remoteConfiguration.bool(
            RemoteConfigurationsKeys.AVAILABILITY_DISCOUNT_PRICE.key
        )
    }

    /**
     * The screen name takes one of two fixed suffixes depending on the leg, and the extra process
     * parameter is attached only for voluntary flight changes. Any other flow sends a null map.
     */
    fun sendAnalyticsView(isReturnTrip: Boolean) {
        ibAnalyticsManager.sendViewEvent(
            screenName = "disponibilidad ".plus(if (isReturnTrip) "vuelta" else "ida"),
            extraParams = if(screenModel?.isVoluntaryFlightChange() == true) mapOf(Pair(AnalyticsParameters.PROCESS_EP95, "cambios voluntarios")) else null
        )
        // The availability event is counted once per search, on the outbound screen only, so the
        // return screen does not log it twice.
        if (!isReturnTrip) {
            ibAnalyticsManager.sendEventWithOutParams(Analytics.AvailabilityEvents.AVAILABILITY.value)
        }
    }

    /**
     * The flight detail view is logged only outside voluntary flight changes.
     */
    fun sendAnalyticsViewDetailFlight() {
        if(screenModel?.isVoluntaryFlightChange() == true) return
        ibAnalyticsManager.sendViewEvent(
            screenName = "detalle vuelo",
        )
    }

    /**
     * Re-searches with the carousel date at selectedIndex, changing only the slice of the current
     * leg. Example: a round trip with slices [1 June, 10 June] on the return screen, picking 12
     * June, gives [1 June, 12 June].
     */
    fun onChangeDate(selectedIndex: Int) {
        // An index outside carouselDates quietly does nothing, and so does an empty carousel.
        val newDate = state.value.carouselDates.getOrNull(selectedIndex) ?: return
        // The latest request in state is preferred, so a second date change builds on the first
        // one instead of on the original search.
        val slices = (state.value.screenModel?.request ?: screenModel?.request)?.slices
        // Without an initial screen model, a request or slices there is nothing to rebuild, so
        // nothing is fetched and loading stays as it is.
        if (screenModel == null || screenModel.request == null || slices == null) return
        // Outbound screens change slice 0 and return screens change slice 1. Every other slice,
        // and the other fields of the request, are copied unchanged.
        val availability = (state.value.screenModel?.request ?: screenModel.request).copy(
            slices = slices.mapIndexed { index, slice ->
                if (!screenModel.isReturnTrip && index == 0) {
                    slice.copy(date = newDate)
                } else if (screenModel.isReturnTrip && index == 1) {
                    slice.copy(date = newDate)
                } else {
                    slice
                }
            }

        )
        // Loading is raised before the coroutine starts, so the screen shows progress right away.
        // Each result branch sets it back to false.
        _state.update {
            it.copy(
                loading = true,
            )
        }
          callOnChangeDateService(newDate , availability)
    }

    /**
     * The coroutine belongs to viewModelScope, so a request still in flight is cancelled when the
     * ViewModel is cleared and no state update follows.
     */
    private fun callOnChangeDateService(selectedDate: LocalDate , newRequest: Availability) {
        viewModelScope.launch {
            if(screenModel?.isVoluntaryFlightChange() == true) {
                onChangeDateGetReShopAvailability(selectedDate , newRequest)
            } else {
                onChangeDateGetAvailability(newRequest)
            }
        }
    }

    /**
     * The Success data is a pair: first is the calendar used for the carousel prices and second is
     * the availability holding both legs.
     */
    private suspend fun onChangeDateGetAvailability(newRequest: Availability) {
        when (val result = getAvailabilityAndRibbonUseCase.execute(newRequest)) {
            is Either.Success -> {
                // The leg to show follows the initial screen model. A missing screen model falls
                // through to the return leg.
                val availabilityDateResult = if (screenModel != null && !screenModel.isReturnTrip) {
                    result.data.second.departureOriginDestination
                } else {
                    result.data.second.returnOriginDestination
                }
                // The new date is read back from the request that was just sent, which becomes the
                // date the carousel centers on.
                val newFirstSelectedDate = if (screenModel != null && !screenModel.isReturnTrip) {
                    newRequest.getFirstSliceDateOrNull()
                } else {
                    newRequest.getLastSliceDateOrNull()
                }
                // The originally requested slice of this leg is passed to the carousel calculation
                // alongside the new date.
                val firstDateFlightRequested = if (screenModel != null && !screenModel.isReturnTrip) {
                    screenModel.request.slices.firstOrNull()
                } else {
                    screenModel?.request?.slices?.lastOrNull()
                }

                val disableDate = if (screenModel != null && screenModel.isVoluntaryFlightChange()) {
                    if (!screenModel.isReturnTrip) {
                        DisableDatesModel(
                            LocalDate.now(),
                            if (!screenModel.oneWayFlightRequested) {
                                screenModel.request.slices.lastOrNull()?.date
                            } else null
                        )
                    } else {
                        DisableDatesModel(screenModel.request.slices.firstOrNull()?.date ?: LocalDate.now(), null)
                    }
                }else {
                    // Outside voluntary changes, the only limit handed to the carousel is today as
                    // the lower bound, with no upper bound.
                    DisableDatesModel(LocalDate.now(), null)
                }
                // The carousel dates are recomputed around the new date within the disabled-date
                // limits. The carousel items below are then built from these dates and the new
                // calendar.
                val carouselDates = availabilityCalculations.getCarouselDates(
                    newFirstSelectedDate,
                    firstDateFlightRequested,
                    disableDate
                )
                // screenModel is copied only if state already holds one, so a null stays null.
                // request, calendar and availability are replaced together so later date or
                // discount changes start from this result.
                _state.update {
                    it.copy(
                        screenModel = it.screenModel?.copy(
                            request = newRequest,
                            calendar = result.data.first,
                            availability = result.data.second,
                        ),
                        loading = false,
                        selectedFilters = 0,
                        originDestination = availabilityDateResult,
                        carouselDates = carouselDates,
                        startedIndex = carouselDates.indexOfFirst { date -> date == newFirstSelectedDate }
                            .takeUnless { index -> index == -1 }
                            ?: FIXED_SELECTED_CAROUSEL_POSITION,
                        carouselList = availabilityCalculations.getCarrouselList(
                            result.data.first,
                            carouselDates,
                            screenModel?.isReturnTrip ?: false
                        ),

                        tabsToShow = availabilityCalculations.getCabinTabsToShow(availabilityDateResult),
                        cheapestOfferId = availabilityCalculations.getCheapestOfferIdFromSlices(
                            availabilityDateResult?.slices
                        ),
                    )

                }
            }

            is Either.Failure -> {
                // A failure leaves every field except loading as it was, so the previous results
                // stay on screen under the error.
                val errorResult = result.error as IberiaError
                _state.update {
                    it.copy(
                        loading = false,
                    )
                }
                // The error is turned into a session-expired event or a custom alert.
                onErrorResult(errorResult)
            }
        }
    }

    /**
     * Voluntary change path: it rebuilds the reshop slices with the chosen date and keeps the
     * calendar from the initial screen model, because only availability comes back from this call.
     */
    private suspend fun onChangeDateGetReShopAvailability(selectedDate: LocalDate , newRequest: Availability) {
        // Slice rules, traced case by case. On an outbound screen, slice 0 gets the date. A
        // single-slice reshop request gets the date in slice 0 whatever the leg. On a return
        // screen with two slices, slice 1 gets the date. Any other slice is kept. Without reshop
        // slices the list is empty.
        val newSlicesRequestReShop = screenModel?.requestReShop?.slices?.mapIndexed { index, slice ->
            if(screenModel.isReturnTrip || index != 0) {
                if(screenModel.requestReShop?.slices?.size == 1) {
                    slice.copy(date = selectedDate)
                } else if(screenModel.isReturnTrip && index == 1) {
                    slice.copy(date = selectedDate)
                } else {
                    slice
                }
            } else {
                slice.copy(date = selectedDate)
            }
        } ?: listOf()
        // The reshop request takes the id of the initial availability and the market code of the
        // new general request.
        val requestReShop = ReShopAvailabilityRequest(
            screenModel?.availability?.id ?: "",
            newRequest.marketCode,
            newSlicesRequestReShop
        )
        // Success here holds only the availability, with no calendar, unlike the other use case.
        when (val result = getReShopAvailabilityUseCase.execute(GetReShopAvailabilityUseCase.Input(requestReShop))) {
            is Either.Success -> {
                // The leg is picked as in the normal path, but written as the return-trip test
                // first. A missing screen model falls to the departure leg.
                val availabilityDateResult = if (screenModel != null && screenModel.isReturnTrip) {
                    result.data.returnOriginDestination
                } else {
                    result.data.departureOriginDestination
                }
                // A single reshop slice means only one leg is being changed, so its date sits in
                // the first slice even on the return screen.
                val singleSlice = screenModel?.requestReShop?.slices?.size == 1
                // Example: a return-only change with one slice dated 12 June reads 12 June from
                // the first slice. A full round trip on the return screen reads the last slice.
                val newFirstSelectedDate = if ((screenModel != null && !screenModel.isReturnTrip) || singleSlice) {
                    requestReShop.firstSliceDateOrNull
                } else {
                    requestReShop.lastSliceDateOrNull
                }
                val firstDateFlightRequested = if (screenModel != null && !screenModel.isReturnTrip) {
                    screenModel.request.slices.firstOrNull()
                } else {
                    screenModel?.request?.slices?.lastOrNull()
                }
                val disableDates = screenModel?.availabilityProcess as AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange

                // The disabled-date model is chosen by change type. One-way and outbound-only
                // changes take the first entry, and return-only changes take the last. A full
                // round-trip change takes the first entry on the outbound screen and the last on
                // the return screen. An empty list falls back to a default DisableDatesModel.
                val disableDate = when(disableDates.changeType) {
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ONE_WAY_TRIP -> {
                        disableDates.disableDates.firstOrNull()
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_CHANGE -> {
                        if(!screenModel.isReturnTrip) {
                            disableDates.disableDates.firstOrNull()
                        } else {
                            disableDates.disableDates.lastOrNull()
                        }
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_RETURN_CHANGE -> {
                        disableDates.disableDates.lastOrNull()
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_OUTBOUND_CHANGE -> {
                        disableDates.disableDates.firstOrNull()
                    }
                } ?: DisableDatesModel()
                // The same carousel calculation as the normal path, bounded by the change-specific
                // disabled dates.
                val carouselDates = availabilityCalculations.getCarouselDates(
                    newFirstSelectedDate,
                    firstDateFlightRequested,
                    disableDate
                )
                // calendar is not replaced, and the carousel items are rebuilt from the initial
                // screen model's calendar with the new dates. requestReShop is stored so the state
                // reflects the last reshop search.
                _state.update {
                    it.copy(
                        screenModel = it.screenModel?.copy(
                            request = newRequest,
                            requestReShop = requestReShop,
                            availability = result.data,
                        ),
                        loading =  false,
                        selectedFilters = 0,
                        originDestination = availabilityDateResult,
                        carouselDates = carouselDates,
                        startedIndex = carouselDates.indexOfFirst { date -> date == newFirstSelectedDate }
                            .takeUnless { index -> index == -1 }
                            ?: FIXED_SELECTED_CAROUSEL_POSITION,
                        carouselList = availabilityCalculations.getCarrouselList(
                            screenModel.calendar,
                            carouselDates,
                            screenModel.isReturnTrip
                        ),
                        tabsToShow = availabilityCalculations.getCabinTabsToShow(availabilityDateResult),
                        cheapestOfferId = availabilityCalculations.getCheapestOfferIdFromSlices(
                            availabilityDateResult?.slices
                        ),
                    )
                }
            }

            is Either.Failure -> {
                val errorResult = result.error as IberiaError
                _state.update {
                    it.copy(
                        loading = false,
                    )
                }
                onErrorResult(errorResult)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The properties
     * above, including screenModel and the lazy flag, must stay declared before this block, or
     * init would read them uninitialized.
     */
    init {
        // With a screen model, every field is filled in one update, which also clears the initial
        // loading.
        screenModel?.let { screenModel ->
            sendAnalyticsOnInit()
            // Special discounts are asked of the market for the current leg's origin and
            // destination. A missing market or a null result gives an empty list, which hides the
            // discounts card.
            val spdcDiscounts =
                screenModel.bkiMarket?.getSpecialDiscounts(
                    if (screenModel.isReturnTrip) {
                        screenModel.availability.returnOriginDestination
                    } else {
                        screenModel.availability.departureOriginDestination
                    }?.origin,
                    (if (screenModel.isReturnTrip) screenModel.availability.returnOriginDestination else screenModel.availability.departureOriginDestination)
                    ?.destination
                ) ?: emptyList()

            // The carousel centers on the first slice date on the outbound screen and on the last
            // slice date on the return screen.
            val newFirstSelectedDate = if (!screenModel.isReturnTrip) {
                screenModel.request.getFirstSliceDateOrNull()
            } else {
                screenModel.request.getLastSliceDateOrNull()
            }
            val firstDateFlightRequested = if (!screenModel.isReturnTrip) {
                screenModel.request.slices.firstOrNull()
            } else {
                screenModel.request.slices.lastOrNull()
            }
            // Voluntary changes take their date limits from the process's disabled-date list,
            // chosen by change type as in the reshop path. Other flows only block dates before
            // today.
            val disableDate =  if(screenModel.isVoluntaryFlightChange()) {
                val disableDates = screenModel.availabilityProcess as AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange

                when(disableDates.changeType) {
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ONE_WAY_TRIP -> {
                        disableDates.disableDates.firstOrNull()
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_CHANGE -> {
                        if(!screenModel.isReturnTrip) {
                            disableDates.disableDates.firstOrNull()
                        } else {
                            disableDates.disableDates.lastOrNull()
                        }
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_RETURN_CHANGE -> {
                        disableDates.disableDates.lastOrNull()
                    }
                    AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_OUTBOUND_CHANGE -> {
                        disableDates.disableDates.firstOrNull()
                    }

                } ?: DisableDatesModel()
            }  else {
                DisableDatesModel(LocalDate.now() , null)
            }
            val carouselDates = availabilityCalculations.getCarouselDates(
                newFirstSelectedDate,
                firstDateFlightRequested,
                disableDate
            )
            // Unlike the fetch paths, originDestination here goes through getSlicesToShow,
            // together with the selection slice model and the applicable offers from the initial
            // availability.
            _state.update {
                it.copy(
                    loading =  false,
                    screenModel = screenModel,
                    originDestination = availabilityCalculations.getSlicesToShow(
                        if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination
                        } else {
                            screenModel.availability.departureOriginDestination
                        },
                        screenModel.selectionSliceModel,
                        isReturnTrip = screenModel.isReturnTrip,
                        applicableOffers = screenModel.availability.applicableOffers
                    ),
                    airportsCodes = Pair(
                        if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination?.origin?.code.orEmpty()
                        } else {
                            screenModel.availability.departureOriginDestination?.origin?.code.orEmpty()
                        } ,
                        if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination?.destination?.code.orEmpty()
                        } else {
                            screenModel.availability.departureOriginDestination?.destination?.code.orEmpty()
                        }
                    ),
                    carouselDates = carouselDates,
                    startedIndex = carouselDates.indexOfFirst { date -> date == newFirstSelectedDate }
                        .takeUnless { index -> index == -1 }
                        ?: FIXED_SELECTED_CAROUSEL_POSITION,
                    carouselList = availabilityCalculations.getCarrouselList(screenModel.calendar , carouselDates , screenModel.isReturnTrip),
                    tabsToShow = availabilityCalculations.getCabinTabsToShow(
                        if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination
                        } else {
                            screenModel.availability.departureOriginDestination
                        }
                    ),
                    cheapestOfferId = availabilityCalculations.getCheapestOfferIdFromSlices(
                        if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination?.slices
                        } else {
                            screenModel.availability.departureOriginDestination?.slices
                        }
                    ),
                    showDiscountsCard = spdcDiscounts.isNotEmpty(),
                    marketDiscounts = spdcDiscounts,
                    marketDiscountApplied = spdcDiscounts.filter { disc ->
                        val discount = if (screenModel.isReturnTrip) {
                            screenModel.availability.returnOriginDestination?.specialDiscountsApplied
                        } else {
                            screenModel.availability.departureOriginDestination?.specialDiscountsApplied
                        }
                        // A discount offered by the market counts as applied when an applied entry
                        // has the same type and its discountType equals the offer's code. Example:
                        // an offer with type A and code X matches an applied entry with type A and
                        // discountType X.
                        discount
                            ?.firstOrNull { it.type == disc.type && it.discountType == disc.code } != null
                    },
                    specialDiscountApplied = if (screenModel.isReturnTrip) {
                        screenModel.availability.returnOriginDestination?.specialDiscountsApplied
                    } else {
                        screenModel.availability.departureOriginDestination?.specialDiscountsApplied
                    },

                    toggleAvailabilityDiscountedPrice = remoteAvailabilityDiscountedPrice.value,

                )
            }
        } ?: run {

            // The coroutine waits until the screen collects events, then emits the init error,
            // because an emit with no subscriber would be dropped.
            viewModelScope.launch {
                // first suspends until the subscriber count is above zero and then resumes once.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.ErrorOnInit)
            }
        }
    }

    /**
     * Adds the search parameters and sends the booking view event. Both are skipped for voluntary
     * flight changes.
     */
    private fun sendAnalyticsOnInit() {
        // Origin, destination and the pair joined with a dash come from the first slice, so MAD
        // and BCN give "MAD-BCN". A missing code becomes an empty string.
        if(screenModel?.isVoluntaryFlightChange() == true) return
        screenModel?.request?.let { request ->
            val originLocation = request.slices.firstOrNull()?.origin?.code ?: ""
            val destinationLocation = request.slices.firstOrNull()?.destination?.code ?: ""
            // The flight type follows which leg this screen shows: return screens report RT and
            // outbound screens report OW.
            val flightType = if (screenModel.isReturnTrip) "RT" else "OW"
            ibAnalyticsManager.addParams(
                listOf(
                    Pair(AnalyticsParameters.SEARCH_ORIGIN_EP9, originLocation),
                    Pair(AnalyticsParameters.SEARCH_OD_EP7, "$originLocation-$destinationLocation"),
                    Pair(AnalyticsParameters.FLIGHT_TYPE_EP10, flightType)
                )
            )
        }
        ibAnalyticsManager.sendQuantumEvent(440, "", Analytics.FlowViews.BOOKING)
        // The haul parameter is set from the initial availability, after the event above has been
        // sent, and may be null when there is no screen model.
        val flightType = screenModel?.availability?.flightRatio
        ibAnalyticsManager.addParam(AnalyticsParameters.FLIGHT_HAUL_EP12, flightType)
    }

    /**
     * Re-runs the search with the discounts chosen in the discounts card. The carousel dates and
     * start index are kept, and only prices, tabs and applied discounts are refreshed.
     */
    fun onSpecialDiscountSelected(discountsSelected: List<DiscountContentModel>) {
        // Discounts can be changed only on the outbound screen. On the return screen the user is
        // told to select again and nothing is fetched.
        if (state.value.screenModel?.isReturnTrip == true) {
            emitEvent(Event.ErrorSelectAgain)
            return
        }
        // Without a request in state nothing happens, and loading is not raised.
        state.value.screenModel?.request?.let { request ->
            val marketDiscounts = discountsSelected.mapNotNull { discount ->
                val code: DiscountType = try {
                    // A selected value of 0 drops the entry. A null type becomes RES, and a type
                    // name that DiscountType does not contain is caught and also becomes RES.
                    if (discount.selected != 0) DiscountType.valueOf(discount.type ?: DiscountType.RES.name) else return@mapNotNull null
                } catch (i: IllegalArgumentException) {
                    DiscountType.RES
                }
                // The first offered market discount matching the entry supplies the code. With no
                // match, or no offered discounts, the code is an empty string.
                val mDiscount = state.value.marketDiscounts?.firstOrNull {
                    // For the "LGF" type, the list entry at the selected index must also equal the
                    // offer's description, ignoring case under Locale.ROOT so results do not
                    // depend on the device language. Other types match on type alone.
                    if (discount.type == "LGF") discount.type == it.type && (discount.list[discount.selected] as String).uppercase(
                        Locale.ROOT
                    ) == it.description.uppercase(
                        Locale.ROOT
                    ) else discount.type == it.type
                }
                SpecialDiscount(code, mDiscount?.code ?: "")
            }
            // The whole special discount list on the request is replaced, so discounts left
            // unselected are removed from the search.
            val updatedRequest = request.copy(specialDiscount = marketDiscounts)
            _state.update {
                it.copy(
                    loading = true
                )
            }
            // On success the response becomes the new request, calendar and availability. Applied
            // discounts are recomputed from the response with the same type and code rule used in
            // init, and each failure only clears loading and reports the error.
            viewModelScope.launch {
                when (val result =
                    getAvailabilityAndRibbonUseCase.execute(updatedRequest)) {
                    is Either.Success -> {
                        val availabilityDateResult = if (screenModel != null && !screenModel.isReturnTrip) {
                            result.data.second.departureOriginDestination
                        } else {
                            result.data.second.returnOriginDestination
                        }
                        _state.update {
                            it.copy(
                                screenModel = it.screenModel?.copy(
                                    request = updatedRequest,
                                    calendar = result.data.first,
                                    availability = result.data.second,
                                ),
                                loading = false,
                                selectedFilters = 0,
                                originDestination = availabilityDateResult,
                                carouselList = availabilityCalculations.getCarrouselList(
                                    result.data.first,
                                    it.carouselDates,
                                    screenModel?.isReturnTrip ?: false
                                ),
                                tabsToShow = availabilityCalculations.getCabinTabsToShow(
                                    availabilityDateResult
                                ),
                                cheapestOfferId =
                                availabilityCalculations.getCheapestOfferIdFromSlices(
                                    availabilityDateResult?.slices
                                ),
                                marketDiscountApplied = it.marketDiscounts?.filter { disc ->
                                    availabilityDateResult
                                        ?.specialDiscountsApplied
                                        ?.firstOrNull { sDisc ->
                                            sDisc.type == disc.type && sDisc.discountType == disc.code
                                        } != null
                                },
                                specialDiscountApplied = availabilityDateResult?.specialDiscountsApplied,
                            )
                        }
                    }
                    is Either.Failure -> {
                        val errorResult = result.error as IberiaError
                        _state.update {
                            it.copy(
                                loading = false,
                            )
                        }
                        onErrorResult(errorResult)
                    }
                }
            }
        }
    }

    /**
     * Stores the count of active filters reported by the screen. The fetch paths reset it to 0.
     */
    fun onAddingFilters(value: Int) {
        _state.update {
            it.copy(
                selectedFilters = value
            )
        }
    }

    /**
     * Opens cabin selection for the chosen slice and class, carrying the latest screen model,
     * airport codes, import order model and refund email. With no screen model in state nothing is
     * emitted.
     */
    fun onSliceSelected(selectedSlice: AvailabilityResult.Slice, classType: String) {
        state.value.screenModel?.let {
            emitEvent(
                Event.OnGoToCabinSelection(
                    UpsellingScreenModel(
                        availabilityScreenModel = it,
                        flightSliceSelected = selectedSlice,
                        classType = classType,
                        airportsCodes = state.value.airportsCodes,
                        importOrderModel = state.value.screenModel?.importOrderModel,
                        refundEmail = state.value.screenModel?.refundEmail
                    )
                )
            )
        }
    }

    /**
     * Lets the screen clear the progress state without changing any other field.
     */
    fun hideLoading() {
        _state.update {
            it.copy(
                loading = false
            )
        }
    }

    /**
     * Expired sessions get their own event. Any other error becomes an alert with an empty title,
     * whose text is the server reason for server error messages and otherwise the error message,
     * or empty when that is null.
     */
    private fun onErrorResult(errorResult: IberiaError) {
        if (errorResult is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(Event.SessionExpired)
        } else {
            val reason = if (errorResult is IberiaCommonError.CommonError.ServerErrorMessage) {
                errorResult.reason
            } else {
                errorResult.message.orEmpty()
            }
            emitEvent(Event.ErrorCustomAlert("", reason))
        }
    }

    /**
     * emit suspends, so it runs in viewModelScope. An event sent while nobody collects is lost
     * because the flow has no replay.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Resets the filter count to 0, and only when at least one filter is counted.
     */
    fun reStartFilters(){
        if(state.value.selectedFilters > 0) {
            _state.update {
                it.copy(
                    selectedFilters = 0
                )
            }
        }
    }

    /**
     * 3 is the default carousel start position for State, and the fallback whenever the selected
     * date is not found in the carousel dates.
     */
    companion object {
        private const val FIXED_SELECTED_CAROUSEL_POSITION = 3
    }

    /**
     * ErrorOnInit is sent only when no screen model was passed in, and ErrorSelectAgain only when
     * discounts are changed on the return screen. The other events come from slice selection and
     * from failed fetches.
     */
    sealed class Event {
        data class ErrorCustomAlert(val title: String, val msg: String) : Event()
        data class OnGoToCabinSelection(val upsellingScreenModel: UpsellingScreenModel) : Event()
        data object ErrorOnInit : Event()

        data object ErrorSelectAgain : Event()
        data object SessionExpired : Event()
    }

}
