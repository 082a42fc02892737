/*
 * Builds the screen's state once, at construction, by reading the offer and aviosInfo from the
 * PriceBreakdownSharedState singleton and mapping them into one PriceBreakdownUiModel that screens
 * observe as a read-only StateFlow.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.quanorex.android.common.state.PriceBreakdownSharedState
import com.quanorex.android.presentation.screens.shared.priceBreakdown.mapper.PriceBreakdownDomainToUiMapper
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.PriceBreakdownUiModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PriceBreakdownViewModel @Inject constructor() : ViewModel() {

    /**
     * Compose state that starts false; nothing in this class ever changes it.
     */
    val isLoading = mutableStateOf(false)
    private val _uiState: MutableStateFlow<PriceBreakdownUiModel>
    val uiState: StateFlow<PriceBreakdownUiModel>

    /**
     * A null offer throws IllegalStateException with an empty message, so creating the ViewModel
     * fails; aviosInfo is passed to the mapper unchecked.
     */
    init {
        // The offer must have been stored in the shared state before this screen is opened.
        _uiState =
            MutableStateFlow(
                PriceBreakdownDomainToUiMapper.mapToPriceBreakdownUI(
                    PriceBreakdownSharedState.getInstance().offerDomainModel
                        ?: throw IllegalStateException(""),
                    PriceBreakdownSharedState.getInstance().aviosInfo
                )
            )
        uiState = _uiState.asStateFlow()
    }
}
