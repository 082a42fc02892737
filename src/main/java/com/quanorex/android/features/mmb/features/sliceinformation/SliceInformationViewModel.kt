/*
 * Supplies the slice detail screen with its state and one-shot navigation events. The model is
 * read once from parameterService when the view model is built. initialization then either copies
 * it into uiState or, when it is absent, emits GoBack so the screen closes. The screen collects
 * uiState and event, and must call initialization for the model to appear.
 */
package com.quanorex.android.features.mmb.features.sliceinformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo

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
class SliceInformationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    data class State(val loading: Boolean = false, val model: UiSliceCompleteInfo? = null)

    sealed class Event {
        data object GoBack : Event()
    }

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while none
     * is collecting is dropped.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // Slice details handed over through the navigation parameters
    private val screenModel: UiSliceCompleteInfo? = parameterService
        .getValue(NavArgsKeys.SliceDetailScreenModel.key) as UiSliceCompleteInfo?

    fun initialization() {
        viewModelScope.launch {
            if (screenModel != null) {
                _uiState.update { it.copy(model = screenModel) }
            } else {
                emitEvent(Event.GoBack)
            }
        }
    }

    private fun emitEvent(event: Event) {
        // Emitting in its own coroutine keeps callers from suspending while a collector is slow.
        viewModelScope.launch { _event.emit(event) }
    }
}
