/*
 * Saves a currency code to the preferences repository. GetBookingMarketPreferenceUseCase calls it
 * to store its fallback market code.
 */
package com.quanorex.android.domain.useCases.preferences

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class SetCurrencyPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    /**
     * The code is passed on without validation.
     */
    operator fun invoke(code: String) = preferencesRepository.setCurrencyPreference(code)
}
