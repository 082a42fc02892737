/*
 * Groups the six models one user info view needs: five section navigation entries and one circular
 * progress model, filled in a fixed order by UserInfoViewModelBuilder.
 */
package com.quanorex.user.info.logic.viewModels

import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel

data class UserInfoViewModel(
    val navigateToSectionContactAddressViewModel : NavigateToSectionViewModel,
    val navigateToSectionLargeFamilySectionViewModel : NavigateToSectionViewModel,
    val navigateToSectionPersonalData : NavigateToSectionViewModel,
    val navigateToSectionAlternativeContact : NavigateToSectionViewModel,
    val navigateToSectionResidentViewModel : NavigateToSectionViewModel,
    val circularProgressViewModel: CircularProgressViewModel
)
