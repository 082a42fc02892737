/*
 * Deletes the saved order that matches a locator by handing the call to OrderRepository and
 * returning whatever that call returns.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface

class DeleteSavedOrderUseCase(
  private val repository: OrderRepository
) : UseCaseInterface {
  suspend operator fun invoke(locator: String) = repository.deleteSavedOrder(locator)
}
