/*
 * Saves whether the user accepted tracking by forwarding the boolean to the preferences
 * repository, and ShouldShowTrackingAlertUseCase reads this value back when it decides on its
 * alert.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetTrackingPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(accepted: Boolean) = preferencesRepository.setTrackingPreference(accepted)
}
