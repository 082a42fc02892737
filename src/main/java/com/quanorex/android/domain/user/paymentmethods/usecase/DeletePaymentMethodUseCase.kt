/*
 * Deletes a user payment method by passing the request straight to the repository and turning its
 * Result into an Either.
 */
package com.quanorex.android.domain.user.paymentmethods.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.paymentmethods.entities.DeleteUserPaymentMethodRequest
import javax.inject.Inject

class DeletePaymentMethodUseCase @Inject constructor(
    private val repository: UserPaymentMethodRepository
) : UseCase<DeleteUserPaymentMethodRequest, Unit>() {

    override suspend fun buildUseCase(input: DeleteUserPaymentMethodRequest): Either<Unit, IberiaError> {
        // onFailure runs only for a failed Result, and the return inside it leaves buildUseCase
        // with that error, so the success line below is reached only when the deletion succeeded.
        repository.deletePaymentMethod(input).onFailure {
            return eitherFailure(it as IberiaError)
        }

        return eitherSuccess(Unit)
    }

}
