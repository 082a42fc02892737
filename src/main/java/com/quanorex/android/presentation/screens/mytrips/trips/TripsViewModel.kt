/*
 * Loads the user's bookings through the use case and exposes them to the trips screen as one
 * immutable TripsUiState flow. getTrips does the main work: it raises the loading flag and awaits
 * the bookings. On success it maps them to UI models, splits them into pending and flown lists and
 * hands each booking to airShuttleConnectable; on failure it only records the error. pullToRefresh
 * and reloadTrips adjust state first and then call getTrips. Every write goes through
 * _state.update, so each change is an atomic copy of the previous state.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.domain.common.useCases.checkin.GetUserBookingsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.mytrips.trips.mapper.toUi
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.mapPassengerAbbreviationName
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * remoteConfiguration is read inside every successful load, so flag changes take effect on the
 * next fetch rather than at construction.
 */
class TripsViewModel @Inject constructor(
    private val getUserBookingsUseCase: GetUserBookingsUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val airShuttleConnectable: AirShuttleConnectable
) : ViewModel() {

    /**
     * During a pull refresh both loading flags are true until the result arrives, because getTrips
     * sets isLoading on top of pullToRefreshLoading.
     */
    data class TripsUiState(
        val isLoading: Boolean = false,
        val pullToRefreshLoading: Boolean = false,
        val error: IberiaError? = null,
        val trips: List<TripInfoUiModel> = emptyList(),
        val pendingTrips: List<TripInfoUiModel> = emptyList(),
        val flownTrips: List<TripInfoUiModel> = emptyList(),
        val instagramShareConfig: Boolean = false
    )

    private val _state: MutableStateFlow<TripsUiState> = MutableStateFlow(TripsUiState())
    val state: StateFlow<TripsUiState> = _state.asStateFlow()

    fun pullToRefresh(){
        viewModelScope.launch {
            _state.update { oldState -> oldState.copy(pullToRefreshLoading = true) }
            // The refresh indicator stays visible for three seconds before the fetch starts.
            delay(3000)
            // Passing true forwards the pull-to-refresh flag to the use case's execute call.
            getTrips(true)
        }
    }

    fun reloadTrips(){
        // Only trips is cleared here; pendingTrips and flownTrips keep their old contents until a
        // successful load replaces them.
        _state.update {
            it.copy(trips = emptyList())
        }
        getTrips()
    }

    /**
     * Returns at once because the work runs in its own coroutine; overlapping calls are neither
     * cancelled nor queued, so the one that finishes last decides the lists.
     */
    fun getTrips(isPullToRefresh : Boolean = false) {
        viewModelScope.launch {
            _state.update { oldState -> oldState.copy(isLoading = true, error = null) }
            val result = getUserBookingsUseCase.execute(isPullToRefresh)
            when (result){
                is Either.Success ->{
                    // With now at 14:00 the cutoff is 11:00. A trip arriving at 12:00 is pending,
                    // a flown trip that arrived at 10:00 goes to flownTrips, and undated trips are
                    // appended after the dated pending ones.
                    val trips = result.data.map { it.toUi(false) }

                    // Trips arriving less than three hours ago (or without arrival time) are still pending
                    _state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            pullToRefreshLoading = false,
                            error = null,
                            trips = trips,
                            pendingTrips = trips.filter { it.arrivalDateTime?.isAfter(LocalDateTime.now().minusHours(3)) == true }.plus(trips.filter { it.arrivalDateTime == null })
                                .mapPassengerAbbreviationName(remoteConfiguration.bool(
                                    RemoteConfigurationsKeys.ACRONYM_ON_BOOKINGS.key)),
                            flownTrips = trips.filter { it.flown && it.arrivalDateTime?.isAfter(LocalDateTime.now().minusHours(3)) == false}
                                .mapPassengerAbbreviationName(remoteConfiguration.bool(
                                    RemoteConfigurationsKeys.ACRONYM_ON_BOOKINGS.key)),
                            instagramShareConfig = remoteConfiguration.bool(
                                RemoteConfigurationsKeys.INSTAGRAM_SHARE.key
                            )
                        )
                    }
                    // The loaded trips are saved for the upcoming-flights widget; a trip that fails to save is left out.
                    result.data.forEach { runCatching { airShuttleConnectable.saveBooking(it.locator, it.surname) } }
                }
                is Either.Failure -> {
                    // On failure the previous trip lists stay as they were. Only the loading flags
                    // and the error change.
                    _state.update { oldState -> oldState.copy(isLoading = false, pullToRefreshLoading = false, error = result.error) }
                }
            }
        }
    }
}
