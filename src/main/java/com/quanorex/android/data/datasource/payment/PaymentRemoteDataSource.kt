/*
 * Declares the suspending remote calls the payment layer makes: tokens, vaults and card checks,
 * fees and card types, payment methods and additional fields, and issuing, holding and polling
 * orders. Every member is suspend, so callers must run inside a coroutine. Default values declared
 * here for the nullable token parameters carry over to every implementation, because Kotlin
 * overrides cannot restate them.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.data.dto.payment.avios.AviosRequestDTO
import com.quanorex.android.data.dto.payment.avios.FullAviosDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderResponseDTO
import com.quanorex.android.data.dto.payment.methods.AdditionalFieldDTO
import com.quanorex.android.data.dto.payment.methods.CreditCardTypeListDTO
import com.quanorex.android.data.dto.payment.methods.PaymentAdditionalFieldRequestDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsDTO

interface PaymentRemoteDataSource : RemoteDataSource {
    suspend fun getIberiaPayToken(): IberiaPayDTO.Token
    suspend fun createVault(token: String): IberiaPayDTO.Vault
    /**
     * token defaults to null, so callers may pass only the vault; the implementation decides what
     * a missing token means.
     */
    suspend fun getCardDetail(vault: String, token: String? = null): IberiaPayDTO.CardDetail
    suspend fun getCardType(request: IberiaPayDTO.CreditCardBinRequest): IberiaPayDTO.CreditCardBinResponse
    suspend fun getCardInfo(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardResponse
    suspend fun getCardFee(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardFeeResponse
    suspend fun getPaymentMethods(flowId: String, countryCode: String): PaymentMethodsDTO
    suspend fun postAvios(flowId: String, paymentMethodId: String, request: AviosRequestDTO): FullAviosDTO
    suspend fun paymentDetail(request: IssueOrderRequestDTO): IssueOrderResponseDTO
    /**
     * isForced and isOrderBin are independent, so a caller can request any of four combinations;
     * issueHoldedOrder takes the same pair.
     */
    suspend fun issueOrder(request: IssueOrderRequestDTO, isForced: Boolean, isOrderBin: Boolean): IssueOrderResponseDTO
    suspend fun issueHoldedOrder(request: IssueOrderRequestDTO, isForced: Boolean, isOrderBin: Boolean): IssueOrderResponseDTO
    suspend fun issueHoldedOrderPaymentDetails(request: IssueOrderRequestDTO): IssueOrderResponseDTO
    /**
     * cardNum and cvv are nullable as well as token, so a caller may send any subset of card data
     * along with the vault.
     */
    suspend fun tryGetVaultBin(
        vault: String,
        cardNum: String?,
        cvv: String?,
        token: String? = null
    ): IberiaPayDTO.UpdateVaultResponse

    suspend fun getCreditCardsBin(creditCardNumber: String): CreditCardBinDTO
    suspend fun getCreditCardsFee(request: CreditCardsFeeDTO): CreditCardsFeeBinPricesDTO
    suspend fun getCreditCardTypes(country: String): CreditCardTypeListDTO
    suspend fun getPaymentAdditionalFields(
        flowId: String,
        paymentId: String
    ): List<AdditionalFieldDTO>

    /**
     * Returns nothing, and takes the request before flowId and paymentId, the reverse of the
     * getter above, so positional calls must follow this order.
     */
    suspend fun postPaymentAdditionalFields(
        request: PaymentAdditionalFieldRequestDTO,
        flowId: String,
        paymentId: String
    )

    suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): IssueOrderResponseDTO
    suspend fun getTokenizedCardInfo(token: String): IberiaPayDTO.TokenizedCardCheck
}
