/*
 * Holds the screen state for baggage tracking: passengers, each with baggage grouped by departure
 * and arrival legs, and each bag with its latest status and a list of progress steps. The state
 * fields are mutable, and selectedPassenger resolves the current passenger from the list by index.
 */
package com.quanorex.android.features.mmb.features.baggageTracking.model

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError

data class BaggageTrackingState(
    var passengersUiState: List<PassengerInfo> = emptyList(),
    var selectedPassengerIndex: Int = 0,
    var isRefreshing: Boolean = false,
    var showHelp: Boolean = false,
    var incidentType: IncidentType? = null,
    var error: IberiaError = IberiaCoreError.None,

    ) {
    data class PassengerInfo(
        val isSelected: Boolean = false,
        val name: String,
        val surname: String,
        val baggageSlices: List<BaggageSlicesUIModel>,
        val passengerType: PassengerType
    )

    data class BaggageSlicesUIModel(
        val departureCode: String,
        val arrivalCode: String,
        val baggage: List<BaggageInfoUiModel>
    )

    /**
     * Each subclass passes its own URL up to url, so callers can read url without checking which
     * case they hold.
     */
    sealed class IncidentType(val url: String) {
        data class Incomplete(val urlInComplete: String) : IncidentType(urlInComplete)
        data class Complete(val urlComplete: String) : IncidentType(urlComplete)
    }


    ///region Internal data classes:
    data class BaggageInfoUiModel(
        val tag: String,
        val lastStatus: Status,
        val index: Int,
        val type: BaggageType,
        val stateList: List<BaggageProgressStates>,
    ) {
        data class BaggageProgressStates(
            val dateHour: String = "",
            val dateDay: String = "",
            val airport: String = "",
            val airportDetail: String = "",
            val statusDescription: String = "",
            val airportTerminal: String = "",
            val status: BaggageStatus,
        ) {
            enum class BaggageStatus { INCIDENT, ON_TRACK, CHECKED }

            /**
             * True only when both dateDay and dateHour are empty; a step with an empty day and an
             * hour of "10:00" gives false.
             */
            val isDated: Boolean get() = dateDay.isEmpty() && dateHour.isEmpty()
        }

        /**
         * Incident carries no data, while OnTrack carries a status string.
         */
        sealed class Status {
            data object Incident : Status()
            data class OnTrack(val status: String) : Status()
        }
    }
    ///endregion Internal data classes

    fun selectedPassenger(): PassengerInfo? {
        // getOrNull gives null for a negative or too-large index, so the defaults of an empty list
        // and index 0 return null.
        return passengersUiState.getOrNull(selectedPassengerIndex)
    }
}
