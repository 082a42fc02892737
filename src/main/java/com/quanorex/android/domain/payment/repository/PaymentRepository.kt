/*
 * Declares suspend payment operations, mostly keyed by flow id strings, each wrapping its outcome
 * in a Kotlin Result. They cover several steps: listing methods and card types, resolving card
 * BIN, type, fees and DCC, paying and polling orders, posting Avios, changing orders, and sending
 * additional fields. Several calls share flags such as isOnHold, which is required in some
 * signatures and defaulted in others, so callers must check each signature.
 */
package com.quanorex.android.domain.payment.repository

import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.IsFullAviosPayment
import com.quanorex.android.domain.payment.entities.PaymentAdditionalFieldRequest
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.card.CardFee
import com.quanorex.android.domain.payment.entities.card.CardInfo
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.entities.card.CreditCardBin
import com.quanorex.android.domain.payment.entities.card.CreditCardDCC
import com.quanorex.android.domain.payment.entities.card.CreditCardPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardsFee
import com.quanorex.android.domain.payment.entities.card.CreditCardsFeeBinPrices
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel

interface PaymentRepository {

    suspend fun getPaymentMethods(flowId: String, countryCode: String): Result<AvailablePaymentMethods>

    suspend fun getCreditCardTypes(country: String): Result<List<CreditCardType>>

    /**
     * Takes a CreditCardNumber wrapper rather than a raw string; openVaultToCreateCard, by
     * contrast, takes the number as a String.
     */
    suspend fun getCreditCardsBin(creditCardNumber: CreditCardNumber): Result<CreditCardBin>

    suspend fun getCardInfo(cardFee: CardFee): Result<CardInfo>

    suspend fun createCardDetail(creditCardNumber: CreditCardNumber): Result<CreditCardDetail>

    suspend fun getCardFee(cardFee: CardFee): Result<PaymentPrice>

    /**
     * Takes one CreditCardsFee request and returns CreditCardsFeeBinPrices, whereas getCardFee
     * yields a single PaymentPrice.
     */
    suspend fun getCreditCarsFee(creditCardsFee: CreditCardsFee): Result<CreditCardsFeeBinPrices>

    suspend fun getPaymentConditions(flowId: String): Result<PaymentConditions>

    /**
     * bin and adyenResult both default to null, so the call can be made with only the
     * PaymentChoice.
     */
    suspend fun paymentDetails(
        paymentChoice: PaymentChoice,
        bin: String? = null,
        adyenResult: AdyenResult? = null
    ): Result<PaymentResult>

    suspend fun getTokenizedCardInfo(token: String): Result<TokenizedCard>

    /**
     * isForced and isOrderBin have no defaults, so every caller must state both flags explicitly.
     */
    suspend fun payOrder(
        flowId: String,
        paymentChoice: PaymentChoice,
        isForced: Boolean,
        isOrderBin: Boolean
    ): Result<PaymentResult>

    /**
     * isOnHold is required here, while checkNewPaymentAvailable defaults the same flag to false.
     */
    suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): Result<PaymentResult>

    suspend fun changeOrder(request: ChangeOrderRequest): Result<ChangeOrderModel>

    /**
     * avios is passed as an Int along with the flow and payment ids.
     */
    suspend fun postAvios(
        flowId: String,
        paymentId: String,
        avios: Int
    ): Result<IsFullAviosPayment>

    suspend fun getCardType(bin: String): Result<CardType>

    suspend fun getCreditCardDCC(
        creditCardPrice: CreditCardPrice,
        vault: VaultDetails,
        marketCode: String
    ): Result<CreditCardDCC>

    /**
     * Result<Unit> carries no data, so success or failure is the only outcome the caller receives.
     */
    suspend fun openVaultToCreateCard(
        vaultId: String,
        creditCardNumber: String
    ): Result<Unit>

    suspend fun checkNewPaymentAvailable(
        market: String,
        flowId: String,
        isOnHold: Boolean = false
    ): Result<Boolean>

    /**
     * Like openVaultToCreateCard, this returns Result<Unit>, so callers only learn whether the
     * post succeeded.
     */
    suspend fun postPaymentAdditionFields(
        requestAdditionalField: PaymentAdditionalFieldRequest,
        flowId: String,
        paymentId: String
    ): Result<Unit>
}
