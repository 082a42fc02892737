/*
 * Creates a card detail from the card number through the payment repository, attaches it to the
 * card and saves the card through the user repository. The calls run in order because saving needs
 * the detail from the first step. A failure in either step ends the use case with an error, so
 * nothing is saved when detail creation fails.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CreateIberiaPayCardDetailUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository
) : UseCase<CreditCardInfo, Unit>() {

    override suspend fun buildUseCase(input: CreditCardInfo): Either<Unit, IberiaError> {
        try {
            // getOrThrow turns a failed detail creation into an exception, which the catch block
            // below handles.
            val cardDetail = paymentRepository.createCardDetail(input.cardNumber).getOrThrow()
            // The copy replaces any existing creditCardDetails with a one-item list holding only
            // the new detail.
            val creditCardInfoWithDetail = input.copy(creditCardDetails = listOf(cardDetail))
            userRepository.saveCreditCard(creditCardInfoWithDetail).getOrElse {
                return eitherFailure(it as IberiaCommonError)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine stops, instead of the cancellation
            // being reported as a failed use case.
            if (e is CancellationException) throw e
            return eitherFailure(e as IberiaCommonError)
        }

        return eitherSuccess(Unit)
    }
}
