/*
 * Hides loading and opens the frequent companions screen, pairing the stored member id with the
 * given companion list.
 */
package com.quanorex.user.main.logic

import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel

private suspend fun ProfileMainPresenter.navigateToFrequentCompanions(companions: List<FrequentCompanionModel>) {
  view?.hideLoading()
  // The member id is read from userStorageService at the moment of navigation.
  view?.navigateToFrequentCompanions(
    FrequentCompanionsScreenModel(
      userStorageService.memberId,
      companions
    )
  )
}
