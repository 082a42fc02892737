/*
 * Drives the home screen's next-flight card. UI actions pass through handleAction to one of three
 * routines, which call domain use cases and write the results into a single StateFlow of
 * NextFlightInfoUiModel. One-off navigation goes out separately on a SharedFlow. Loading first
 * checks whether the flight is cached to decide whether to force a refresh, and refreshing clears
 * that cache entry before loading again. All work runs in viewModelScope, so it is cancelled when
 * the ViewModel is cleared.
 */
package com.quanorex.android.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.domain.common.useCases.home.GetHomeNextFlightInfoUseCase
import com.quanorex.android.domain.common.useCases.preferences.IsFlightInfoSavedInCacheUseCase
import com.quanorex.android.domain.common.useCases.preferences.RemoveFlightInfoDataFromCache
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.home.mapper.toUi
import com.quanorex.android.presentation.screens.home.model.NextFlightInfoUiModel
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
 * ViewModel for next main flight information
 */
class HomeNextFlightViewModel @Inject constructor(
    private val getHomeNextFlightInfoUseCase: GetHomeNextFlightInfoUseCase,
    private val getBaggageTrackingInfoUseCase: GetBaggageTrackingInfoUseCase,
    private val isFlightInfoSavedInCacheUseCase: IsFlightInfoSavedInCacheUseCase,
    private val removeFlightInfoDataFromCache: RemoveFlightInfoDataFromCache,
    val remoteConfiguration: RemoteConfiguration,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {

    /**
     * Created with no replay and no extra buffer. With no collector, an emitted event is dropped.
     * With collectors, emit suspends until each one has received the event.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Starts from the model's defaults. Every later update copies the current value, so fields not
     * named in a copy, such as baggageTrackingToggle, keep their last value.
     */
    private val _uiState = MutableStateFlow(
        NextFlightInfoUiModel()
    )
    val uiState: StateFlow<NextFlightInfoUiModel> = _uiState.asStateFlow()

    /**
     * Action handler
     * @param action incoming Action
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.OnLoad -> loadFlightInfo(action.locator, action.surname)
            is Action.OnRefresh -> refreshFlightInfo(action.locator, action.surname)
            is Action.OnNavigateBaggageTacking -> goToBaggageTrackingInfo(action.locator)
        }
    }

    /**
     * Load flight info
     * @param locator alphanumeric value of the flight
     * @param surname passenger surname
     */
    private fun loadFlightInfo(locator: String, surname: String) {
        // Runs synchronously before the coroutine starts, so the UI shows loading at once and
        // loses any previous flight and error. The baggage toggle is re-read from remote
        // configuration on every load.
        _uiState.update {
            it.copy(
                isLoading = true,
                error = IberiaCoreError.None,
                flightInfo = null,
                baggageTrackingToggle = remoteConfiguration.bool(RemoteConfigurationsKeys.BAGGAGE_TRACKING_HOME.key),
            )
        }
        viewModelScope.launch {
            // A failed check and a null result both count as not cached, so a broken cache lookup
            // leads to a forced refresh rather than an error.
            val isFlightInfoSavedInCache =
                isFlightInfoSavedInCacheUseCase.execute(locator to surname).getDataOrNull() == true
            val input = GetHomeNextFlightInfoUseCase.Input(
                locator = locator,
                surname = surname,
                forceRefresh = !isFlightInfoSavedInCache
            )
            when (val result = getHomeNextFlightInfoUseCase.execute(input)) {
                is Either.Success -> {
                    val flightInfoToDisplay = result.data.toUi()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = IberiaCoreError.None,
                            flightInfo = flightInfoToDisplay
                        )
                    }
                    // Runs only after the success state is published and inspects the domain
                    // model, not the mapped UI model.
                    checkToSendEventForBaggageTracking(result.data)
                }
                is Either.Failure -> {
                    // The analytics event is sent before the error is written to the state.
                    ibAnalyticsManager.sendEventWithOutParams(event = "DEV_FlightInfo_Error")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.error,
                            flightInfo = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Refresh flight info
     * @param locator alphanumeric value of the flight
     * @param surname passenger surname
     */
    private fun refreshFlightInfo(locator: String, surname: String) {
        // The load starts only after the removal call returns. The removal result is not checked,
        // so the load still runs if removal failed. If removal succeeded, the cache check then
        // reports not cached and the load forces a refresh.
        viewModelScope.launch {
            removeFlightInfoDataFromCache.execute(
                RemoveFlightInfoDataFromCache.Input(
                    locator = locator,
                    surname = surname
                )
            )
            // loadFlightInfo launches its own coroutine, so this coroutine finishes without
            // waiting for the new data.
            loadFlightInfo(locator, surname)
        }
    }

    private fun checkToSendEventForBaggageTracking(data: FlightInfoDomainModel) {
        // Only the first segment is considered. An empty segment list sends no event.
        val firstSegment = data.segments.firstOrNull()
        if (firstSegment != null && firstSegment.hasBaggageInfoAvailable)
            ibAnalyticsManager.sendEventWithOutParams(event = "Campa\u00f1a_SegEquipaje")
    }

    /**
     * Go to baggage tracking info screen
     */
    private fun goToBaggageTrackingInfo(locator: String) {
        // The displayed flight is cleared while baggage info loads. The success branch also leaves
        // flightInfo null, so the card stays empty until another load action.
        _uiState.update {
            it.copy(
                isLoading = true,
                error = IberiaCoreError.None,
                flightInfo = null
            )
        }
        viewModelScope.launch {
            when (val result = getBaggageTrackingInfoUseCase.execute(locator)) {
                is Either.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = IberiaCoreError.None,
                            flightInfo = null
                        )
                    }
                    // Emitted after the state update. If the screen is not collecting at this
                    // moment, the navigation is lost.
                    _event.emit(Event.NavigateToBaggageInfo(baggageInfo = result.data))
                }
                is Either.Failure -> {
                    // Failure emits no event; the error is exposed only through uiState.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.error,
                            flightInfo = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Action interface
     */
    sealed interface Action {
        data class OnLoad(val locator: String, val surname: String) : Action

        data class OnRefresh(val locator: String, val surname: String) : Action

        /**
         * Carries only the locator, because the baggage lookup takes no surname.
         */
        data class OnNavigateBaggageTacking(val locator: String) : Action
    }

    /**
     * Single shot Event
     */
    sealed class Event {
        /**
         * Holds the tracking data already fetched, so the destination screen receives it directly.
         */
        data class NavigateToBaggageInfo(val baggageInfo: BaggageTrackingInfo) : Event()
    }
}
