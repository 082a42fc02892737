/*
 * Drives the baggage tracking screen: it reads baggage info and a locator passed in through
 * ParameterService, maps the info into a BaggageTrackingState exposed as a StateFlow, and turns UI
 * events into analytics calls plus one-shot navigation Events on a SharedFlow. initialize should
 * run first so the screen-shown analytic fires and any passed-in info is mapped. A refresh fetches
 * again by locator and feeds a successful result through the same mapping and analytics path as
 * initialize. Passenger selection and error acknowledgement only rewrite the current state.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingAnalytics.AnalyticsEvent
import com.quanorex.android.features.mmb.features.baggageTracking.mapper.BaggageTrackingStateMapper
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState
import com.quanorex.android.features.mmb.features.baggageTracking.model.Event
import com.quanorex.android.features.mmb.features.baggageTracking.model.UiEvent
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

@HiltViewModel
class BaggageTrackingViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getBaggageTrackingInfoUseCase: GetBaggageTrackingInfoUseCase,
    private val baggageTrackingStateMapper: BaggageTrackingStateMapper,
    private val baggageTrackingAnalytics: BaggageTrackingAnalytics
) :
    ViewModel() {

    private val _state: MutableStateFlow<BaggageTrackingState> = MutableStateFlow(
        BaggageTrackingState()
    )
    val state: StateFlow<BaggageTrackingState> = _state.asStateFlow()

    /**
     * No replay and no buffer, so an event emitted while nothing collects is lost and never
     * delivered to a later collector.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once, on first access from initialize; if nothing was stored under the key, the state
     * stays at its default.
     */
    private val baggageInformation: BaggageTrackingInfo? by lazy {
        parameterService.getValue(NavArgsKeys.BaggageTrackingInfo.key)
    }

    /**
     * Read on the first refresh only; when absent, updateInfo passes the empty-string fallback to
     * the use case.
     */
    private val locator: String? by lazy {
        parameterService.getValue(NavArgsKeys.BaggageTrackingInfoLocator.key)
    }

    fun initialize() {
        baggageTrackingAnalytics.emitAnalyticEvent(BaggageTrackingAnalytics.AnalyticsEvent.OnBaggageTrackingInfoScreenShow)
        baggageInformation?.let { updateState(it) }
    }

    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnIncidentClick -> {
                baggageTrackingAnalytics.emitAnalyticEvent(
                    when (uiEvent.incidentType) {
                        is BaggageTrackingState.IncidentType.Complete -> AnalyticsEvent.OnCompleteIncidentClick
                        is BaggageTrackingState.IncidentType.Incomplete -> AnalyticsEvent.OnInCompleteIncidentClick
                    }
                )
                // The navigation target comes from the URL carried by the clicked incident type.
                emitEvent(Event.NavigateToIncident(uiEvent.incidentType.url))
            }

            UiEvent.OnHelpYouClick -> {
                baggageTrackingAnalytics.emitAnalyticEvent(AnalyticsEvent.OnHelpYouClick)
                emitEvent(Event.NavigateToHelpYou)
            }

            UiEvent.UpdateInfo -> {
                updateInfo()
            }

            is UiEvent.ChangePassenger -> {
                changePassenger(uiEvent.index)
            }
        }
    }

    private fun emitEvent(event: Event) {
        // Launched in a coroutine because emit suspends and setUiEvent is called from
        // non-suspending code.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun updateState(baggageInformation: BaggageTrackingInfo) {
        val baggageTrackingInfoState = baggageTrackingStateMapper.map(baggageInformation)
        // Replaces the whole state with the mapper output, so an earlier passenger selection or
        // error is not carried over.
        _state.update { baggageTrackingInfoState }
        sendAnalytics(baggageTrackingInfoState)
    }

    private fun sendAnalytics(baggageTrackingInfoState: BaggageTrackingState) {
        // Show analytics fire on every mapping, so each successful refresh sends them again.
        if (baggageTrackingInfoState.showHelp) baggageTrackingAnalytics.emitAnalyticEvent(
            AnalyticsEvent.OnHelpYouShow
        )
        baggageTrackingInfoState.incidentType?.let {
            baggageTrackingAnalytics.emitAnalyticEvent(
                when (it) {
                    is BaggageTrackingState.IncidentType.Complete -> AnalyticsEvent.OnCompleteIncidentShow
                    is BaggageTrackingState.IncidentType.Incomplete -> AnalyticsEvent.OnInCompleteIncidentShow
                }
            )
        }
    }

    private fun updateInfo() {
        // Set before the coroutine starts so the refreshing flag is visible immediately, not only
        // once the fetch begins.
        _state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            when (val baggageInfo =
                getBaggageTrackingInfoUseCase.execute(locator ?: "")) {
                is Either.Success -> {
                    _state.update { it.copy(isRefreshing = false) }
                    updateState(baggageInfo.data)
                }

                is Either.Failure -> {
                    // A failure clears loading and shows the error; the previously shown data stays.
                    _state.update { it.copy(isRefreshing = false, error = baggageInfo.error) }
                }
            }
        }
    }

    fun acceptError() {
        // IberiaCoreError.None stands for no pending error, which clears whatever the failed
        // refresh stored.
        _state.update { it.copy(error = IberiaCoreError.None) }
    }

    private fun changePassenger(index: Int) {
        // Only the entry whose position equals index is marked selected: with three passengers and
        // index 1 the flags become false, true, false. An index outside the list leaves every flag
        // false but is still stored.
        _state.update {
            it.copy(
                passengersUiState = it.passengersUiState.mapIndexed { position, passengerInfo ->
                    passengerInfo.copy(isSelected = position == index)
                },
                selectedPassengerIndex = index
            )
        }
    }

    @VisibleForTesting
    internal fun setUiStateTesting(uiState: BaggageTrackingState) {
        // Overwrites the state wholesale so tests can start from any state without going through
        // the mapper.
        _state.update { uiState }
    }
}
