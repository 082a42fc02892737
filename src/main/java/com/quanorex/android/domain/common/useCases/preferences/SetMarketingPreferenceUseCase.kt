/*
 * Saves whether the user accepted marketing by forwarding the boolean unchanged to the preferences
 * repository, and invoke returns whatever that setter returns.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetMarketingPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke(accepted: Boolean) =
        preferencesRepository.setMarketingPreference(accepted)
}
