/*
 * Builds the booking summary screen for the flights picked earlier in the availability flow, then
 * requests a fare for them and passes the result on to the next screen. The init block reads the
 * screen model from ParameterService once and derives the summary cards, total price, flight
 * detail list and optional upgrade offer into State, then records analytics. callFareAndGoNext
 * sends a FareRequest built from that State and stores a successful response in
 * cacheStateNextScreen. It then either shows an advice alert or navigates. onGoToNextScreen turns
 * the cache into a one-shot navigation event and clears it, while the UI renders state and reacts
 * to event.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.flight.FlightSummaryCardModel
import com.quanorex.android.common.core_ui.components.card.flight.model.DiscountImageType
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengersInfoUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.models.SummaryScreenModel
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
 * Offer lookups throughout match the single cheapestOfferId against both the departure and the
 * return slice, so one offer id identifies the chosen fare on each leg.
 */
class AvailabilitySummaryViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val availabilitySummaryAnalytics: AvailabilitySummaryAnalytics,
    private val getFareUseCase: GetFareToPassengersUseCase,
    private val checkUserIsLoggedUseCase: CheckUserIsLoggedUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {
    /**
     * Starts with loading = true. Only init with a non-null screen model sets it to false, so a
     * missing model leaves the screen loading.
     */
    private val _state = MutableStateFlow(State())
    /**
     * Read-only view for the UI; every write goes through update on _state.
     */
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Holds the last successful fare response between callFareAndGoNext and onGoToNextScreen. It
     * is null before the first success and again after each navigation attempt.
     */
    private var cacheStateNextScreen: CacheStateNextScreen? = null


    /**
     * Created with no replay and no buffer, so each emit waits for the current collectors, and an
     * event emitted while nothing collects is dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    /**
     * One-shot events such as alerts and navigation, kept apart from state so they are not
     * re-shown when state is collected again.
     */
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once at construction. Every derived value in State comes from this snapshot, and the
     * fare request builders later read the copy stored in State.
     */
    private val screenModel: SummaryScreenModel? = parameterService.getValue(
        key = NavArgsKeys.SummaryScreenModel.key
    )

    /**
     * Everything from a successful fare call that the next screen needs, plus the request that
     * produced it, kept so navigation can wait until an advice alert is handled.
     */
    data class CacheStateNextScreen(
        val topBarFlightAirports: TopBarFlightAirports,
        val userInfo: User? = null,
        val passengersInfo: GetPassengersInfoUseCase.Output,
        val ffCompanies: List<FrequentFlyerModel>,
        val associates: AssociatesModel? = null,
        val fareResponse: FareResponseModel,
        val fareRequest: FareRequest,
        val discountModel: DiscountsDataModel?,
        val pointsEarnForBooking: PointsEarnedForBooking?
    )

    sealed class Event {
        data object SessionExpired : Event()
        // In this class the title is always passed as an empty string by onErrorResult.
        data class ErrorCustomAlert(val title: String, val msg: String) : Event()
        // type is WITH_CHECK whenever the advice carries an acknowledgement and FYI otherwise;
        // checkMsg is that acknowledgement's message.
        data class CustomAlertCheck(
            val type: CustomAlertType, val title: String,
            val msg: String, val checkMsg: String?
        ) : Event()

        // Same content as CacheStateNextScreen, with passengersInfo split into its security spec,
        // countries and phone codes.
        data class OnGoToNextScreen(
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
            val pointsEarnForBooking: PointsEarnedForBooking?
        ) : Event()
    }

    /**
     * upgradingCandidate is the cheapest higher-priced offer in a better fare family for the
     * selected slices, or null when no upgrade applies. When the upgrade is chosen, its id
     * replaces cheapestOfferId in the fare request.
     */
    data class State(
        val loading: Boolean = true,
        val screenModel: SummaryScreenModel? = null,
        val totalPrice: Price? = null,
        val listOfSelectedFlights: List<FlightSummaryCardModel> = emptyList(),
        val listOfFlightInfoModalSelected: List<FlightInfo> = emptyList(),
        val upgradingCandidate: AvailabilityResult.Offer? = null
    )

    init {
        /**
         * Nothing is derived when the model is absent, so the screen keeps the default State.
         */
        screenModel?.let { data ->
            _state.update {
                // One card for one-way, and departure then return cards otherwise; this order is
                // what the screen shows.
                val listOfSelected = if (data.oneWayFlightRequested) listOf(
                    getSelectedFlight(data, false)
                ) else listOf(
                    getSelectedFlight(data, false),
                    getSelectedFlight(data, true)
                )
                // All derived fields are set in one update, so collectors never see a half-built
                // state.
                it.copy(
                    screenModel = data,
                    loading = false,
                    totalPrice = getTotalPrice(data, listOfSelected),
                    listOfSelectedFlights = listOfSelected,
                    listOfFlightInfoModalSelected = getSelectedFlightInfo(data),
                    upgradingCandidate = checkUpgradingCandidates(data)
                )
            }
        }

        // Register origin, destination and trip type as global analytics params.
        screenModel?.availabilityResult?.let { availabilityResult ->
            availabilityResult.departureOriginDestination.origin.code.let { origin ->
                availabilityResult.departureOriginDestination.destination.code.let { destination ->
                    val flightType = if (screenModel?.isReturnTrip == true) "RT" else "OW"
                    // Adds these as shared parameters on the analytics manager. flightType is "RT"
                    // only when isReturnTrip is true, so a null value also gives "OW".
                    ibAnalyticsManager.addParams(
                        listOf(
                            AnalyticsParameters.SEARCH_ORIGIN_EP9 to origin,
                            AnalyticsParameters.SEARCH_OD_EP7 to "$origin-$destination",
                            AnalyticsParameters.FLIGHT_TYPE_EP10 to flightType
                        )
                    )
                }
            }
        }
        /**
         * Sent on every ViewModel creation, including when no screen model was found.
         */
        availabilitySummaryAnalytics.emitAnalyticEvent(
            AvailabilitySummaryAnalytics.AnalyticsEvent.OnInit
        )
    }

    /**
     * Returns the price of the cheapest offer on the selected departure slice when it has one.
     * Only otherwise does it add up the departure and return offers field by field.
     */
    private fun getTotalPrice(
        data: SummaryScreenModel,
        listOfSelected: List<FlightSummaryCardModel>
    ): Price {
        val cheapestDepartureSlice = getDepartureSlice(configMode = data)
        val cheapestOfferDeparture =
            if (cheapestDepartureSlice?.offers != null && cheapestDepartureSlice != null) cheapestDepartureSlice.offers.find {
                it.id == data.cheapestOfferId
            } else null
        val cheapestReturnSlice = getReturnSlice(configMode = data)
        val cheapestOfferReturn =
            if (cheapestReturnSlice?.offers != null && cheapestReturnSlice != null) cheapestReturnSlice.offers.find {
                it.id == data.cheapestOfferId
            } else null
        val listOfCheapestOffers = listOf(cheapestOfferDeparture, cheapestOfferReturn)
        // This early return repeats the lookup behind cheapestOfferDeparture, so the summing
        // branch below runs only when the departure offer or its price is missing.
        data.availabilityResult?.departureOriginDestination?.slices?.find { it.sliceId == data.selectedDepartureSlice?.sliceId }
            ?.offers?.find { it.id == data.cheapestOfferId }?.price?.let { return it }
        // Missing offers count as 0.0. For example, with no departure offer and a return offer
        // totalling 120.0, total is 120.0.
        val total = listOfCheapestOffers.sumOf { it?.price?.total ?: 0.0 }
        // firstOrNull on this two-element list always yields the departure entry, so currency and
        // currencyString come only from the departure offer and fall back to null and an empty
        // string.
        val currency = listOfCheapestOffers.firstOrNull()?.price?.currency
        val currencyString = listOfCheapestOffers.firstOrNull()?.price?.currencyString ?: ""
        val fare = listOfCheapestOffers.sumOf { it?.price?.fare ?: 0.0 }
        val tax = listOfCheapestOffers.sumOf { it?.price?.tax ?: 0.0 }
        val ticketingFee = listOfCheapestOffers.sumOf { it?.price?.ticketingFee ?: 0.0 }

        return Price(
            total = total,
            currency = currency,
            currencyString = currencyString,
            fare = fare,
            tax = tax,
            ticketingFee = ticketingFee
        )
    }

    /**
     * Finds the slice in the availability result whose id matches the selected departure slice. It
     * is null if any link in the chain is missing.
     */
    private fun getDepartureSlice(configMode: SummaryScreenModel) =
        configMode.availabilityResult?.departureOriginDestination?.slices?.find { it.sliceId == configMode.selectedDepartureSlice?.sliceId }

    /**
     * Same as getDepartureSlice for the return leg; it yields null when the result has no return
     * origin-destination.
     */
    private fun getReturnSlice(configMode: SummaryScreenModel) =
        configMode.availabilityResult?.returnOriginDestination?.slices?.find { it.sliceId == configMode.selectedReturnSlice?.sliceId }

    /**
     * Builds the detail entries for the flight info modal: at most one for departure and, unless
     * one-way, one for return. Each entry comes from the selected slice and its cheapest offer.
     */
    private fun getSelectedFlightInfo(configMode: SummaryScreenModel): List<FlightInfo> {
        val list = mutableListOf<FlightInfo>()

        val cheapestDepartureSlice = getDepartureSlice(configMode)
        val cheapestOfferDeparture =
            if (cheapestDepartureSlice?.offers != null && cheapestDepartureSlice != null) cheapestDepartureSlice.offers.find {
                it.id == configMode.cheapestOfferId
            } else null
        // Only added when both the slice and its offer are present.
        listOf(cheapestDepartureSlice, cheapestOfferDeparture).takeIf { items -> items.all { item -> item != null } }
            ?.filterNotNull()?.let {
                // The list mixes a Slice and an Offer, so after filterNotNull the elements are
                // cast back by position: index 0 is the slice and index 1 the offer.
                val slice = it.first() as AvailabilityResult.Slice
                val offer = it[1] as AvailabilityResult.Offer
                // Airport codes come from the first segment's departure and the last segment's
                // arrival, so a connecting trip shows its overall endpoints. first() and last()
                // need a non-empty segment list.
                list.add(
                    FlightInfo(
                        departureDateTime = slice.departureDateTime,
                        arrivalDateTime = slice.arrivalDateTime,
                        departureAirportCode = offer.segments.first().departure.airport.code,
                        arrivalAirportCode = offer.segments.last().arrival.airport.code,
                        stopsNumber = slice.stopsNumber,
                        segments = offer.segments
                    )
                )
            }
        // Skipped for one-way requests, so a one-way result yields at most one entry.
        if (!configMode.oneWayFlightRequested) {
            val cheapestReturnSlice = getReturnSlice(configMode)
            val cheapestOfferReturn =
                if (cheapestReturnSlice?.offers != null && cheapestReturnSlice != null) cheapestReturnSlice.offers.find {
                    it.id == configMode.cheapestOfferId
                } else null
            listOf(cheapestReturnSlice, cheapestOfferReturn).takeIf { items -> items.all { item -> item != null } }
                ?.filterNotNull()?.let {
                    val slice = it.first() as AvailabilityResult.Slice
                    val offer = it[1] as AvailabilityResult.Offer
                    list.add(
                        FlightInfo(
                            departureDateTime = slice.departureDateTime,
                            arrivalDateTime = slice.arrivalDateTime,
                            departureAirportCode = offer.segments.first().departure.airport.code,
                            arrivalAirportCode = offer.segments.last().arrival.airport.code,
                            stopsNumber = slice.stopsNumber,
                            segments = offer.segments
                        )
                    )
                }
        }
        return list
    }

    /**
     * Turns one selected leg into a summary card. Missing data falls back to an empty string, zero
     * or an empty list; pax falls back to 1 when the result lists no passengers.
     */
    private fun getSelectedFlight(
        data: SummaryScreenModel,
        isReturn: Boolean
    ): FlightSummaryCardModel {
        // Get the slice flight information.
        val cheapestSlice = if (!isReturn) {
            getDepartureSlice(configMode = data)
        } else {
            getReturnSlice(configMode = data)
        }

        // The offer is the one carrying the screen model's cheapestOfferId inside this slice. It
        // is null if the slice has no offers or none match.
        val cheapestOffer = if (cheapestSlice?.offers != null) {
            cheapestSlice.offers.find { it.id == data.cheapestOfferId }
        } else {
            null
        }
        val date = cheapestSlice?.departureDateTime?.let {
            it.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
        } ?: ""

        // Get cheapest offer information
        val pax = data.availabilityResult?.passengers?.size ?: 1
        val departureTime = cheapestSlice?.departureDateTime?.let {
            it.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
        } ?: ""
        // Endpoints come from the first and last segment, the same way as in the info modal
        // entries.
        val departurePort = cheapestOffer?.segments?.first()?.departure?.airport?.code ?: ""
        val arrivalTime = cheapestSlice?.arrivalDateTime?.let {
            it.toSelectedFormat(
                DateExtension.TimeFormat.HOUR_MINUTE
            )
        } ?: ""
        val arrivalPort = cheapestOffer?.segments?.last()?.arrival?.airport?.code ?: ""
        val duration = cheapestSlice?.duration ?: 0
        val stops = cheapestSlice?.stopsNumber ?: 0
        // Gives one pair of operating carrier code and name per carrier. distinctBy keeps the
        // first segment's pair for each code, so two segments flown by the same carrier show one
        // entry.
        val airlines = cheapestOffer?.segments?.map {
            Pair(it.flight.operationalCarrier.code, it.flight.operationalCarrier.name)
        }?.distinctBy {
            it.first
        } ?: emptyList()
        // Uses the offer's tripPrice total, not its price. A missing offer shows 0.0 formatted.
        val priceTrip = cheapestOffer?.tripPrice?.total ?: 0.0
        val dataMetadata = data.availabilityResult?.contextMetadata
        // Only the first currency in the result metadata is used; when none is listed, a default
        // Currency is passed to the formatter.
        val currency = dataMetadata?.currencies?.firstOrNull() ?: Currency()
        val priceFormatted = CurrencyUtils.getRoundedAsStringFormatted(
            priceTrip,
            currency,
            roundingPolicy = RoundingPolicy.HALF_ROUND_UP
        )
        // The fare label is the commercial name of the fare family condition whose commercial code
        // matches the offer's first segment. It is empty when none matches.
        val fareName =
            data.availabilityResult?.fareFamilyConditionModel?.find { it.commercialCode == cheapestOffer?.segments?.firstOrNull()?.fareFamily?.commercialCode }?.commercialName
                ?: ""

        // Counts calendar days between the departure and arrival dates, ignoring times of day. For
        // example, leaving at 23:30 and landing at 06:10 the next day gives 1.
        val daysDifference =
            ChronoUnit.DAYS.between(cheapestSlice?.departureDateTime?.toLocalDate(), cheapestSlice?.arrivalDateTime?.toLocalDate())
                .toInt()

        // The first applicable discount type wins, checked in this order.
        val discount = when {
            // A corporate special discount is checked first and applies regardless of
            // isCompanyFlight. The three later types also need isCompanyFlight to be true.
            cheapestOffer?.specialDiscountsApplied?.any { it.corporateApplied() } == true -> {
                DiscountImageType.CORPORATE
            }

            // Later branches are reached only if earlier ones fail, so an offer carrying several
            // discount kinds shows just the first match in this order.
            cheapestSlice?.isCompanyFlight == true && cheapestOffer?.discountsApplied?.discounts?.any { it.dumboApplied() } == true -> {
                DiscountImageType.SANTANDER
            }

            cheapestSlice?.isCompanyFlight == true && cheapestOffer?.discountsApplied?.discounts?.any { it.iberiaCardsApplied() } == true -> {
                DiscountImageType.IBERIA_CARDS
            }

            cheapestSlice?.isCompanyFlight == true && cheapestOffer?.discountsApplied?.discounts?.any { it.universityApplied() } == true -> {
                DiscountImageType.UNIVERSIA
            }

            else -> {
                // No badge when none of the checks match, which includes a missing offer.
                null
            }
        }

        // Arguments are positional, so their order must follow the constructor parameters of
        // FlightSummaryCardModel and UiSliceSummaryInfo.
        return FlightSummaryCardModel(
            date,
            pax,
            UiSliceSummaryInfo(
                departureTime,
                departurePort,
                arrivalTime,
                arrivalPort,
                duration,
                stops,
                daysDifference,
                airlines,
                priceFormatted,
                fareName,
                discount
            )
        )
    }

    /**
     * Chooses the one-way or round-trip rules by oneWayFlightRequested. Either one returns null
     * when no upgrade is offered.
     */
    private fun checkUpgradingCandidates(data: SummaryScreenModel): AvailabilityResult.Offer? {
        return if (data.oneWayFlightRequested) {
            oneWayUpgradingCandidate(configMode = data)
        } else {
            roundTripUpgradingCandidate(data)
        }
    }

    /**
     * An upgrade here is another offer in the same selected slice whose first segment has a fare
     * family with a lower priority number than the current offer's family.
     */
    private fun oneWayUpgradingCandidate(configMode: SummaryScreenModel): AvailabilityResult.Offer? {
        val cheapestSlice = getDepartureSlice(configMode)
        val cheapestOffer =
            if (cheapestSlice?.offers != null) cheapestSlice.offers.find { it.id == configMode.cheapestOfferId }
            else null
        // 1) If Not singular segment offer we do not have upgrading.
        if (cheapestOffer?.segments?.size != 1) return null
        // 2) If one or some of our segments operators are not upgradable return.
        if (cheapestOffer.segments.firstOrNull()?.flight?.operationalCarrier?.code !in Constants.BKI.upGradingOperators) return null
        // 3) filter fareFamilyConditions and add upgrade priorities in order to
        // retrieve our available upgrade fare info.
        val priorityCheapestOffer =
            configMode.availabilityResult?.fareFamilyConditionModel?.find { it.commercialCode == cheapestOffer.segments?.firstOrNull()?.fareFamily?.commercialCode }?.priority
        // Example: if the current family has priority 3 and families with priorities 1 to 4 exist,
        // the candidates are those with 1 and 2. When the current priority is unknown the bound is
        // 0, so only negative priorities qualify.
        val listOfUpgradingCandidates =
            configMode.availabilityResult?.fareFamilyConditionModel?.filter { fare ->
                fare.priority < (priorityCheapestOffer ?: 0)
            }

        if (listOfUpgradingCandidates.isNullOrEmpty()) return null
        // 4) Check if we have availability for this upgrading candidate fare if exist and
        // has a higher fare value in order to perform as an up gradable candidate.
        val candidates = mutableListOf<AvailabilityResult.Offer>()
        // For each candidate family, offers in the selected slice are deduplicated by id and kept
        // if their first segment's fare family has that priority and they cost more than the
        // current offer. With a current total of 100.0, offers of 150.0 and 220.0 are both kept.
        listOfUpgradingCandidates.forEach { fareCandidate ->
            configMode.availabilityResult?.departureOriginDestination?.slices?.filter { slice ->
                slice.sliceId == cheapestSlice?.sliceId
            }?.flatMap { it.offers ?: emptyList() }
                ?.distinctBy { it.id }
                ?.filter { offer ->
                    with(offer.segments.firstOrNull()?.fareFamily) {
                        this?.priority == fareCandidate.priority
                    }
                }?.filter several@{ offer ->
                    return@several offer.price.total > cheapestOffer.price?.total ?: 0.0
                }?.let {
                    candidates.addAll(it)
                }
        }

        // With the example above, minByOrNull below returns the 150.0 offer; on equal totals the
        // first one found wins.
        if (candidates.isEmpty()) return null
        // From a list of candidates retrieve the cheapest within the list.

        return candidates.minByOrNull { it.price.total }
    }

    /**
     * Round trips are upgraded only when both legs allow it together. Each present leg must have a
     * single segment, and the legs must share operating carrier and commercial fare code. The
     * upgrade offer must also appear on the return slice with an id that is offered on the
     * departure slice.
     */
    private fun roundTripUpgradingCandidate(configMode: SummaryScreenModel): AvailabilityResult.Offer? {
        val cheapestDepartureSlice = getDepartureSlice(configMode)
        val cheapestReturnSlice = getReturnSlice(configMode)
        val cheapestDepartureOffer =
            if (cheapestDepartureSlice?.offers != null) cheapestDepartureSlice.offers.find { it.id == configMode.cheapestOfferId }
            else null
        val cheapestReturnOffer =
            if (cheapestReturnSlice?.offers != null) cheapestReturnSlice.offers.find { it.id == configMode.cheapestOfferId }
            else null

        // 1) If Not singular segment offer we do not have upgrading.
        if (cheapestDepartureOffer?.segments?.size != 1 || cheapestReturnOffer != null && cheapestReturnOffer.segments.size != 1) return null
        // 2) If one or some of our segments operators are not upgradable return.
        val firstSegmentOperatorDepartureOffer =
            cheapestDepartureOffer.segments?.firstOrNull()?.flight?.operationalCarrier?.code
        val firstSegmentOperatorReturnOffer =
            cheapestReturnOffer?.segments?.firstOrNull()?.flight?.operationalCarrier?.code
        if (firstSegmentOperatorDepartureOffer !in Constants.BKI.upGradingOperators) return null
        // A return leg on a different operating carrier from the departure leg rules out the
        // upgrade. A missing return offer skips this check.
        if (firstSegmentOperatorReturnOffer != null && firstSegmentOperatorDepartureOffer != firstSegmentOperatorReturnOffer) return null
        // 3) filter fareFamilyConditions and add upgrade priorities in order to
        // retrieve our available upgrade fare info.
        val priorityFirstSegmentDepartureOffer = cheapestDepartureOffer.segments?.firstOrNull()?.fareFamily?.commercialCode
        val priorityFirstSegmentReturnOffer = cheapestReturnOffer?.segments?.firstOrNull()?.fareFamily?.commercialCode
        // When the return offer is missing, its code is null, so this check passes only if the
        // departure code is also null. Otherwise both legs must carry the same commercial fare
        // code.
        if (priorityFirstSegmentDepartureOffer != priorityFirstSegmentReturnOffer) return null

        // Priority is looked up from the departure code alone, since the check above made both
        // codes equal.
        val priorityCheapestOffer =
            configMode.availabilityResult?.fareFamilyConditionModel?.find { it.commercialCode == priorityFirstSegmentDepartureOffer }?.priority
        val listOfUpgradingCandidates =
            configMode.availabilityResult?.fareFamilyConditionModel?.filter { fare ->
                fare.priority < (priorityCheapestOffer ?: 0)
            }

        if (listOfUpgradingCandidates.isNullOrEmpty()) return null

        // 4) Check if we have availability for the departure upgrading candidate fare if exist and
        // has an higher fare value in order to perform as an up gradable candidate.
        // 5) Do the same for returning slice using the departure offer candidates to check
        // matching in order to perform as an up gradable candidate.
        val candidates = mutableListOf<AvailabilityResult.Offer>()

        // Both slices are filtered the same way for each candidate family, but only return offers
        // are added. They are added only when their id also appears among the departure candidates
        // and their total exceeds the departure offer's total.
        listOfUpgradingCandidates.forEach { fareCandidate ->
            val listOfCandidatesDepartureFlight =
                configMode.availabilityResult?.departureOriginDestination?.slices?.filter { slice ->
                    slice.sliceId == cheapestDepartureSlice?.sliceId
                }?.flatMap { it.offers ?: emptyList() }
                    ?.distinctBy { it.id }
                    ?.filter { offer ->
                        with(offer.segments.firstOrNull()?.fareFamily) {
                            this?.priority == fareCandidate.priority
                        }
                    }
            val listOfCandidatesReturnFlight =
                configMode.availabilityResult?.returnOriginDestination?.slices?.filter { slice ->
                    slice.sliceId == cheapestReturnSlice?.sliceId
                }?.flatMap { it.offers ?: emptyList() }
                    ?.distinctBy { it.id }
                    ?.filter { offer ->
                        with(offer.segments.firstOrNull()?.fareFamily) {
                            this?.priority == fareCandidate.priority
                        }
                    }?.filter { offer ->
                        listOfCandidatesDepartureFlight?.any { candidate -> candidate.id == offer.id } == true
                    }?.filter several@{ offer ->
                        return@several offer.price.total > cheapestDepartureOffer.price?.total ?: 0.0
                    }?.let {
                        candidates.addAll(it)
                    }
        }

        // From a list of candidates retrieve the cheapest within the list.
        if (candidates.isEmpty()) return null

        // Returns the cheapest matching return-slice offer, whose id is sent as offerId when the
        // upgrade is chosen.
        return candidates.minByOrNull { it.price.total }
    }

    /**
     * Entry point from the UI; upgradeSelected decides between upgradingCandidate's id and
     * cheapestOfferId for the request. After a success with advices, loading stays true until
     * onGoToNextScreen or hideLoading runs, and the failure path leaves it set as well.
     */
    fun callFareAndGoNext(upgradeSelected: Boolean) {
        _state.update { it.copy(loading = true) }
        // Branches on the screenModel field while the request builders read the copy in State.
        // After init these are the same object, or both null.
        val fareRequest = if (screenModel?.oneWayFlightRequested == true) {
            calculateOneWayFareRequest(upgradeSelected)
        } else {
            calculateReturnFlightFareRequest(upgradeSelected)
        }

        // The fare call runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it returns.
        viewModelScope.launch {
            when (
                val result = getFareUseCase.execute(
                    GetFareToPassengersUseCase.Input(
                        fareRequest
                    )
                )
            ) {
                is Either.Success -> {
                    // Points analytics are sent only for a logged-in user when the response
                    // includes user info.
                    if (checkUserIsLoggedUseCase.invoke()) {
                        result.data.userInfo?.let { user ->
                            availabilitySummaryAnalytics.emitAnalyticEvent(
                                AvailabilitySummaryAnalytics.AnalyticsEvent.OnAviosGetting(user.avios)
                            )
                        }
                    }
                    // Top bar airports come from the departure origin-destination for both trip
                    // types, so a round trip shows the outbound origin and destination plus the
                    // return flag.
                    val isReturn = screenModel?.isReturnTrip == true
                    val departurePort =
                        state.value.screenModel?.availabilityResult?.departureOriginDestination?.origin?.code
                            ?: ""
                    val arrivalPort =
                        state.value.screenModel?.availabilityResult?.departureOriginDestination?.destination?.code
                            ?: ""
                    // Cached before any alert, so onGoToNextScreen can finish navigation later
                    // without repeating the fare call.
                    cacheStateNextScreen = CacheStateNextScreen(
                        TopBarFlightAirports(departurePort, arrivalPort, isReturn),
                        result.data.userInfo,
                        result.data.passengersInfo,
                        result.data.ffCompanies ?: emptyList(),
                        result.data.associates,
                        result.data.fareResponse,
                        fareRequest,
                        result.data.discountModel,
                        result.data.pointsEarnedForBooking
                    )
                    // When advices are present no navigation happens here. One alert is shown and
                    // the cache waits for onGoToNextScreen.
                    if (result.data.fareResponse.advices.isNotEmpty()) {
                        // An advice that requires acknowledgement takes precedence; otherwise the
                        // first advice is shown. In this branch acknowledgement is non-null, so
                        // the type is always WITH_CHECK.
                        result.data.fareResponse.advices.find { advice ->
                            advice.acknowledgement?.required == true
                        }?.let {
                            emitEvent(
                                Event.CustomAlertCheck(
                                    if (it.acknowledgement != null) CustomAlertType.WITH_CHECK else CustomAlertType.FYI,
                                    "",
                                    it.message,
                                    it.acknowledgement?.message
                                )
                            )
                        } ?: result.data.fareResponse.advices.first().run {
                            // Fallback advice: WITH_CHECK if it has any acknowledgement, even one
                            // not marked required, else FYI.
                            emitEvent(
                                Event.CustomAlertCheck(
                                    if (this.acknowledgement != null) CustomAlertType.WITH_CHECK else CustomAlertType.FYI,
                                    "",
                                    this.message,
                                    this.acknowledgement?.message
                                )
                            )
                        }
                    } else {
                        // No advices, so navigation happens at once using the cache just stored.
                        onGoToNextScreen()
                    }
                }

                is Either.Failure -> {
                    // Session expiry and every other error are turned into events by
                    // onErrorResult.
                    onErrorResult(result.error)
                }
            }
        }
    }

    /**
     * Builds two origin-destination entries, departure then return, each pairing the selected
     * slice's origin-destination id with its slice id. Missing values become empty strings.
     */
    private fun calculateReturnFlightFareRequest(upgradeSelected: Boolean): FareRequest {
        val availabilityId =
            _state.value.screenModel?.availabilityId ?: ""
        // If upgradeSelected is true but upgradingCandidate is null, offerId falls back to an
        // empty string, not to cheapestOfferId.
        val fare =
            if (upgradeSelected) _state.value.upgradingCandidate?.id
                ?: "" else _state.value.screenModel?.cheapestOfferId ?: ""
        return FareRequest(
            responseId = availabilityId,
            offerId = fare,
            originDestinations = listOf(
                FareRequest.OriginDestinationsRequest(
                    originDestinationId = state.value.screenModel?.selectedDepartureSlice?.originDestinationId
                        ?: "",
                    selectedSliceId = state.value.screenModel?.selectedDepartureSlice?.sliceId ?: ""
                ),
                FareRequest.OriginDestinationsRequest(
                    originDestinationId = state.value.screenModel?.selectedReturnSlice?.originDestinationId
                        ?: "",
                    selectedSliceId = state.value.screenModel?.selectedReturnSlice?.sliceId ?: ""
                )
            )
        )
    }

    /**
     * Same as calculateReturnFlightFareRequest, but with only the departure entry.
     */
    private fun calculateOneWayFareRequest(upgradeSelected: Boolean): FareRequest {
        val availabilityId =
            _state.value.screenModel?.availabilityId ?: ""
        val fare =
            if (upgradeSelected) _state.value.upgradingCandidate?.id
                ?: "" else _state.value.screenModel?.cheapestOfferId ?: ""
        return FareRequest(
            responseId = availabilityId,
            offerId = fare,
            originDestinations = listOf(
                FareRequest.OriginDestinationsRequest(
                    originDestinationId = state.value.screenModel?.selectedDepartureSlice?.originDestinationId
                        ?: "",
                    selectedSliceId = state.value.screenModel?.selectedDepartureSlice?.sliceId ?: ""
                )
            )
        )
    }

    /**
     * Emits navigation only when a cache exists, then always clears the cache and hides loading. A
     * second call without a new fare response therefore only hides loading.
     */
    fun onGoToNextScreen() {
        cacheStateNextScreen?.let {
            // The upselling analytics event is tied to navigation, not to whether the upgrade was
            // chosen.
            availabilitySummaryAnalytics.emitAnalyticEvent(
                AvailabilitySummaryAnalytics.AnalyticsEvent.OnAddUpsellingToCart
            )
            emitEvent(
                Event.OnGoToNextScreen(
                    it.topBarFlightAirports,
                    it.userInfo,
                    it.passengersInfo.securityInfoSpec,
                    it.passengersInfo.countries,
                    it.passengersInfo.phoneCodes,
                    it.ffCompanies,
                    it.associates,
                    it.fareResponse,
                    it.fareRequest,
                    it.discountModel,
                    it.pointsEarnForBooking
                )
            )
        }
        cacheStateNextScreen = null
        hideLoading()
    }

    /**
     * Session expiry gets its own event; every other error becomes an alert with an empty title.
     */
    private fun onErrorResult(error: IberiaError) {
        if (error is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(Event.SessionExpired)
        } else {
            emitEvent(
                Event.ErrorCustomAlert(
                    "",
                    when (error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> {
                            // Server error messages show their reason; any other error shows its
                            // message, or an empty string when it has none.
                            error.reason
                        }

                        else -> {
                            error.message ?: ""
                        }
                    }
                )
            )
        }
    }

    /**
     * Each event is emitted in its own coroutine, so non-suspending callers such as result
     * handlers can send events without waiting for collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Public, so loading can be cleared from outside as well as by onGoToNextScreen.
     */
    fun hideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }
}
