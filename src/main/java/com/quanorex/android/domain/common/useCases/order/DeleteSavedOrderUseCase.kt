/*
 * Hides a saved order, found by its locator, through the repository.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface

class DeleteSavedOrderUseCase(private val repository: OrderRepository) : UseCaseInterface {
    data class Input(val locator: String)

    /**
     * Any value hideSavedOrder returns is discarded, so callers only see failures as thrown
     * exceptions.
     */
    suspend operator fun invoke(input: Input) {
        repository.hideSavedOrder(input.locator)
    }
    
}
