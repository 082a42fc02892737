/*
 * Reads the expiration time of the stored CUG code from preferences. invoke may return null, and
 * callers must handle a missing date.
 */
package com.quanorex.android.domain.useCases.booking.discounts

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import java.time.LocalDateTime
import javax.inject.Inject

class GetCUGDiscountExpirationUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke(): LocalDateTime? = preferencesRepository.getCugCodeExpiration()
}
