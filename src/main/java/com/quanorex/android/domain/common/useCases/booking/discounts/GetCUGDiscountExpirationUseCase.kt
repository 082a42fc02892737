/*
 * Reads the expiration time stored for the CUG code from preferences and passes it straight
 * through.
 */
package com.quanorex.android.domain.common.useCases.booking.discounts

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import java.time.LocalDateTime
import javax.inject.Inject

class GetCUGDiscountExpirationUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) :
    UseCaseInterface {
    /**
     * Null comes back when the repository has no expiration to give, and callers must handle that
     * case.
     */
    operator fun invoke(): LocalDateTime? {
        return preferencesRepository.getCugCodeExpiration()
    }
}
