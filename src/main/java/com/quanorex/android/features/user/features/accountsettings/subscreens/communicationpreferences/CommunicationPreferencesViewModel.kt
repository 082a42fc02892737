/*
 * Drives the communication preferences screen from the screen model carried in the navigation
 * route. That model is read from the SavedStateHandle and copied into one private
 * MutableStateFlow, which is exposed as a StateFlow that keeps running for five seconds after the
 * last subscriber leaves. Every user intent goes through onAction. The two switches send the whole
 * permission list, while the language picker sends only the chosen option id. Each request raises
 * the loading flag first, clears it when the result arrives, and changes the other fields only on
 * success.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.accountsettings.CommunicationPreferencesScreenModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.profile.entities.LanguageModel
import com.quanorex.android.domain.user.profile.entities.MarketingPermissionModel
import com.quanorex.android.domain.user.profile.entities.MktPermissionType
import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingCommunicationPreferredLanguageUseCase
import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingPermissionsUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunicationPreferencesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: CommunicationPreferencesAnalytics,
    private val updateMarketingPermissionsUseCase: UpdateMarketingPermissionsUseCase,
    private val updateMarketingCommunicationPreferredLanguageUseCase: UpdateMarketingCommunicationPreferredLanguageUseCase
) : ViewModel() {

    /**
     * isMktEnable and isSurveyEnable copy the permissionGranted value of the COMMERCIAL_CAMPAIGN
     * and SURVEYS entries in marketingPermission. languagePicker stays null when the route
     * supplies no languages.
     */
    data class State(
        val loading: Boolean = false,
        val isMktEnable: Boolean = false,
        val isSurveyEnable: Boolean = false,
        val languages: List<LanguageModel> = emptyList(),
        val marketingPermission: List<MarketingPermissionModel> = emptyList(),
        val languagePicker: FormInputModel.InputCustomPickerModel.Generic? = null
    )

    /**
     * The route is resolved once, at construction. Its screenModel is the only source of the
     * initial data.
     */
    private val route = CommonDestination.UserAreaRoutes.CommunicationPreferencesRoute.from(
        savedStateHandle = savedStateHandle
    )

    private val _uiState = MutableStateFlow(State())
    /**
     * onStart runs each time the upstream collection starts again, for example after the
     * WhileSubscribed timeout ends. Without this flag, a later resubscription would overwrite
     * updated state with the original route data.
     */
    private var hasLoadedInitialData = false

    // Loads the screen data from the route on the first subscription only
    val uiState: StateFlow<State> = _uiState.onStart {
        if (!hasLoadedInitialData) {
            loadData(route.screenModel)
            // The flag is set after loadData, so only the first collection seeds the state.
            hasLoadedInitialData = true
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = State()
    )

    /**
     * The three update actions share the same pattern: set loading, launch in viewModelScope, and
     * branch on the Either result. SendAnalytics only forwards the event and touches no state.
     */
    fun onAction(action: CommunicationPreferencesAction) {
        when (action) {
            is CommunicationPreferencesAction.OnSwitchMarketing -> {
                // The flag is raised synchronously, before the coroutine starts, so the UI can
                // show progress at once.
                showLoading()
                viewModelScope.launch {
                    // The list is read from uiState, the stateIn mirror of _uiState. Only entries
                    // of type COMMERCIAL_CAMPAIGN change. For example, with
                    // [COMMERCIAL_CAMPAIGN=false, SURVEYS=true] and value true, the result is
                    // [true, true]. The other permissions are sent with their current values.
                    val permissions = uiState.value.marketingPermission.map {
                        if (it.permissionType == MktPermissionType.COMMERCIAL_CAMPAIGN)
                            it.copy(permissionGranted = action.value)
                        else it
                    }
                    when (val result = updateMarketingPermissionsUseCase.execute(
                        UpdateMarketingPermissionsUseCase.Input(permissions)
                    )) {
                        is Either.Success -> {
                            // The switch value is stored only once the request succeeds, so the
                            // state shows what the server accepted.
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    isMktEnable = action.value,
                                    marketingPermission = permissions
                                )
                            }
                        }
                        is Either.Failure -> {
                            // TODO Error
                            _uiState.update { it.copy(loading = false) }
                        }
                    }
                }
            }

            is CommunicationPreferencesAction.OnSwitchSurvey -> {
                showLoading()
                viewModelScope.launch {
                    // This mirrors the marketing branch, but it changes only the SURVEYS entries
                    // and keeps all other permissions as they are.
                    val permissions = uiState.value.marketingPermission.map {
                        if (it.permissionType == MktPermissionType.SURVEYS)
                            it.copy(permissionGranted = action.value)
                        else it
                    }
                    when (val result = updateMarketingPermissionsUseCase.execute(
                        UpdateMarketingPermissionsUseCase.Input(permissions)
                    )) {
                        is Either.Success -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    isSurveyEnable = action.value,
                                    marketingPermission = permissions
                                )
                            }
                        }
                        is Either.Failure -> {
                            // TODO Error
                            _uiState.update { it.copy(loading = false) }
                        }
                    }
                }
            }

            is CommunicationPreferencesAction.OnPreferredLanguageSelected -> {
                showLoading()
                viewModelScope.launch {
                    // The id sent here is the OptionItem id, which loadData builds from the
                    // language code.
                    when (val result = updateMarketingCommunicationPreferredLanguageUseCase.execute(
                        UpdateMarketingCommunicationPreferredLanguageUseCase.Input(action.item.id)
                    )) {
                        is Either.Success -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    languagePicker = it.languagePicker?.copy(
                                        value = action.value,
                                        selectedItem = action.item
                                    )
                                )
                            }
                        }
                        is Either.Failure -> {
                            // TODO Error
                            _uiState.update { it.copy(loading = false) }
                        }
                    }
                }
            }

            is CommunicationPreferencesAction.SendAnalytics -> {
                // Analytics runs synchronously, without loading or a coroutine.
                analytics.emitAnalyticEvent(event = action.event)
            }
        }
    }

    /**
     * This runs inside onStart before the first value is collected. Each language becomes an
     * OptionItem whose id is its code and whose description is wrapped as UiText.
     */
    private fun loadData(screenModel: CommunicationPreferencesScreenModel) {
        _uiState.update { state ->
            val languagePickerList = screenModel.languages.map { language ->
                OptionItem(
                    id = language.code,
                    description = language.description.asUiText()
                )
            }
            // When no permission of a type exists, firstOrNull returns null and the switch
            // defaults to false. If there are duplicate entries of one type, the first one wins.
            state.copy(
                isMktEnable = screenModel.marketingPermission.firstOrNull { it.permissionType == MktPermissionType.COMMERCIAL_CAMPAIGN }?.permissionGranted ?: false,
                isSurveyEnable = screenModel.marketingPermission.firstOrNull { it.permissionType == MktPermissionType.SURVEYS }?.permissionGranted ?: false,
                languages = screenModel.languages,
                marketingPermission = screenModel.marketingPermission,
                languagePicker = when {
                    // selectedItem is null when preferredLanguageCode matches none of the option
                    // ids, so the picker then starts with nothing selected.
                    languagePickerList.isNotEmpty() -> FormInputModel.InputCustomPickerModel.Generic(
                        hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_correspondence_language),
                        selectedItem = languagePickerList.firstOrNull { language -> language.id == screenModel.preferredLanguageCode },
                        options = languagePickerList,
                    )
                    else -> null
                }
            )
        }
    }

    /**
     * This only raises the flag. Each handler's success and failure branches both reset it to
     * false.
     */
    private fun showLoading() = _uiState.update { currentState ->
        currentState.copy(loading = true)
    }

}
