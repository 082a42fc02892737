/*
 * Returns the saved CUG code from preferences unchanged, with no checking or expiration handling
 * of its own.
 */
package com.quanorex.android.domain.common.useCases.booking.discounts

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetCUGDiscountUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) :
    UseCaseInterface {
    /**
     * A null result means the repository gave no code back.
     */
    operator fun invoke(): String? {
        return preferencesRepository.getCugCode()
    }
}
