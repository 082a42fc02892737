/*
 * Returns the CUG code held in preferences. invoke passes the repository's result through
 * unchanged and adds no checks.
 */
package com.quanorex.android.domain.useCases.booking.discounts

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetCUGDiscountUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke() = preferencesRepository.getCugCode()
}
