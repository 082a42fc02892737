/*
 * Handles the baggage tracking help screen. initialize reports the screen as shown. setUiEvent
 * turns the open-issue action into an analytics click event, followed by a one-shot navigation
 * event. Navigation goes out through a SharedFlow without replay, so the screen must be collecting
 * when an event fires.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingAnalytics.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BaggageTrackingHelpViewModel @Inject constructor(
    private val baggageTrackingAnalytics: BaggageTrackingAnalytics
): ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun initialize() {
        baggageTrackingAnalytics.emitAnalyticEvent(
            event = AnalyticsEvent.OnBaggageTrackingHelpScreenShow
        )
    }

    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.OpenTicket -> {
                baggageTrackingAnalytics.emitAnalyticEvent(
                    event = AnalyticsEvent.OnBaggageTrackingHelpOpenIssueClick
                )

                emitEvent(Event.NavigateToOpenTicket)
            }
        }
    }

    private fun emitEvent(event: Event) {
        // The launch is needed because emit suspends and setUiEvent does not, and the coroutine is
        // cancelled together with the view model.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    sealed interface UiEvent {
        data object OpenTicket: UiEvent
    }

    interface Event {
        data object NavigateToOpenTicket: Event
    }
}
