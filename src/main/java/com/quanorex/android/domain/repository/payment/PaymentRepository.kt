/*
 * Declares suspending payment operations, each returning a Result. They cover card lookups by
 * number, bin or token; fee and type queries; listing payment methods; and paying for an order,
 * sending additional fields and polling issuance. getPaymentMethods, postAvios, payOrder,
 * postPaymentAdditionFields and pollIssueOrder all take a flowId, which ties them to the same
 * flow.
 */
package com.quanorex.android.domain.repository.payment

import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.CardFee
import com.quanorex.android.domain.entities.payment.CardInfo
import com.quanorex.android.domain.entities.payment.CardType
import com.quanorex.android.domain.entities.payment.CreditCardBin
import com.quanorex.android.domain.entities.payment.CreditCardDetail
import com.quanorex.android.domain.entities.payment.CreditCardNumber
import com.quanorex.android.domain.entities.payment.CreditCardType
import com.quanorex.android.domain.entities.payment.CreditCardsFee
import com.quanorex.android.domain.entities.payment.CreditCardsFeeBinPrices
import com.quanorex.android.domain.entities.payment.IsFullAviosPayment
import com.quanorex.android.domain.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentPrice
import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.payment.entities.card.TokenizedCard

interface PaymentRepository {
    /**
     * Both this call and createCardDetail take a CreditCardNumber: this one yields its bin, and
     * createCardDetail yields a CreditCardDetail.
     */
    suspend fun getCreditCardsBin(creditCardNumber: CreditCardNumber): Result<CreditCardBin>
    suspend fun createCardDetail(creditCardNumber: CreditCardNumber): Result<CreditCardDetail>
    /**
     * This takes a CreditCardsFee request and answers with prices keyed by bin.
     */
    suspend fun getCreditCarsFee(creditCardsFee: CreditCardsFee): Result<CreditCardsFeeBinPrices>
    suspend fun getPaymentMethods(
        flowId: String,
        countryCode: String
    ): Result<AvailablePaymentMethods>
    /**
     * The avios amount is a plain Int, and the answer comes back as IsFullAviosPayment.
     */
    suspend fun postAvios(flowId: String, paymentId: String, avios: Int): Result<IsFullAviosPayment>
    /**
     * The isForced and isOrderBin flags are passed alongside the chosen payment for the flow.
     */
    suspend fun payOrder(flowId: String, paymentChoice: PaymentChoice, isForced: Boolean, isOrderBin: Boolean): Result<PaymentResult>
    suspend fun postPaymentAdditionFields(
        documentNumber: String,
        documentType: String,
        flowId: String,
        paymentId: String,
        additionalFields: PaymentAdditionalFields
    ): Result<Unit>
    suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): Result<PaymentResult>
    /**
     * This is the only method with default arguments: bin and adyenResult both default to null, so
     * callers may pass just the payment choice.
     */
    suspend fun paymentDetails(
        paymentChoice: PaymentChoice,
        bin: String? = null,
        adyenResult: AdyenResult? = null
    ): Result<PaymentResult>
    suspend fun getCardType(bin: String): Result<CardType>
    /**
     * getCardFee and getCardInfo take the same CardFee input, but this one returns a price and
     * getCardInfo returns card info.
     */
    suspend fun getCardFee(cardFee: CardFee): Result<PaymentPrice>
    suspend fun getCardInfo(cardFee: CardFee): Result<CardInfo>
    suspend fun getTokenizedCardInfo(token: String): Result<TokenizedCard>
    /**
     * Card types are listed per country string.
     */
    suspend fun getCreditCardTypes(country: String): Result<List<CreditCardType>>
}
