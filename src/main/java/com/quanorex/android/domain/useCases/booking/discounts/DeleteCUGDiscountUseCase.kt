/*
 * Removes the stored CUG code as a single callable use case that delegates straight to the
 * preferences repository.
 */
package com.quanorex.android.domain.useCases.booking.discounts

import com.quanorex.android.domain.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class DeleteCUGDiscountUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke() = preferencesRepository.removeCugCode()
}
