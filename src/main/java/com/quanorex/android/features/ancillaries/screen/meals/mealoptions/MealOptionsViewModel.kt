/*
 * Backs the meal-options screen: init reads ancillaries data passed via ParameterService and
 * publishes the first pre-order URL, and whether any free item is a meal, in uiState, which holds
 * empty defaults until init runs. goToSpecialMeals stores the same data back under the navigation
 * key, then emits a one-off event.
 */
package com.quanorex.android.features.ancillaries.screen.meals.mealoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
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
class MealOptionsViewModel @Inject constructor(
    private val parameterService: ParameterService,
) :
    ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects it is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read on first access only; null when nothing is stored under the key.
     */
    private val ancillariesData: AncillariesData? by lazy {
        parameterService.getValue(com.android.core.navigation.NavArgsKeys.AncillaryDataBridge.key)
    }

    fun init() {
        _uiState.update {
            // Empty string when there is no data, no pre-order entry, or that entry is not a
            // PreOrderModel.
            val ancillaries =
                (ancillariesData?.ancillariesModel?.ancillaries?.firstOrNull { it.isPreOrder() } as? AncillariesModel.AncillaryModel.PreOrderModel)?.externalUrl
                    ?: ""
            val hasMeals =
                ancillariesData?.ancillariesSummaryModel?.freeItems?.any { it.isMeal() } ?: false

            it.copy(
                url = ancillaries,
                hasMeals = hasMeals
            )
        }
    }

    fun goToSpecialMeals() {
        // Stores the data again under the same key before the event is sent.
        parameterService.saveValue(
            com.android.core.navigation.NavArgsKeys.AncillaryDataBridge.key,
            ancillariesData
        )
        viewModelScope.launch {
            _event.emit(Event.GoToSpecialMeals)
        }
    }

    data class UiState(
        val url: String = "",
        val hasMeals: Boolean = false,
    )

    sealed class Event {
        data object GoToSpecialMeals : Event()
    }
}
