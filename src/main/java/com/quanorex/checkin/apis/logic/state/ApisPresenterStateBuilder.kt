/*
 * Builds an ApisPresenterState from a CheckinState, using either PassengerApisBuilder.build on the
 * whole state or buildOnlyGender on its selected passenger list; both copy the result into a
 * mutable list for the state to edit.
 */
package com.quanorex.checkin.apis.logic.state

import com.quanorex.checkin.apis.logic.models.builders.PassengerApisBuilder
import com.quanorex.checkin.models.CheckinState
import javax.inject.Inject

class ApisPresenterStateBuilder @Inject constructor(
    private val passengerApisBuilder: PassengerApisBuilder
) {
    fun build(checkinState: CheckinState) =
        ApisPresenterState(passengerApisBuilder.build(checkinState).toMutableList())

    fun buildOnlyGender(checkinState: CheckinState) = ApisPresenterState(
        passengerApisBuilder.buildOnlyGender(checkinState.selectedPassengerList).toMutableList())
}
