/*
 * Registers the card number with the payment repository to get a payment reference, attaches it to
 * the card, then saves the enlarged card through the user repository. A successful save becomes a
 * Unit success. A failed save or any thrown exception becomes a failure Either, except coroutine
 * cancellation.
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

class SaveIberiaPayCardDetailUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository
) : UseCase<CreditCardInfo, Unit>() {
    override suspend fun buildUseCase(input: CreditCardInfo): Either<Unit, IberiaError> {
        return try {
            // getOrThrow turns a failed Result into an exception, which jumps to the catch block
            // below and skips the user save.
            val paymentReference = paymentRepository.createCardDetail(input.cardNumber).getOrThrow()
            // copy replaces any existing creditCardDetails with a one-element list that holds only
            // the new reference.
            val extendedCreditCard = input.copy(
                creditCardDetails = listOf(paymentReference)
            )

            userRepository.saveCreditCard(extendedCreditCard)
                .fold(
                    onSuccess = { eitherSuccess(Unit) },
                    onFailure = { (it as IberiaCommonError).eitherFailure() }
                )
        } catch (e: Exception) {
            // Rethrown so that cancelling the calling coroutine still propagates instead of
            // turning into a failure value.
            if (e is CancellationException) throw e
            (e as IberiaCommonError).eitherFailure()
        }
    }
}
