/*
 * Builds the screen's view model by looking up the stored seat preference code in the activity's
 * enum.
 */
package com.quanorex.user.seat_preference.logic.viewModels

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.seat_preference.ui.SeatPreferenceActivity
import javax.inject.Inject

class SeatPreferenceViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userStorageService: UserStorageService,
    val userState: UserState
) {

    fun build(): SeatPreferenceViewModel {
        // A missing response or preference becomes an empty code, and any code with no matching
        // constant yields a null selection.
        return SeatPreferenceViewModel(
            selectedSeatPreference = SeatPreferenceActivity.SEATPREF.getByCode(
                userState.travelPreferencesResponse?.seatPreference ?: ""
            )
        )
    }
}
