/*
 * Produces a listener for a frequent-flyer airline picker. When an airline name is picked, the
 * listener sets the company on the passenger's frequent-flyer data in place, then reports the same
 * passenger object through the callback.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec

fun FrequentFlyerCompanySelector(frequentFlyerCompanies: List<FrequentFlyerModel>, passenger: PassengerSecurityInfoSpec, updatePassengerInfo: (String, PassengerSecurityInfoSpec) -> Unit): Function1<String, Unit> {
  class CompanySelectedListener : Function1<String, Unit> {

    override fun invoke(value: String) {
      val airlineName: String = value
      val frequentFlyerInfo: PassengerFrequentFlyerModel? = passenger.frequentFlyerInfo
      // An existing entry is copied so its number is kept. Otherwise a new entry starts with an
      // empty number. If no company has that exact airlineName, the company becomes null; with
      // duplicate names, the first match is used.
      passenger.frequentFlyerInfo = frequentFlyerInfo?.copy(
        company = frequentFlyerCompanies.firstOrNull { company ->
          company.airlineName == airlineName
        }
      ) ?: PassengerFrequentFlyerModel(
        company = frequentFlyerCompanies.firstOrNull { company ->
          company.airlineName == airlineName
        },
        number = ""
      )
      // The passenger instance passed here is the one that was just changed in place.
      updatePassengerInfo(passenger.passengerId, passenger)
    }

  }

  return CompanySelectedListener()
}
