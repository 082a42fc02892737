/*
 * Turns screen actions into effects: analytics actions go straight to the analytics object, while
 * link clicks become one-shot navigation events that carry their URL on a shared flow. Screen
 * state, holding only a loading flag, is exposed separately.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.core_ui.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountInfoViewModel @Inject constructor(
    private val analytics: AccountInfoAnalytics
) : ViewModel() {
    private val _uiState = MutableStateFlow(State())
    /**
     * Shared only while collected; upstream stops 5 seconds after the last collector leaves, and
     * State() is reported first.
     */
    val uiState: StateFlow<State> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = State()
    )

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: AccountInfoAction) {
        when (action) {
            is AccountInfoAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.event)
            }

            is AccountInfoAction.IndividualRightsManagementFormClicked -> {
                emitEvent(Event.GoToIndividualRightsManagementForm(action.url))
            }

            is AccountInfoAction.PersonalDataProtectionPolicyClicked -> {
                emitEvent(Event.GoToPersonalDataProtectionPolicy(action.url))
            }
        }
    }

    /**
     * Launching lets the non-suspending onAction call the suspending emit; the coroutine is
     * cancelled when the view model is cleared.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    data class State(
        val loading: Boolean = false
    )

    sealed class Event {

        data class GoToIndividualRightsManagementForm(
            val url: UiText
        ) : Event()

        data class GoToPersonalDataProtectionPolicy(
            val url: UiText
        ) : Event()
    }
}
