/*
 * Produces the listener that handles a change of the selected carousel passenger. It saves the
 * passenger info currently held before it switches the selected index.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.runtime.MutableState

import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

fun PassengerSelectionChanged(
  selectedPassengerInfo: MutableState<PassengerSecurityInfoSpec?>,
  updatePassengerInfo: (String, PassengerSecurityInfoSpec, Boolean) -> Unit,
  selectedPassenger: MutableState<Int>
): Function1<Int, Unit> {
  class PassengerSelectedListener : Function1<Int, Unit> {

    override fun invoke(value: Int) {
      val state: PassengerSecurityInfoSpec? = selectedPassengerInfo.value
      // When no info is held, there is nothing to save and only the index changes.
      if (state != null) {
        updatePassengerInfo(state.passengerId, state, true)
      }
      // This runs after the save, so the update always refers to the previous selection.
      selectedPassenger.value = value
    }

  }

  return PassengerSelectedListener()
}
