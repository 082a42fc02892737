/*
 * Reads the marketing preference from the preferences repository and adds no logic of its own.
 */
package com.quanorex.android.domain.useCases.preferences

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetMarketingPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    /**
     * It does not suspend, so it can be called outside a coroutine.
     */
    operator fun invoke() = preferencesRepository.getMarketingPreference()
}
