/*
 * Removes the saved CUG code from preferences through the injected repository; it takes no input
 * and hands nothing back, so no outcome reaches the caller.
 */
package com.quanorex.android.domain.common.useCases.booking.discounts

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class DeleteCUGDiscountUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) :
    UseCaseInterface {
    operator fun invoke() {
        preferencesRepository.removeCugCode()
    }
}
