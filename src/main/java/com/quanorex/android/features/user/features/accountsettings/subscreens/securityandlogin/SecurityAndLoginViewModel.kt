/*
 * Backs the security-and-login settings screen. The user comes from the navigation route in the
 * saved state, and the first collection of uiState copies their contact email, or ibplusNumber
 * when it is null, into a disabled email field. onAction either forwards an analytics event or
 * emits a one-shot navigation event on the event flow.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.user.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SecurityAndLoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: SecurityAndLoginAnalytics
) : ViewModel() {
    /**
     * Keeps onStart from refilling the field when collection restarts after the 5-second
     * WhileSubscribed timeout has stopped sharing.
     */
    private var hasLoadedInitialData = false
    private val route = CommonDestination.UserAreaRoutes.SecurityAndLoginRoute.from(savedStateHandle)

    //region ui management
    private val _uiState = MutableStateFlow(State())
    /**
     * Emits the default State until the first collector arrives; fetchData runs in onStart, before
     * the upstream flow is collected.
     */
    val uiState: StateFlow<State> = _uiState.onStart {
        if (!hasLoadedInitialData) {
            fetchData(route.user)
            hasLoadedInitialData = true
        }
    }.stateIn(
        viewModelScope, initialValue = State(), started = SharingStarted.WhileSubscribed(5000)
    )
    //endregion

    //region ui actions
    private val _event = MutableSharedFlow<Event>()
    /**
     * There is no replay, so an event emitted while no collector is active is dropped.
     */
    val event = _event.asSharedFlow()
    //endregion

    fun onAction(action: SecurityAndLoginAction) {
        when (action) {
            is SecurityAndLoginAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.event)
            }

            SecurityAndLoginAction.OnPasswordClicked -> {
                emitEvent(Event.GoToChangePassword(route.user))
            }
        }
    }

    private fun fetchData(user: User) {
        // update replaces the state atomically; loading and the hint are kept, and only the email
        // value changes.
        _uiState.update {
            it.copy(
                inputEmail = it.inputEmail.copy(
                    value = user.contactEmail ?: user.ibplusNumber
                )
            )
        }
    }

    data class State(
        val loading: Boolean = false,
        val inputEmail: FormInputModel.InputTextModel = FormInputModel.InputTextModel(
            hint = UiText.StringResource(R.string.hint_ib_plus_mail),
            enabled = false
        )
    )

    sealed class Event {
        data class GoToChangePassword(val user: User) : Event()
    }

    /**
     * Launching in viewModelScope lets onAction stay non-suspending while emit waits for active
     * collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
