/*
 * Returns the stored currency preference straight from the preferences repository.
 */
package com.quanorex.android.domain.useCases.preferences

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

/**
 * The replacement also picks a fallback market and saves it when nothing matches, while this class
 * returns the raw stored value.
 */
@Deprecated(
    message = "Deprecated. Use GetBookingMarketPreferenceUseCase instead",
    replaceWith = ReplaceWith(expression = "GetBookingMarketPreferenceUseCase.invoke().marketCode")
)
class GetCurrencyPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke() = preferencesRepository.currencyPreference
}
