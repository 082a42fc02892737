/*
 * Loads an import order through the repository's local lookup, keyed by locator and surname, and
 * converts the Result to Either the same way GetImportOrderUseCase does. A null success throws at
 * !!, and a failure that is not an IberiaError makes the cast throw.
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

class GetLocalImportOrderUseCase @Inject constructor(
  private val repository: OrderRepository
) : UseCase<GetLocalImportOrderUseCase.Input, ImportOrderModel>() {

  // Repository failures are expected to be IberiaError instances
  override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> = repository
    .getLocalImportOrder(input.locator, input.surname).fold(
      onSuccess = { eitherSuccess(it!!) },
      onFailure = { eitherFailure(it as IberiaError) }
    )

  /**
   * Unlike the Input of GetImportOrderUseCase, this one has no savedToLocalDataBase flag.
   */
  data class Input(val locator: String, val surname: String)
}
