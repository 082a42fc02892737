/*
 * Produces a click listener that sends the passenger's id and the frequent-passenger list to the
 * given handler.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.runtime.State

import com.quanorex.android.domain.entities.associate.AssociatesModel.AssociateModel
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

fun FrequentPassengerClick(
  onClickFrequentPassenger: Function2<String, List<Pair<AssociateModel, String>>, Unit>,
  passenger: PassengerSecurityInfoSpec,
  listOfFrequentPassenger: State<List<Pair<AssociateModel, String>>>
): Function0<Unit> {
  class FrequentPassengerClickListener : Function0<Unit> {

    /**
     * The State is read when the click happens, not when the listener is built, so the handler
     * gets the list as it is at that moment.
     */
    override fun invoke() {
      onClickFrequentPassenger(
        passenger.passengerId,
        listOfFrequentPassenger.value
      )
    }

  }

  return FrequentPassengerClickListener()
}
