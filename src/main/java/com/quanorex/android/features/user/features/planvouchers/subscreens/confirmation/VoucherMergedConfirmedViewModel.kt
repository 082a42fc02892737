/*
 * Holds the confirmation screen's state. The voucher code comes from the typed navigation route in
 * SavedStateHandle and is copied into the state as display text when the UI first collects
 * uiState.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.android.core.navigation.CommonDestination
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class VoucherMergedConfirmedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * toRoute decodes the navigation arguments into the route object once, when the view model is
     * built.
     */
    private val route = savedStateHandle.toRoute<CommonDestination.UserAreaRoutes.VoucherMergedConfirmedRoute>()

    data class State(
        val loading: Boolean = false,
        val code: UiText = UiText.Empty
    )

    private val _uiState = MutableStateFlow(State())
    /**
     * With SharingStarted.Lazily, onStart runs once on the first subscriber and collection never
     * stops, so the code is set a single time; collectors first see the initial State() with
     * UiText.Empty until the update lands.
     */
    val uiState: StateFlow<State> = _uiState.onStart {
        _uiState.update {
            it.copy(code = route.code.asUiText())
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = State()
    )
}
