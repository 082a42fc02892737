/*
 * Registers a payment card for the user by first creating a card detail from the card number and
 * then saving a copy of the input that carries that detail. The save only runs once the detail
 * exists, and a failure in either step comes back as an Either failure.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CreditCardInfo
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CreateIberiaPayCardDetailUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository
) : UseCase<CreditCardInfo, Unit>() {

    override suspend fun buildUseCase(input: CreditCardInfo): Either<Unit, IberiaError> {
        return try {
            // getOrThrow sends a failed creation to the catch below, so nothing is saved.
            val cardDetail = paymentRepository.createCardDetail(input.cardNumber).getOrThrow()
            // copy replaces any existing creditCardDetails with a list holding only the new
            // detail.
            val creditCardInfo = input.copy(
                creditCardDetails = listOf(cardDetail)
            )
            userRepository.saveCreditCard(creditCardInfo).fold(
                onSuccess = { eitherSuccess(Unit) },
                onFailure = { eitherFailure(it as IberiaError) }
            )
        } catch (cancellation: CancellationException) {
            // This catch must stay before the Exception catch, because CancellationException is
            // itself an Exception and would otherwise be turned into a failure.
            throw cancellation
        } catch (throwable: Exception) {
            eitherFailure(throwable as IberiaError)
        }
    }

}
