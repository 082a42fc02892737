package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.runtime.MutableState

import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

fun IDoTravelToggle(
  onSelectIDoTravel: Function1<PassengerSecurityInfoSpec, Unit>,
  passenger: PassengerSecurityInfoSpec,
  deselectFrequentPassenger: Function1<String, Unit>,
  cleanPassengerInfo: Function1<PassengerSecurityInfoSpec, Unit>,
  iDoTravel: MutableState<Boolean>
): Function1<Boolean, Unit> {
  class IDoTravelListener : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
      // The `checked` argument is ignored; the stored flag is simply inverted, so each call flips
      // it.
      iDoTravel.value = !iDoTravel.value
      // When the flag turns on, onSelectIDoTravel runs before the frequent-passenger selection for
      // this passenger id is removed.
      if (iDoTravel.value) {
        onSelectIDoTravel(passenger)
        deselectFrequentPassenger(passenger.passengerId)
      } else {
        cleanPassengerInfo(passenger)
      }
    }

  }

  return IDoTravelListener()
}
