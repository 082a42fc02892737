/*
 * Defines a closed set of event values, each carrying the ids, date or models its handler needs;
 * because the base class is sealed, a when over these events can be checked for exhaustiveness.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import java.time.LocalDate

sealed class UiEvent {
    object AcceptError : UiEvent()
    /**
     * A plain class rather than a data class, so two instances compare equal only when they are
     * the same object.
     */
    class SetAirShuttle(val airShuttleModel: AirShuttleModel) : UiEvent()
    /**
     * selectedDate may be left out, in which case it is null.
     */
    data class ChangeFlight(val segmentId: String, val selectedDate: LocalDate? = null) : UiEvent()
    data class CheckIn(val segmentId: String) : UiEvent()

    data class ShowBoardingPass(val segmentId: String) : UiEvent()
    data class ShowPassengerData(val passengerId: String) : UiEvent()
    data class ShowSeatMap(
        val offerItemId: List<String>,
        val originDestinationsIds: List<OriginDestinationsId>,
        val selectedSegmentId: String,
        val selectedSliceId: String,
        val flowId: String,
        val orderId: String) : UiEvent()

    data class ChangeSeat(val segmentId: String) : UiEvent()

    data class ConfirmChangeFlight(val flightAvailableModel: FlightAvailableModel) :
        UiEvent()

    object BackToMMB : UiEvent()

    data class CheckInDirect(val airShuttleCKI: AirShuttleCKIModel) : UiEvent()
}
