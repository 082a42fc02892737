/*
 * Produces a listener for the frequent-flyer number field. On each new value it replaces the
 * number on the passenger's frequent-flyer data and reports the passenger through the callback.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

fun FrequentFlyerNumberChanged(passenger: PassengerSecurityInfoSpec, updatePassengerInfo: (String, PassengerSecurityInfoSpec) -> Unit): Function1<String, Unit> {
  class NumberChangedListener : Function1<String, Unit> {

    override fun invoke(value: String) {
      val frequentFlyerInfo: PassengerFrequentFlyerModel? = passenger.frequentFlyerInfo
      // The existing company is kept. With no prior entry, a new one is created with a null
      // company.
      passenger.frequentFlyerInfo = frequentFlyerInfo?.copy(
        number = value
      ) ?: PassengerFrequentFlyerModel(null, value)
      updatePassengerInfo(passenger.passengerId, passenger)
    }

  }

  return NumberChangedListener()
}
