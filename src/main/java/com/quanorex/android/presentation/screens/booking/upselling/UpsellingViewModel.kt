/*
 * Drives a fare upselling screen, where the user picks a cabin for a chosen flight slice, and
 * decides which step follows that choice. On construction it reads an UpsellingScreenModel from
 * ParameterService, sends an init analytics event and publishes the model in state with loading
 * turned off. onSelectedCabin either sends the user on to choose a return leg, or works out the
 * final offer id and slices. For a normal booking that selection is emitted at once as a summary
 * event. For a voluntary flight change it is priced first through GetReShopSummaryInfoUseCase, and
 * the resulting event is stored in onContinueEvent so onContinue can emit it, possibly only after
 * the user acknowledges an advice alert. Screen data flows through the state StateFlow, and
 * one-shot navigation and alert requests flow through the event SharedFlow.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ONE_WAY_TRIP
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_CHANGE
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_OUTBOUND_CHANGE
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange.ChangeType.ROUND_TRIP_RETURN_CHANGE
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopSummaryInfoUseCase
import com.quanorex.android.features.mmb.features.flightchange.voluntary.summary.FlightChangeSummaryScreenModel
import com.quanorex.android.presentation.components.upselling.CabinInfo
import com.quanorex.android.presentation.screens.booking.models.SummaryScreenModel
import com.quanorex.android.presentation.screens.booking.models.UpsellingScreenModel
import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations
import com.quanorex.android.presentation.screens.booking.upselling.mappers.UpsellingMapper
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
 * AvailabilityCalculations and UpsellingMapper get default instances, so injection only has to
 * supply the parameter store, analytics and the re-shop use case.
 */
class UpsellingViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val upsellingAnalytics: UpsellingAnalytics,
    private val availabilityCalculations: AvailabilityCalculations = AvailabilityCalculations(),
    private val getReShopSummaryInfoUseCase: GetReShopSummaryInfoUseCase,
    private val upsellingMapper: UpsellingMapper = UpsellingMapper(),
) : ViewModel() {

    /**
     * Starts with loading true and no screen model. Only init, showLoading and hideLoading change
     * it afterwards, so the screen model never changes after construction.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * No replay, so an event emitted while nothing collects is lost rather than delivered later.
     * Emission always goes through emitEvent.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Read once when the view model is built. The stored value must be null or an
     * UpsellingScreenModel, because the cast throws for any other type. onContinueEvent, declared
     * next, is filled only by a successful voluntary-change pricing and then read by onContinue.
     */
    private val screenModel = parameterService.getValue(
        NavArgsKeys.UpsellingScreenModel.key,
    ) as UpsellingScreenModel?
    var onContinueEvent: Event.OnContinueToVoluntaryChangeSummary? = null

    init {
        // Without a model nothing is sent and state keeps loading true with a null screen model,
        // so onSelectedCabin will do nothing.
        screenModel?.let {
            // Analytics use the model directly, so they fire before the state update makes the
            // model visible to the UI.
            sendAnalytics(it.availabilityScreenModel.isReturnTrip, it)
            _state.update { state ->
                state.copy(
                    loading = false,
                    screenModel = it,
                )
            }
        }
    }

    /**
     * Builds the OnInit analytics event. The journey string comes from the first offer of the
     * matching slice inside the leg currently shown (return or departure). The upselling segments
     * come from the offers of flightSliceSelected itself.
     */
    private fun sendAnalytics(isReturnTrip: Boolean, screenModel: UpsellingScreenModel) {
        val originDestination =
            if (isReturnTrip) {
                screenModel.availabilityScreenModel.availability.returnOriginDestination
            } else {
                screenModel.availabilityScreenModel.availability.departureOriginDestination
            }
        // If no slice in the leg has the selected slice id, slice and offer stay null and the
        // journey string becomes empty.
        val slice = originDestination?.slices?.firstOrNull {
            it.sliceId == screenModel.flightSliceSelected.sliceId
        }
        val offer = slice?.offers?.firstOrNull()

        (screenModel.flightSliceSelected as? AvailabilityResult.Slice)?.let { sliceWeightedPrice ->
            val upSellingModel = getRoute(
                screenModel.availabilityScreenModel.availability.departureOriginDestination,
                screenModel.availabilityScreenModel.availability.returnOriginDestination,
            )
            // The route always spans the whole trip, while the journey describes only the segments
            // of the one offer found above.
            val upSellingJourney = getJourney(offer)

            // Sent only when flightSliceSelected is an AvailabilityResult.Slice; for any other
            // type no init event is emitted. The mapper receives empty previous selections,
            // incompatible cabins and selected offer ids.
            upsellingAnalytics.emitAnalyticEvent(
                UpsellingAnalytics.AnalyticsEvent.OnInit(
                    route = upSellingModel,
                    journey = upSellingJourney,
                    isReturnTrip = isReturnTrip,
                    upsellingSegments = upsellingMapper.mapToUpsellingSegments(
                        offers = sliceWeightedPrice.offers,
                        fareFamilyConditions = screenModel.availabilityScreenModel.availability.fareFamilyConditionModel,
                        shouldShowReShopFullPriceTrip = screenModel.availabilityScreenModel.shouldShowReShopPricePerPassenger(),
                        availability = screenModel.availabilityScreenModel.availability,
                        sliceId = sliceWeightedPrice.sliceId,
                        isMultiPax = screenModel.availabilityScreenModel.isMultiPax,
                        previousTripSelection = emptyList(),
                        incompatibleCabinClassesModel = emptyList(),
                        departureDateTime = sliceWeightedPrice.departureDateTime,
                        airportsCodes = screenModel.airportsCodes,
                        arrivalDateTime = sliceWeightedPrice.arrivalDateTime,
                        selectedOfferIds = arrayListOf(),
                    ),
                ),
            )
        }
    }

    /**
     * Joins airport codes of each leg as origin-destination and appends the return leg after a
     * bar. For example, departure AAA to BBB with a return BBB to AAA gives "AAA-BBB|BBB-AAA".
     * Without a return it gives just "AAA-BBB".
     */
    private fun getRoute(
        departure: AvailabilityResult.OriginDestination,
        arrival: AvailabilityResult.OriginDestination?,
    ): String {
        var result =
            "${departure.origin.code}-${departure.destination.code}"
        arrival?.let {
            // Only reached when a return origin-destination exists.
            result += "|${it.origin.code}-${it.destination.code}"
        }
        return result
    }

    /**
     * The first segment contributes both its departure and arrival codes, and each later segment
     * only its arrival. The parts are joined with dashes, so segments A→B and B→C give "A-B-C".
     */
    private fun getJourney(offer: AvailabilityResult.Offer?): String {
        val result = offer
            ?.segments
            ?.mapIndexed { index, segment ->
                if (index == 0) {
                    "${segment.departure.airport.code}-${segment.arrival.airport.code}"
                } else {
                    // Connecting segments start where the previous one arrived, so only the
                    // arrival code is added to avoid repeating the stop.
                    segment.arrival.airport.code
                }
            }?.joinToString("-")

        // A null offer, null segments or an empty segment list all produce an empty string.
        return result.orEmpty()
    }

    /**
     * Entry point when the user picks a cabin in a slice. With no screen model in state this does
     * nothing.
     */
    fun onSelectedCabin(selectedSliceId: String, selectedCommercialCode: String) {
        state.value.screenModel?.let {
            // One-way searches, the return leg of a round trip and re-shop per-passenger pricing
            // all finish the selection here. Only the outbound leg of a round trip moves on to the
            // return leg.
            if (it.availabilityScreenModel.oneWayFlightRequested ||
                it.availabilityScreenModel.isReturnTrip ||
                it.availabilityScreenModel.shouldShowReShopPricePerPassenger()
            ) {
                getCheapestSliceFromSelected(selectedSliceId, selectedCommercialCode)
            } else {
                // The outbound choice travels in selectionSliceModel of a copy marked as return
                // trip. On the next screen, getSelectionBestOfferAndSlices reads it back as the
                // previous departure selection.
                emitEvent(
                    Event.OnContinueToReturnTrip(
                        it.availabilityScreenModel.copy(
                            isReturnTrip = true,
                            selectionSliceModel = AvailabilityScreenModel.SelectionSliceModel(
                                sliceId = selectedSliceId,
                                commercialCode = selectedCommercialCode,
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Only reports the chosen cabin name to analytics. It changes neither state nor navigation.
     */
    fun onSelectedOffer(cabinInfo: CabinInfo) {
        upsellingAnalytics.emitAnalyticEvent(
            UpsellingAnalytics.AnalyticsEvent.OnSelectCabin(
                name = cabinInfo.name,
            ),
        )
    }

    /**
     * Turns the selection into an offer id plus departure and return slices. It then either prices
     * them remotely (voluntary change) or emits a summary event directly.
     */
    private fun getCheapestSliceFromSelected(
        selectedSliceId: String,
        selectedCommercialCode: String,
    ) {
        // A voluntary flight change is priced remotely before showing its summary
        if (state.value.screenModel?.availabilityScreenModel?.isVoluntaryFlightChange() == true) {
            // Slices are computed synchronously before loading is shown, so only the remote call
            // runs inside the coroutine.
            getSelectionBestOfferAndSlicesVoluntaryChange(selectedSliceId, selectedCommercialCode)
                .let { selectionBestOfferAndSlices ->
                    showLoading()
                    // Loading stays true until one of the two result branches below hides it.
                    viewModelScope.launch {
                        // A one-way search sends a single origin-destination built from the
                        // departure slice. Any other search also sends the return slice from the
                        // triple's third value. Missing ids and offer ids are sent as empty
                        // strings.
                        val resultData = getReShopSummaryInfoUseCase.execute(
                            input = GetReShopSummaryInfoUseCase.Input(
                                fareRequest = if (state.value.screenModel?.availabilityScreenModel?.oneWayFlightRequested == true) {
                                    FareRequest(
                                        responseId = state.value.screenModel?.availabilityScreenModel?.availability?.id.orEmpty(),
                                        offerId = selectionBestOfferAndSlices.first.orEmpty(),
                                        originDestinations = listOf(
                                            FareRequest.OriginDestinationsRequest(
                                                originDestinationId = selectionBestOfferAndSlices.second?.originDestinationId.orEmpty(),
                                                selectedSliceId = selectionBestOfferAndSlices.second?.sliceId.orEmpty(),
                                            ),
                                        ),
                                    )
                                } else {
                                    FareRequest(
                                        responseId = state.value.screenModel?.availabilityScreenModel?.availability?.id.orEmpty(),
                                        offerId = selectionBestOfferAndSlices.first.orEmpty(),
                                        originDestinations = listOf(
                                            FareRequest.OriginDestinationsRequest(
                                                originDestinationId = selectionBestOfferAndSlices.second?.originDestinationId.orEmpty(),
                                                selectedSliceId = selectionBestOfferAndSlices.second?.sliceId.orEmpty(),
                                            ),
                                            FareRequest.OriginDestinationsRequest(
                                                originDestinationId = selectionBestOfferAndSlices.third?.originDestinationId.orEmpty(),
                                                selectedSliceId = selectionBestOfferAndSlices.third?.sliceId.orEmpty(),
                                            ),
                                        ),
                                    )
                                },
                            ),
                        )
                        // Success and Failure are checked separately, so a result of any other
                        // Either subtype leaves loading shown and emits nothing.
                        if (resultData is Either.Success) {
                            val output = resultData.data
                            hideLoading()

                            val summaryScreenModel = FlightChangeSummaryScreenModel(
                                importOrderModel = state.value.screenModel?.importOrderModel,
                                fareResponse = output.fareResponse,
                                paymentConditions = output.paymentConditions,
                                flightPointsSummary = output.flightPointsSummary,
                                refundEmail = state.value.screenModel?.refundEmail,
                            )
                            // Stored rather than emitted so that it can be sent later, after the
                            // advice alert, by onContinue. A later successful pricing overwrites
                            // it.
                            onContinueEvent = Event.OnContinueToVoluntaryChangeSummary(
                                summaryScreenModel = summaryScreenModel,
                            )
                            // Advices must be acknowledged before continuing
                            if (output.fareResponse.advices.isNotEmpty()) {
                                // Only the first advice is shown, and its acknowledgement text
                                // becomes the alert's check message. Leaving the alert is expected
                                // to end in a call to onContinue.
                                emitEvent(
                                    Event.ErrorCustomAlert(
                                        UiAlertModel(
                                            type = UiAlertType.WITH_CHECK,
                                            title = UiText.StringResource(
                                                R.string.alert_title_info,
                                            ),
                                            message = output.fareResponse.advices.firstOrNull()?.message.asUiText(),
                                            checkMessage = output.fareResponse.advices.firstOrNull()?.acknowledgement?.message.asUiText(),
                                        ),
                                    ),
                                )
                            } else {
                                // With no advices, the stored event is emitted straight away
                                // through the same path.
                                onContinue()
                            }
                        }
                        if (resultData is Either.Failure) {
                            // Loading is hidden inside onErrorResult, not here.
                            onErrorResult(resultData.error)
                        }
                    }
                }
        } else {
            // Normal bookings need no remote call. The summary event is built synchronously, and
            // missing flags default to false.
            getSelectionBestOfferAndSlices(selectedSliceId, selectedCommercialCode)
                .let { selectionBestOfferAndSlices ->
                    emitEvent(
                        Event.OnContinueToSummary(
                            SummaryScreenModel(
                                oneWayFlightRequested = state.value.screenModel?.availabilityScreenModel?.oneWayFlightRequested
                                    ?: false,
                                isReturnTrip = state.value.screenModel?.availabilityScreenModel?.isReturnTrip
                                    ?: false,
                                isMultiPax = state.value.screenModel?.availabilityScreenModel?.isMultiPax
                                    ?: false,
                                availabilityId = state.value.screenModel?.availabilityScreenModel?.availability?.id.orEmpty(),
                                cheapestOfferId = selectionBestOfferAndSlices.first.orEmpty(),
                                selectedDepartureSlice = selectionBestOfferAndSlices.second,
                                selectedReturnSlice = selectionBestOfferAndSlices.third,
                                availabilityResult = state.value.screenModel?.availabilityScreenModel?.availability,
                            ),
                        ),
                    )
                }
        }
    }

    /**
     * Emits the last stored voluntary-change summary event. It does nothing if no pricing has
     * succeeded yet. The event is not cleared, so each call emits it again.
     */
    fun onContinue() {
        onContinueEvent?.let {
            emitEvent(it)
        }
    }

    /**
     * Returns offer id, departure slice and return slice, in that order. For a one-way search the
     * return slice is null.
     */
    private fun getSelectionBestOfferAndSlices(
        selectedSliceId: String,
        selectedCommercialCode: String,
    ): Triple<String?, SummaryScreenModel.SelectedSlice?, SummaryScreenModel.SelectedSlice?> {
        val singleFlightOfferId: String?
        val departureSlice: SummaryScreenModel.SelectedSlice?
        val returnSlice: SummaryScreenModel.SelectedSlice?
        if (state.value.screenModel?.availabilityScreenModel?.oneWayFlightRequested == true) {
            // One-way: the offer id comes from the departure leg alone, and the slice picked here
            // is the departure slice.
            singleFlightOfferId = availabilityCalculations.getSingleFlightOfferId(
                state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                selectedSliceId,
                selectedCommercialCode,
            )

            departureSlice = SummaryScreenModel.SelectedSlice(
                originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination?.id.orEmpty(),
                sliceId = selectedSliceId,
            )
            returnSlice = null
        } else {
            // Round trip on the return leg: the outbound slice chosen earlier is passed through
            // confirmOrChangePreviousSelectionSliceId, whose result is used as the departure slice
            // id. Null becomes an empty string.
            val departureSliceId = availabilityCalculations.confirmOrChangePreviousSelectionSliceId(
                state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.sliceId,
                state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.commercialCode,
            )

            departureSlice = SummaryScreenModel.SelectedSlice(
                originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination?.id.orEmpty(),
                sliceId = departureSliceId.orEmpty(),
            )

            // On this path the slice just picked belongs to the return leg.
            returnSlice = SummaryScreenModel.SelectedSlice(
                originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination?.id.orEmpty(),
                sliceId = selectedSliceId,
            )

            // The offer id depends on both legs: the return slice and commercial code picked now,
            // and the departure slice id with the earlier commercial code.
            singleFlightOfferId = availabilityCalculations.getRoundTripOfferId(
                state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination,
                state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                selectedSliceId,
                selectedCommercialCode,
                departureSliceId,
                state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.commercialCode,
            )
        }
        // The offer id may be null; callers turn it into an empty string.
        return Triple(singleFlightOfferId, departureSlice, returnSlice)
    }

    /**
     * Same result shape as getSelectionBestOfferAndSlices, but the leg that was picked depends on
     * the change type. It is only called after isVoluntaryFlightChange() returned true. If
     * availabilityProcess is not a VoluntaryFlightChange, the cast throws.
     */
    private fun getSelectionBestOfferAndSlicesVoluntaryChange(
        selectedSliceId: String,
        selectedCommercialCode: String,
    ): Triple<String?, SummaryScreenModel.SelectedSlice?, SummaryScreenModel.SelectedSlice?> {
        val singleFlightOfferId: String?
        val departureSlice: SummaryScreenModel.SelectedSlice?
        val returnSlice: SummaryScreenModel.SelectedSlice?
        when ((state.value.screenModel?.availabilityScreenModel?.availabilityProcess as AvailabilityScreenModel.AvailabilityProcess.VoluntaryFlightChange).changeType) {
            // Same as a one-way search: the picked slice is the departure and there is no return
            // slice.
            ONE_WAY_TRIP -> {
                singleFlightOfferId = availabilityCalculations.getSingleFlightOfferId(
                    state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                    selectedSliceId,
                    selectedCommercialCode,
                )

                departureSlice = SummaryScreenModel.SelectedSlice(
                    originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination?.id.orEmpty(),
                    sliceId = selectedSliceId,
                )
                returnSlice = null
            }

            // Only the outbound leg changes, so the slice picked here is the departure slice.
            ROUND_TRIP_OUTBOUND_CHANGE -> {
                departureSlice = SummaryScreenModel.SelectedSlice(
                    originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination?.id.orEmpty(),
                    sliceId = selectedSliceId,
                )

                val returnTripOriginDestination =
                    state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination

                // Despite its name, this value is the return slice id. It is derived from the
                // return origin-destination and the stored previous selection.
                val departureSliceId = availabilityCalculations.confirmOrChangePreviousSelectionSliceId(
                    returnTripOriginDestination,
                    state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.sliceId,
                    state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.commercialCode,
                )
                // A null result becomes an empty slice id, which is then also passed to the
                // offer-id calculation.
                returnSlice = SummaryScreenModel.SelectedSlice(
                    originDestinationId = returnTripOriginDestination?.id.orEmpty(),
                    sliceId = departureSliceId ?: "",
                )
                // Uses the variant of the offer-id calculation that takes the departure leg as the
                // one picked on this screen.
                singleFlightOfferId =
                    availabilityCalculations.getRoundTripOfferIdBasedOnOriginChanges(
                        returnOriginDestination = state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination,
                        departureOriginDestination = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                        returnSelectedSliceId = returnSlice.sliceId,
                        departureSelectedSliceId = selectedSliceId,
                        departureSelectedCommercialCode = selectedCommercialCode,
                    )
            }

            // Both the return-only change and the full change follow the normal round-trip
            // return-leg logic. The picked slice is the return slice, and the departure comes from
            // the stored earlier selection.
            ROUND_TRIP_RETURN_CHANGE, ROUND_TRIP_CHANGE -> {
                val departureSliceId = availabilityCalculations.confirmOrChangePreviousSelectionSliceId(
                    state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                    state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.sliceId,
                    state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.commercialCode,
                )

                departureSlice = SummaryScreenModel.SelectedSlice(
                    originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination?.id.orEmpty(),
                    sliceId = departureSliceId.orEmpty(),
                )

                returnSlice = SummaryScreenModel.SelectedSlice(
                    originDestinationId = state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination?.id.orEmpty(),
                    sliceId = selectedSliceId,
                )

                singleFlightOfferId = availabilityCalculations.getRoundTripOfferId(
                    state.value.screenModel?.availabilityScreenModel?.availability?.returnOriginDestination,
                    state.value.screenModel?.availabilityScreenModel?.availability?.departureOriginDestination,
                    selectedSliceId,
                    selectedCommercialCode,
                    departureSliceId,
                    state.value.screenModel?.availabilityScreenModel?.selectionSliceModel?.commercialCode,
                )
            }
        }
        // Each when branch assigns all three values, which the compiler requires before this line.
        return Triple(singleFlightOfferId, departureSlice, returnSlice)
    }

    /**
     * Called just before a voluntary-change pricing request starts.
     */
    fun showLoading() {
        _state.update { state ->
            state.copy(
                loading = true,
            )
        }
    }

    /**
     * Called on both success and failure of the pricing request.
     */
    fun hideLoading() {
        _state.update { state ->
            state.copy(
                loading = false,
            )
        }
    }

    /**
     * Hides loading first so the screen is interactive again whatever alert follows.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()

        // An expired session gets its own event and no alert.
        if (error is IberiaCommonError.CommonError.SessionExpired) {
            emitEvent(Event.SessionExpired)
            return
        }

        // Server error messages carry their text in reason. Any other error uses its message, and
        // a missing message gives an empty alert text.
        val reason = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
            error.reason
        } else {
            error.message.orEmpty()
        }

        emitEvent(
            Event.ErrorCustomAlert(
                UiAlertModel(
                    message = reason.asUiText(),
                ),
            ),
        )
    }

    /**
     * Each event is emitted in its own coroutine, so the suspending emit never blocks the caller.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * loading defaults to true so the screen shows progress until init supplies the model.
     */
    data class State(
        val loading: Boolean = true,
        val screenModel: UpsellingScreenModel? = null,
    )

    /**
     * One-shot requests for the screen: navigation, alerts and session expiry.
     */
    sealed class Event {
        /**
         * Carries the availability model for the return leg, with the outbound selection stored in
         * it.
         */
        data class OnContinueToReturnTrip(val screenModel: AvailabilityScreenModel) : Event()
        /**
         * Summary for a normal booking, built without any remote call.
         */
        data class OnContinueToSummary(val summaryScreenModel: SummaryScreenModel) : Event()
        /**
         * Summary of a priced voluntary flight change.
         */
        data class OnContinueToVoluntaryChangeSummary(val summaryScreenModel: FlightChangeSummaryScreenModel) : Event()
        /**
         * Used both for error messages and for the voluntary-change advice that must be
         * acknowledged.
         */
        data class ErrorCustomAlert(val state: UiAlertModel) : Event()
        /**
         * Emitted instead of an alert when the pricing call reports an expired session.
         */
        data object SessionExpired : Event()
    }
}
