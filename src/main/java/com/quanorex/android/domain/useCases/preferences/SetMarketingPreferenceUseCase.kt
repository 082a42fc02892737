/*
 * Saves whether marketing was accepted by passing the flag to the preferences repository.
 */
package com.quanorex.android.domain.useCases.preferences

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class SetMarketingPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    /**
     * It does not suspend and returns whatever the repository setter returns.
     */
    operator fun invoke(accepted: Boolean) = preferencesRepository.setMarketingPreference(accepted)
}
