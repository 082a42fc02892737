/*
 * Stores the given CUG code in preferences through the repository, passing the string on as it is.
 */
package com.quanorex.android.domain.common.useCases.booking.discounts

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetCUGDiscountUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) :
    UseCaseInterface {
    /**
     * The code is not trimmed or validated here, so an empty string is forwarded too.
     */
    operator fun invoke(code: String) {
        preferencesRepository.setCugCode(code)
    }
}
