/*
 * Holds the state and one-shot events for a screen where passengers' seats are assigned, built
 * from an ancillary summary and a seat model read from ParameterService. Init turns those inputs,
 * once, into slice UI models, a pending total and a price breakdown, all through
 * PassengerSeatAssignmentCalculations. The screen observes state as a StateFlow and receives
 * navigation and alerts through a SharedFlow. Continuing forwards the same summary and slice
 * models to the next screen, but only if some passenger still has a seat pending payment.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.availability.PriceBreakDownAncillarySeatSelectionModel
import com.quanorex.android.domain.entities.availability.PriceBreakDownModel
import com.quanorex.android.domain.entities.availability.PriceBreakDownType
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.navigation.NavArg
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

class PassengerSeatAssignmentViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val localizationUtils: LocalizationUtils,
    private val calculations: PassengerSeatAssignmentCalculations = PassengerSeatAssignmentCalculations()
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Both inputs are read once, at construction, so later changes to the stored parameters don't
     * reach this instance.
     */
    private val ancillarySummary: AncillariesSummaryModel? = parameterService.getValue(NavArg.AncillarySummary.key)

    private val seatModel: AncillariesModel.AncillaryModel.SeatModel? =
        parameterService.getValue(NavArg.AncillarySeatModel.key)

    init {
        if (ancillarySummary != null) {
            _state.update {
                // The same uiModel feeds both the screen's seat list and the breakdown, so the two
                // always show the same slices.
                val uiModel = calculations.createUiModel(
                    summary = ancillarySummary,
                    ancillaryResponse = seatModel
                )
                // Only totalToShow and the seat selection are replaced; the breakdown keeps its
                // ANCILLARY_SEAT_SELECTION type and the booking model stays null.
                it.copy(
                    ancillariesSummary = ancillarySummary,
                    seatAssignmentUiModel = uiModel,
                    priceBreakDown = it.priceBreakDown.copy(
                        totalToShow = calculations.getPendingPayment(
                            summary = ancillarySummary,
                            localizationUtils = localizationUtils
                        ),
                        priceBreakDownAncillarySeatSelectionModel = PriceBreakDownAncillarySeatSelectionModel(
                            currencies = ancillarySummary.currencies,
                            sliceModel = uiModel
                        )
                    )
                )
            }
        } else {
            // Without a summary there is nothing to show, so the screen leaves and state keeps its
            // defaults. The event waits for the screen to start collecting before it is sent.
            viewModelScope.launch {
                // The event flow has no replay or buffer, so an emit with no collector is dropped;
                // waiting for the first subscriber keeps GoBack from being lost.
                _event.subscriptionCount.first { it > 0 }
                _event.emit(Event.GoBack)
            }
        }
    }

    fun onContinueClicked() {
        val data = state.value.seatAssignmentUiModel
        // Continue only when at least one passenger has a seat pending payment
        val anyPassengerPendingPayment = data.any { slice ->
            slice.segments.any { segment ->
                segment.passengers.any { passenger ->
                    passenger.isPendingPayment
                }
            }
        }
        // When nobody is pending payment, the click does nothing and no event is sent.
        if (anyPassengerPendingPayment) {
            // The non-null assertion relies on init: with no summary, the seat list stays empty,
            // so the check above is false and this line is never reached.
            emitEvent(
                Event.GoToNextScreen(
                    ancillariesSummary = state.value.ancillariesSummary!!,
                    seatAssignmentUiModel = state.value.seatAssignmentUiModel
                )
            )
        }
    }

    private fun startLoading() {
        _state.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * Launching keeps callers from suspending. An event sent while no screen is collecting is
     * dropped, since the flow keeps no copy.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * The title is always empty. A ServerErrorMessage shows its reason, and any other error shows
     * its message, or an empty text when that is null.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        emitEvent(
            Event.CustomAlert(
                type = CustomAlertType.ERROR,
                title = "",
                msg = when (error) {
                    is IberiaError.CommonError.ServerErrorMessage -> error.reason
                    else -> error.message ?: ""
                }
            )
        )
    }

    /**
     * Events are consumed once by the screen, unlike State, which is replayed to every new
     * collector.
     */
    sealed class Event {

        object GoBack : Event()

        data class GoToNextScreen(
            val ancillariesSummary: AncillariesSummaryModel,
            val seatAssignmentUiModel: List<SlicePassengersSeatModel>
        ) : Event()

        data class CustomAlert(
            val type: CustomAlertType,
            val title: String,
            val msg: String
        ) : Event()
    }

    /**
     * Until init fills it, the breakdown has an empty total and no seat-selection model, which is
     * what remains when there is no summary.
     */
    data class State(
        val loading: Boolean = false,
        val ancillariesSummary: AncillariesSummaryModel? = null,
        val seatAssignmentUiModel: List<SlicePassengersSeatModel> = emptyList(),
        val priceBreakDown: PriceBreakDownModel = PriceBreakDownModel(
            type = PriceBreakDownType.ANCILLARY_SEAT_SELECTION,
            totalToShow = "",
            priceBreakDownBookingModel = null,
            priceBreakDownAncillarySeatSelectionModel = null
        )
    )
}
