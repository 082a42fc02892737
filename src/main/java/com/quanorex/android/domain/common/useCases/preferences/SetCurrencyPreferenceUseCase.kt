/*
 * Stores a currency code as the user's preference by passing it straight to the preferences
 * repository, and invoke returns whatever that setter returns.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetCurrencyPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke(code: String) =
        preferencesRepository.setCurrencyPreference(code)
}
