/*
 * Returns getCustomerIdCalbedexMe from PreferencesRepository unchanged, including null, with no
 * validation or caching at this level.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetCustomerIdCalbedexMePreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(): String? = preferencesRepository.getCustomerIdCalbedexMe()
}
