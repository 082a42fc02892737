/*
 * Declares the remote calls of the payment flow, covering payment methods, fees, conditions, card
 * and vault data, Avios, and changing, issuing, polling or paying orders. Every member is a
 * suspend function, so it must be called from a coroutine, and each returns a DTO or Unit. Many
 * calls are keyed by a flowId or a checkinId that the caller passes in. Transport, parsing and
 * error handling are left to the implementing class.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.payment_data.dto.avios.AviosRequestDTO
import com.quanorex.android.payment_data.dto.avios.FullAviosDTO
import com.quanorex.android.payment_data.dto.conditions.PaymentConditionsDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardBinDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeBinPricesDTO
import com.quanorex.android.payment_data.dto.creditcards.CreditCardsFeeDTO
import com.quanorex.android.payment_data.dto.flightchange.ChangeOrderDTO
import com.quanorex.android.payment_data.dto.issue.ChangeOrderRequestDTO
import com.quanorex.android.payment_data.dto.issue.IssueOrderRequest
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.dto.methods.AdditionalFieldDTO
import com.quanorex.android.payment_data.dto.methods.CreditCardTypeListDTO
import com.quanorex.android.payment_data.dto.methods.PaymentAdditionalFieldRequestDTO
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsDTO
import com.quanorex.android.payment_data.dto.newpayment.NewPaymentAvailableDTO
import com.quanorex.android.payment_data.dto.payAndIssue.PayAndIssueResponseDTO
import java.io.IOException

interface PaymentRemoteDataSource: RemoteDataSource {

    suspend fun getPaymentMethods(flowId: String, countryCode: String): PaymentMethodsDTO

    suspend fun getCreditCardsFee(request: CreditCardsFeeDTO): CreditCardsFeeBinPricesDTO
    suspend fun getPaymentConditions(flowId: String): PaymentConditionsDTO
    /**
     * The result is nullable, so a caller has to treat null as a separate case from an empty list.
     */
    suspend fun getPaymentAdditionalFields(flowId: String, paymentId: String): List<AdditionalFieldDTO>?
    suspend fun postPaymentAdditionalFields(request: PaymentAdditionalFieldRequestDTO, flowId: String, paymentId: String)

    suspend fun getCardInfo(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardResponse

    suspend fun getCreditCardTypes(
        country: String
    ): CreditCardTypeListDTO

    suspend fun getCreditCardDCC(
        creditCardDCC: IberiaPayDTO.CreditCardDCCRequest
    ): IberiaPayDTO.CreditCardDCCResponse

    suspend fun changeOrder(request: ChangeOrderRequestDTO): ChangeOrderDTO
    /**
     * The isForced and isOrderBin flags pass straight to the implementation. issueHoldedOrder
     * takes the same parameters, so the caller chooses the variant by which method it calls, not
     * by a flag.
     */
    suspend fun issueOrder(request: IssueOrderRequest, isForced: Boolean, isOrderBin: Boolean): IssueOrderResponseDTO
    suspend fun issueHoldedOrder(request: IssueOrderRequest, isForced: Boolean, isOrderBin: Boolean): IssueOrderResponseDTO

    /**
     * This returns the same response type as issueOrder and issueHoldedOrder, so one handler can
     * read the results of both issuing and polling.
     */
    suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): IssueOrderResponseDTO

    suspend fun payAndIssue(checkinId: String, request: IssueOrderRequest): PayAndIssueResponseDTO

    @Throws(IOException::class)
    suspend fun getPayAndIssue(checkinId: String): PayAndIssueResponseDTO

    suspend fun getCreditCardsBin(creditCardNumber: String): CreditCardBinDTO

    suspend fun postAvios(flowId: String, paymentMethodId: String, request: AviosRequestDTO): FullAviosDTO

    /**
     * Each of these three has the same request and response types as changeOrder, issueHoldedOrder
     * and payAndIssue respectively. Only the issueHoldedOrder counterpart drops the isForced and
     * isOrderBin flags.
     */
    suspend fun changeOrderPaymentDetails(request: ChangeOrderRequestDTO): ChangeOrderDTO
    suspend fun issueHoldedOrderPaymentDetails(request: IssueOrderRequest): IssueOrderResponseDTO
    suspend fun payAndIssueDetails(checkinId: String, request: IssueOrderRequest): PayAndIssueResponseDTO

    /**
     * This takes the same request type as getCardInfo but returns a fee response instead of card
     * info.
     */
    suspend fun getCardFee(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardFeeResponse
    suspend fun createVault(): IberiaPayDTO.Vault
    suspend fun getCardType(request: IberiaPayDTO.CreditCardBinRequest): IberiaPayDTO.CreditCardBinResponse
    /**
     * cardNum and cvv are nullable, so a caller may pass either one, both, or neither alongside
     * the vault.
     */
    suspend fun tryGetVaultBin(vault: String, cardNum: String?, cvv: String?): IberiaPayDTO.UpdateVaultResponse
    suspend fun checkNewPaymentAvailable(
        market: String,
        realm: String
    ): NewPaymentAvailableDTO

    suspend fun getTokenizedCardInfo(token: String) : IberiaPayDTO.TokenizedCardCheck

    suspend fun getCardDetail(vault: String): IberiaPayDTO.CardDetail
    suspend fun paymentDetail(request: IssueOrderRequest): IssueOrderResponseDTO

}
