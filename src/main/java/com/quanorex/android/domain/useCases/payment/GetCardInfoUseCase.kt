/*
 * Looks up card information for a card BIN. It reads the stored booking market code, combines it
 * with the BIN and payment price into a CardFee, and sends that to the payment repository. An
 * IberiaError from either step becomes an Either failure.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CardFee
import com.quanorex.android.domain.entities.payment.CardInfo
import com.quanorex.android.domain.entities.payment.CardInfoRequest
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase
import javax.inject.Inject

class GetCardInfoUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase
) : UseCase<CardInfoRequest, CardInfo>() {

    override suspend fun buildUseCase(input: CardInfoRequest): Either<CardInfo, IberiaError> {
        return try {
            // getOrThrow makes a missing market preference stop the lookup before the repository
            // is called.
            val marketCode = getBookingMarketPreferenceUseCase().getOrThrow().marketCode
            // The market code comes from stored preferences rather than the request, so the same
            // BIN can give different results per market.
            val cardFee = CardFee(input.bin, marketCode, input.paymentPrice)
            return eitherSuccess(paymentRepository.getCardInfo(cardFee).getOrThrow())
        } catch (throwable: IberiaError) {
            eitherFailure(throwable)
        }
    }

}
