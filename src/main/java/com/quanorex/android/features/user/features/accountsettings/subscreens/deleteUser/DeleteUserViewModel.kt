/*
 * Runs the delete-user screen's single action. A tap on communication preferences turns loading on
 * and fetches the preferences through the use case. It then turns loading off and, only on
 * success, emits a navigation event that carries the fetched data. Screen state lives in a private
 * state flow exposed as uiState, while navigation goes through a separate shared flow so later
 * collectors do not get it again the way they get state.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.profile.usecase.GetCommunicationPreferencesUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteUserViewModel
@Inject
constructor(
    private val getCommunicationPreferencesUseCase: GetCommunicationPreferencesUseCase
) : ViewModel() {
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())
    // Collects _uiState in viewModelScope and keeps collecting for 5000 ms after the last
    // subscriber leaves; State() is the value seen before the first emission.
    val uiState = _uiState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), State())

    // Created with no replay and no buffer: emit waits until every active collector takes the
    // event, and an event emitted while no one collects is lost.
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    private fun emitEvent(event: Event) {
        // Launched so that callers need not suspend while emit waits on collectors.
        viewModelScope.launch { _event.emit(event) }
    }

    fun onAction(action: DeleteUserAction) {
        when (action) {
            DeleteUserAction.OnCommunicationPreferencesClicked -> {
                // Called before the launch, so loading is true as soon as onAction returns, before
                // the fetch begins.
                showLoading()
                viewModelScope.launch {
                    val result = getCommunicationPreferencesUseCase.execute(Unit)
                    // A success result clears loading and emits navigation; any other result only
                    // clears loading.
                    if (result is Either.Success) {
                        val data = result.data
                        // Loading is cleared before the navigation event is launched, so the state
                        // already shows loading false when collectors get the event.
                        hideLoading()
                        emitEvent(
                            Event.GoToCommunicationPreferences(
                                CommunicationPreferencesScreenModel(
                                    data.preferredLanguage,
                                    data.languages,
                                    data.marketingPreferences
                                )
                            )
                        )
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun showLoading() {
        _uiState.update { it.copy(loading = true) }
    }

    private fun hideLoading() {
        _uiState.update { it.copy(loading = false) }
    }

    data class State(val loading: Boolean = false)

    sealed class Event {
        data class GoToCommunicationPreferences(
            val screenModel: CommunicationPreferencesScreenModel
        ) : Event()
    }
}
