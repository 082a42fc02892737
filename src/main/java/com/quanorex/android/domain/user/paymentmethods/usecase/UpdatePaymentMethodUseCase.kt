/*
 * Updates one saved payment method: the repository receives the method's id and the update
 * request, and its Result becomes an Either that carries no data on success.
 */
package com.quanorex.android.domain.user.paymentmethods.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import javax.inject.Inject

class UpdatePaymentMethodUseCase @Inject constructor(
    private val repository: UserPaymentMethodRepository
) : UseCase<UpdatePaymentMethodUseCase.Input, Unit>() {

    data class Input(
        val paymentMethodId: String,
        val request: UpdateCardRequest
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        /**
         * exceptionOrNull is non-null only on failure. That error is returned as an IberiaError
         * and the success return below is skipped.
         */
        repository.updatePaymentMethod(input.paymentMethodId, input.request).exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }

        return eitherSuccess(Unit)
    }

}
