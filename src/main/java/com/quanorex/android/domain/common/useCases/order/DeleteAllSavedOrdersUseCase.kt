/*
 * Deletes every saved order through the repository and reports the outcome as an Either, where a
 * thrown IberiaCommonError becomes the failure.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteAllSavedOrdersUseCase @Inject constructor( private val repository: OrderRepository ) : UseCase<Unit, Unit>() {

    override suspend fun buildUseCase(input: Unit): Either<Unit, IberiaError> {
      // Success only means that no exception was thrown, since any value deleteAllSavedOrders
      // returns is ignored, and exceptions of other types propagate out of buildUseCase.
      return try {
          repository.deleteAllSavedOrders()
          eitherSuccess(Unit)
      } catch (error: IberiaCommonError) {
          eitherFailure(error)
      }
    }

}
