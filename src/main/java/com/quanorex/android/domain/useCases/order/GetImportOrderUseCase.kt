/*
 * Loads an order to import from OrderRepository by locator and surname, and turns the repository's
 * Result into the Either that UseCase expects. The success value is unwrapped with !!, so a null
 * payload throws instead of becoming a failure. Each failure is cast to IberiaError, so any other
 * Throwable type throws ClassCastException.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetImportOrderUseCase @Inject constructor(
  private val repository: OrderRepository
) : UseCase<GetImportOrderUseCase.Input, ImportOrderModel>() {

  // Repository failures are expected to be IberiaError instances
  override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> = repository
    .getImportOrder(input.locator, input.surname, input.savedToLocalDataBase).fold(
      onSuccess = { eitherSuccess(it!!) },
      onFailure = { eitherFailure(it as IberiaError) }
    )

  /**
   * savedToLocalDataBase stays false unless the caller sets it.
   */
  data class Input(
    val locator: String,
    val surname: String,
    val savedToLocalDataBase: Boolean = false
  )
}
