/*
 * Backs the price breakdown screen for a voluntary flight change or refund. The screen model is
 * read once from ParameterService when the ViewModel is built. initialization() then either puts
 * it into uiState or, if it is absent, emits GoBack on event. It also sends a view analytics event
 * that depends on the model's subtype.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PriceBreakDownViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * A missing entry gives null, and this null drives both the GoBack path and the skipped
     * analytics.
     */
    private val screenModel = parameterService.getValue(key = NavArgsKeys.PriceBreakDown.key)
            as VoluntaryChangePriceBreakDown?

    fun initialization() {
        viewModelScope.launch {
            when (screenModel) {
                // uiState keeps its default null screenModel in this case.
                null -> emitEvent(Event.GoBack)
                else -> _uiState.update { it.copy(screenModel = screenModel) }
            }
        }
        // This runs right away, alongside the launched state update rather than after it.
        sendAnalytics(AnalyticsEvent.OnInit)
    }

    private fun sendAnalytics(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnInit -> {
                when (screenModel) {
                    is VoluntaryChangePriceBreakDown.RefundUiModel -> {
                        ibAnalyticsManager.sendViewEvent("desglose reembolso")
                    }
                    is VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel -> {
                        ibAnalyticsManager.sendViewEvent("desglose pago")
                    }

                    // No view event is sent when there is no model.
                    null -> {

                    }
                }
            }
        }
    }

    private fun emitEvent(event: Event) {
        // The flow has no replay or buffer, so if no collector is subscribed, GoBack is dropped.
        viewModelScope.launch { _event.emit(event) }
    }

    sealed class Event {
        data object GoBack : Event()
    }

    /**
     * loading keeps its default false, because nothing in this class sets it.
     */
    data class State(
        val loading: Boolean = false,
        val screenModel: VoluntaryChangePriceBreakDown? = null
    )

    sealed class AnalyticsEvent {
        data object OnInit : AnalyticsEvent()
    }
}
