/*
 * Turns account-settings screen actions into one-shot navigation events and a loading flag.
 * onAction routes each action: some clicks emit an event at once, while security/login and
 * communication preferences first load data through a use case. Navigation goes out through a
 * SharedFlow with no replay, so an event emitted while nothing collects it is lost. The loading
 * flag is on only while communication preferences are being fetched.
 */
package com.quanorex.android.features.user.features.accountsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.profile.usecase.GetCommunicationPreferencesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    private val analytics: AccountSettingAnalytics,
    private val getCommunicationPreferencesUseCase: GetCommunicationPreferencesUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(State())
    /**
     * Exposed through stateIn, so it starts as State() and keeps collecting the backing flow for 5
     * seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<State> = _uiState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = State())

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: AccountSettingAction) {
        when (action) {
            AccountSettingAction.OnAccountInformationClicked -> emitEvent(Event.GoToAccountInfo)
            AccountSettingAction.OnCommunicationPreferencesClicked -> getCommunicationPreferencesAndNavigate()
            AccountSettingAction.OnDeleteAccountClicked -> emitEvent(Event.GoToDeleteUser)
            AccountSettingAction.OnSecurityAndLoginClicked -> {
                viewModelScope.launch {
                    // A failed user lookup yields null, so no event is sent and the click does
                    // nothing.
                    getUserInfoUseCase().getOrNull()?.let {
                        emitEvent(Event.GoToSecurityLogin(it))
                    }
                }
            }
            is AccountSettingAction.SendAnalytics -> analytics.emitAnalyticEvent(action.event)
        }
    }

    private fun getCommunicationPreferencesAndNavigate() {
        // Loading is set before the coroutine starts, so the UI can show progress at once.
        showLoading()
        viewModelScope.launch {
            val result = getCommunicationPreferencesUseCase.execute(Unit)
            // Loading is cleared before the result is checked, so a failed fetch also clears it;
            // on failure no event is emitted.
            hideLoading()
            if (result is Either.Success) {
                val preferences = result.data
                // Copies the loaded preferred language, languages and marketing preferences into
                // the screen model carried by the event.
                Event.GoToCommunicationPreferences(
                    CommunicationPreferencesScreenModel(
                        preferredLanguageCode = preferences.preferredLanguage,
                        languages = preferences.languages,
                        marketingPermission = preferences.marketingPreferences
                    )
                ).let { emitEvent(it) }
            }
        }
    }

    private fun showLoading() = _uiState.update { it.copy(loading = true) }

    private fun hideLoading() = _uiState.update { it.copy(loading = false) }

    private fun emitEvent(event: Event) {
        // emit suspends, so each event is sent in its own coroutine on viewModelScope.
        viewModelScope.launch {  _event.emit(event) }
    }

    data class State(
        val loading: Boolean = false
    )

    sealed class Event {
        data class GoToSecurityLogin(val user: User) : Event()
        data object GoToDeleteUser : Event()
        data object GoToAccountInfo : Event()
        data class GoToCommunicationPreferences(val screenModel: CommunicationPreferencesScreenModel) : Event()
    }
}
