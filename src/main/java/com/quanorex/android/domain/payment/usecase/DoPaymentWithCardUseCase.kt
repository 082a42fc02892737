/*
 * Pays with a card through the cloud payment repository, sending the payment details together with
 * the card data type. The caller packs both values into Input. buildUseCase forwards them to
 * doPaymentWithCard and folds the outcome by the same rules as the plain payment: an empty id
 * becomes an unknown error, and repository failures are passed on as IberiaCommonError.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.dopayment.CardInfoType
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class DoPaymentWithCardUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<DoPaymentWithCardUseCase.Input, PaymentCloudResult>() {

    /**
     * Named arguments bind paymentInfo and cardInfoType by name, so their order here does not have
     * to match the order of the repository's parameters.
     */
    override suspend fun buildUseCase(input: Input): Either<PaymentCloudResult, IberiaError> = repository.doPaymentWithCard(
        paymentInfo = input.paymentInfo,
        cardInfoType = input.cardInfoType
    ).fold(
        onSuccess = { paymentCloudResult ->
            // A result without an id is treated as an unknown error
            if (paymentCloudResult.id.isEmpty()) {
                // Because isEmpty checks only length, a whitespace-only id is not caught here and
                // is returned as a success.
                eitherFailure(IberiaCommonError.CommonError.Unknown)
            } else {
                eitherSuccess(paymentCloudResult)
            }
        },
        onFailure = { error ->
            eitherFailure(error as IberiaCommonError)
        }
    )

    /**
     * Holds both values because UseCase takes a single input type; as a data class, it compares
     * equal when both fields are equal.
     */
    data class Input(val paymentInfo: PaymentInfo, val cardInfoType: CardInfoType)
}
