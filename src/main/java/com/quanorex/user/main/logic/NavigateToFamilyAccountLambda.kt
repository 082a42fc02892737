/*
 * Hides loading and opens the family account screen with the user, the family account and an
 * onboarding flag.
 */
package com.quanorex.user.main.logic

import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel

private suspend fun ProfileMainPresenter.navigateToFamilyAccount(user: User, familyAccount: FamilyAccountModel) {
  view?.hideLoading()
  // The flag passed is the negation of the onboarding use case result, so a true result sends
  // false.
  view?.navigateToFamilyAccount(
    FamilyAccountScreenModel(
      fromProfile = FamilyAccountScreenModel.FromProfile(user, !getFamilyAccountOnboardingUseCase.invoke(), familyAccount)
    )
  )
}
