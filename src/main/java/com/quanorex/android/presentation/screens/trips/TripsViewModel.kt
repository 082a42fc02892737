/*
 * Loads saved orders through the use case when the view model is created and again on reload, maps
 * each to a UI model, and publishes loading, error and trip lists through one state flow. A
 * successful load splits trips into pending ones, sorted by earliest arrival, and flown ones,
 * sorted by latest arrival. A failure only sets the error and keeps earlier lists.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.useCases.order.GetSavedOrdersUseCase
import com.quanorex.android.presentation.screens.trips.mapper.toUi
import com.quanorex.android.presentation.screens.trips.model.TripInfoUiModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TripsViewModel @Inject constructor(
    private val getSavedOrdersUseCase: GetSavedOrdersUseCase
) : ViewModel() {

    /**
     * trips holds every mapped order, while the two other lists are subsets, so a trip with no
     * arrival time, or one past the cutoff but not flown, appears only in trips.
     */
    data class TripsUiState(
        val isLoading: Boolean = false,
        val error: IberiaError? = null,
        val trips: List<TripInfoUiModel> = emptyList(),
        val pendingTrips: List<TripInfoUiModel> = emptyList(),
        val flownTrips: List<TripInfoUiModel> = emptyList()
    )

    private val _state = MutableStateFlow(TripsUiState())
    val state: StateFlow<TripsUiState> = _state.asStateFlow()

    init {
        getTrips()
    }

    fun reloadTrips() {
        // Only the full list is cleared, so the pending and flown lists remain until a load
        // succeeds.
        _state.update { state -> state.copy(trips = emptyList()) }
        getTrips()

    }

    private fun getTrips() {
        viewModelScope.launch {
            // Clearing the error here keeps a stale failure from showing during the new load.
            _state.update { state -> state.copy(isLoading = true, error = null) }

            when (val trips = getSavedOrdersUseCase.execute(Unit)) {
                is Either.Success -> {
                    val newTrips = trips.data.mapIndexed { index, orderInfo ->
                        orderInfo.toUi(index)
                    }

                    // A trip stays pending until three hours after its arrival
                    val pending = newTrips.filter {
                        // A null arrival counts as not pending. For an arrival at 10:00, the trip
                        // is still pending at 12:30 (cutoff 9:30) but not at 13:30 (cutoff 10:30).
                        it.arrivalDateTime?.isAfter(LocalDateTime.now().minusHours(3)) ?: false
                    }.sortedBy { it.arrivalDateTime }

                    // This calls now() separately from the pending filter, so the two cutoffs can
                    // differ slightly.
                    val flown = newTrips.filter {
                        (it.flown && it.arrivalDateTime?.isAfter(LocalDateTime.now().minusHours(3)) == false)
                    }.sortedByDescending { it.arrivalDateTime }

                    _state.update { state ->
                        state.copy(
                            isLoading = false,
                            error = null,
                            trips = newTrips,
                            pendingTrips = pending,
                            flownTrips = flown
                        )
                    }
                }

                is Either.Failure -> {
                    // The earlier trip lists are left as they were.
                    _state.update { state ->
                        state.copy(
                            isLoading = false,
                            error = trips.error
                        )
                    }
                }
            }
        }
    }


}
