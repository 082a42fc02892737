/*
 * Returns the stored currency preference string as is. It is deprecated in favour of
 * GetBookingMarketPreferenceUseCase, which checks the code against the loaded markets and saves a
 * fallback.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

@Deprecated("Deprecated. Use GetBookingMarketPreferenceUseCase instead", ReplaceWith("GetBookingMarketPreferenceUseCase.invoke().marketCode"))
class GetCurrencyPreferenceUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) : UseCaseInterface {
    operator fun invoke(): String = preferencesRepository.getCurrencyPreference()
}
