/*
 * Stores the given CUG code in preferences by handing it directly to the repository. invoke does
 * not validate the code first.
 */
package com.quanorex.android.domain.useCases.booking.discounts

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class SetCUGDiscountUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke(code: String) = preferencesRepository.setCugCode(code)
}
