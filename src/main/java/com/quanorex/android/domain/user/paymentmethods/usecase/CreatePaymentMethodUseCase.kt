/*
 * Saves a card in two ordered steps: the payment repository opens the vault named by the request's
 * vault_id with the card number, then the user payment method repository creates the method from
 * the same request. A failure in either step is returned as an IberiaError failure.
 */
package com.quanorex.android.domain.user.paymentmethods.usecase

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.repository.PaymentRepository
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import javax.inject.Inject

class CreatePaymentMethodUseCase @Inject constructor(
    private val repository: UserPaymentMethodRepository,
    private val paymentRepository: PaymentRepository
) : UseCase<CreatePaymentMethodUseCase.Input, Unit>() {

    data class Input(
        val number: String,
        val request: CreateCardRequest
    )

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {

        paymentRepository.openVaultToCreateCard(input.request.vault_id, input.number).exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }

        /**
         * This step is reached only when the vault step succeeded. A failure there returns early,
         * so createPaymentMethod is never called after it.
         */
        repository.createPaymentMethod(input.request).exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }

        return eitherSuccess(Unit)
    }

}
