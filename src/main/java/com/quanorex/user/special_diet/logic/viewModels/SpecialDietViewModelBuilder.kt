/*
 * Turns the diet code kept in userState into a view model by looking it up among the activity's
 * DIETPREF options.
 */
package com.quanorex.user.special_diet.logic.viewModels

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.special_diet.ui.SpecialDietActivity

import javax.inject.Inject

class SpecialDietViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userStorageService: UserStorageService,
    val userState: UserState,
) {

    fun build(): SpecialDietViewModel {

        // A missing response or preference is looked up as an empty code, which matches no option,
        // so the model holds null.
        return SpecialDietViewModel(
            SpecialDietActivity.DIETPREF.getByCode(userState.travelPreferencesResponse?.dietPreference ?: "")
        )
    }
}
