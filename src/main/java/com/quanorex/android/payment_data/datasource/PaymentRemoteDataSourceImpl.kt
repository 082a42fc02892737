/*
 * Adapts the injected payment, order-issue, card-vault and ancillaries services to the
 * PaymentRemoteDataSource contract, with one suspend method per remote operation. Nearly every
 * method passes its arguments to a single service call and turns any exception into the error
 * returned by one of two handlers. The remote handler covers lookups, card, vault and avios calls.
 * The payment handler covers issuing, paying, changing orders and the new-payment check.
 * getPaymentAdditionalFields returns null on failure, getPaymentMethods also runs a device
 * profiling request before it returns, and pollIssueOrder retries on a fixed schedule.
 */
package com.quanorex.android.payment_data.datasource

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceErrorHandler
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
import com.quanorex.android.payment_data.services.AncillariesPayService
import com.quanorex.android.payment_data.services.IberiaPayService
import com.quanorex.android.payment_data.services.IssueOrderService
import com.quanorex.android.payment_data.services.PaymentService
import com.dalsalio.TrustDefender.EndNotifier
import com.dalsalio.TrustDefender.TrustDefender
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

class PaymentRemoteDataSourceImpl
/**
 * Each catch block picks one of the two error handlers. Moving a method from one group to the
 * other can change the error type its callers receive.
 */
@Inject constructor(
    private val paymentService: PaymentService,
    private val issueOrderService: IssueOrderService,
    private val iberiaPayService: IberiaPayService,
    private val paymentDataSourceErrorHandler: PaymentDataSourceErrorHandler,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val ancillariesPayService: AncillariesPayService
) : PaymentRemoteDataSource {

    override suspend fun getPaymentMethods(flowId: String, countryCode: String): PaymentMethodsDTO {
        return try {
            val response = paymentService.getPaymentMethods(flowId, countryCode)
            // Profiling runs only after the methods request succeeds and before the result is
            // returned. If profiling throws, the fetched methods are discarded and the failure
            // goes through the remote error handler like a service error.
            doFingerprinting(flowId)
            response
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Sends the extra fields the user filled in for one payment method within the flow. The
    // request body is passed to the service last, after flowId and paymentId.
    override suspend fun postPaymentAdditionalFields(
        request: PaymentAdditionalFieldRequestDTO,
        flowId: String,
        paymentId: String
    ) {
        try {
            paymentService.postPaymentAdditionalFields(flowId, paymentId, request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getPaymentAdditionalFields(
        flowId: String,
        paymentId: String
    ): List<AdditionalFieldDTO>? {
        return try {
            paymentService.getPaymentAdditionalFields(flowId, paymentId)
        } catch (ex: Exception) {
            // Unlike its neighbours, this method maps any failure to null and never throws. A
            // failed request therefore looks the same to callers as a null result.
            null
        }
    }

    // Suspends the caller until the profiling SDK calls the end notifier, which resumes the
    // coroutine with Unit. If the notifier is never called, the coroutine stays suspended, and so
    // does getPaymentMethods. The profile session id is the DeviceFingerprint id for this flow
    // with a constant prefix.
    private suspend fun doFingerprinting(flowId: String) {
        suspendCoroutine<Unit> { continuation ->
            TrustDefender.getInstance()
                .doProfileRequest(
                    "IBERIA${DeviceFingerprint(flowId).id}",
                    EndNotifier { continuation.resume(Unit) }
                )
        }
    }

    override suspend fun postAvios(
        flowId: String,
        paymentMethodId: String,
        request: AviosRequestDTO
    ): FullAviosDTO {
        return try {
            // Posts the selected avios option for the given payment method and returns the full
            // avios DTO from the service.
            paymentService.postAviosSelected(flowId, paymentMethodId, request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun issueOrder(
        request: IssueOrderRequest,
        isForced: Boolean,
        isOrderBin: Boolean
    ): IssueOrderResponseDTO = try {
        // Branch order decides the endpoint. When onHoldOptionId is null, the bin endpoint wins
        // over the forced flag. For example, null on-hold with isForced true and isOrderBin true
        // calls issueOrderBin.
        val action = when {
            request.onHoldOptionId == null && isOrderBin -> issueOrderService::issueOrderBin
            request.onHoldOptionId == null && isForced.not() -> issueOrderService::issueOrder
            request.onHoldOptionId == null && isForced -> issueOrderService::issueOrderForced
            else -> {
                // Only reached when onHoldOptionId is non-null. With a null option, the two
                // branches above cover both values of isForced. Held orders therefore ignore both
                // flags.
                issueOrderService::issueOnHoldOrder
            }
        }
        // Invoking the chosen function reference makes the single suspend service call. Any
        // failure goes to the payment error handler.
        action(request)
    } catch (ex: Exception) {
        throw paymentDataSourceErrorHandler.handle(ex)
    }

    override suspend fun paymentDetail(request: IssueOrderRequest): IssueOrderResponseDTO = try {
        // Same on-hold test as issueOrder, but without the forced or bin variants.
        val action = if (request.onHoldOptionId == null) {
            issueOrderService::issueOrderPaymentDetails
        } else {
            issueOrderService::issueOnHoldOrderPaymentDetails
        }
        action(request)
    } catch (ex: Exception) {
        throw paymentDataSourceErrorHandler.handle(ex)
    }

    override suspend fun issueHoldedOrderPaymentDetails(request: IssueOrderRequest): IssueOrderResponseDTO =
        try {
            // Calls the held-order details endpoint directly, without looking at onHoldOptionId.
            issueOrderService.issueHoldedOrderDetails(request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }

    override suspend fun issueHoldedOrder(
        request: IssueOrderRequest,
        isForced: Boolean,
        isOrderBin: Boolean
    ): IssueOrderResponseDTO {
        try {

            // The precedence here is the reverse of issueOrder: isForced is checked before
            // isOrderBin. With both flags true, this calls confirmIssueOnHoldOrder, while
            // issueOrder would use the bin endpoint.
            val action = when {
                isForced -> issueOrderService::confirmIssueOnHoldOrder
                isOrderBin -> issueOrderService::confirmIssueOnHoldOrderBin
                else -> issueOrderService::issueHoldedOrder
            }
            return action(request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun tryGetVaultBin(
        vault: String,
        cardNum: String?,
        cvv: String?
    ): IberiaPayDTO.UpdateVaultResponse {
        return try {
            val tokenRequest = IberiaPayDTO.UpdateVaultRequest(cardNum, cvv)
            // A present cvv returns the service's own vault response. Without a cvv, only the
            // number is updated, the service result is dropped, and the response is built locally
            // from cardNum, which may itself be null.
            when {
                cvv != null -> iberiaPayService.updateIberiaPayVault(vault, tokenRequest)
                else -> {
                    iberiaPayService.updateIberiaPayVaultNumber(vault, tokenRequest)
                    IberiaPayDTO.UpdateVaultResponse(cardNum)
                }
            }
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getCardDetail(vault: String): IberiaPayDTO.CardDetail {
        return try {
            iberiaPayService.getIberiaPayCardInfo(vault)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun pollIssueOrder(
        flowId: String,
        isOnHold: Boolean
    ): IssueOrderResponseDTO {
        return try {
            // Up to 1 initial poll plus 18 retries, so at most 19 calls. Each retry is followed by
            // delay(5000), which is 5 seconds. Waiting for all 18 retries therefore adds 90
            // seconds.
            var retryCount = 18
            var result =
                asResult { issueOrderService.pollIssueOrder(flowId, isOnHold) }
            // The loop stops on the first successful result or when retries run out. A success on
            // a retry still waits its 5 seconds before the check ends the loop.
            while (retryCount > 0 && result.isSuccess != true) {
                --retryCount
                result =
                    asResult { issueOrderService.pollIssueOrder(flowId, isOnHold) }
                delay(5000)
            }
            // Returns the last successful value. If every attempt failed, it rethrows the last
            // failure, and the catch passes it to the remote error handler.
            result.getOrThrow()
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getCardType(request: IberiaPayDTO.CreditCardBinRequest): IberiaPayDTO.CreditCardBinResponse {
        return try {
            iberiaPayService.getCardType(request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Fetches the fee for a card by its bin request alone. getCardInfo combines this call with the
    // card-type lookup.
    override suspend fun getCardFee(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardFeeResponse {
        return try {
            iberiaPayService.getCardFee(request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getCardInfo(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardResponse {
        return try {
            // The two calls run one after the other, and the type lookup reuses only request.bin.
            // If either call fails, the whole method throws and no partial response is built.
            val binResponse =
                iberiaPayService.getCardType(IberiaPayDTO.CreditCardBinRequest(request.bin))
            val fee = iberiaPayService.getCardFee(request)

            IberiaPayDTO.CreditCardResponse(binResponse, fee)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getTokenizedCardInfo(token: String): IberiaPayDTO.TokenizedCardCheck {
        return try {
            iberiaPayService.getTokenizedCardInfo(token)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getCreditCardTypes(country: String): CreditCardTypeListDTO {
        return try {
            paymentService.getCreditCardTypes(country)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Requests a new empty vault from the service. tryGetVaultBin and getCardDetail then address
    // it by its vault string.
    override suspend fun createVault(): IberiaPayDTO.Vault {
        return try {
            iberiaPayService.createVault()
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getCreditCardsFee(request: CreditCardsFeeDTO): CreditCardsFeeBinPricesDTO {
        return try {
            paymentService.getCreditCardsFee(request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Sends the full card number to the payment service for the bin lookup. Unlike getCardType,
    // this does not go through the vault service.
    override suspend fun getCreditCardsBin(creditCardNumber: String): CreditCardBinDTO {
        return try {
            paymentService.getCreditCardsBin(creditCardNumber)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Fetches currency conversion data for a card, passing the caller's request through unchanged.
    override suspend fun getCreditCardDCC(creditCardDCC: IberiaPayDTO.CreditCardDCCRequest): IberiaPayDTO.CreditCardDCCResponse {
        return try {
            iberiaPayService.getCreditCardDCC(creditCardDCC)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getPaymentConditions(flowId: String): PaymentConditionsDTO {
        return try {
            paymentService.getPaymentConditions(flowId)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    // Ancillary pay-and-issue calls are keyed by check-in id instead of flow id. Like the issue
    // methods, they report failures through the payment error handler.
    override suspend fun payAndIssueDetails(
        checkinId: String,
        request: IssueOrderRequest
    ): PayAndIssueResponseDTO {
        return try {
            ancillariesPayService.payAndIssueDetails(checkinId, request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun payAndIssue(
        checkinId: String,
        request: IssueOrderRequest
    ): PayAndIssueResponseDTO {
        return try {
            ancillariesPayService.payAndIssue(checkinId, request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    // Fetches the current pay-and-issue state with the service's single-argument overload, which
    // sends no request body. The declared IOException only informs Java callers. What is actually
    // thrown is whatever the payment handler returns.
    @Throws(IOException::class)
    override suspend fun getPayAndIssue(checkinId: String): PayAndIssueResponseDTO {
        return try {
            ancillariesPayService.payAndIssue(checkinId)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    // Order changes follow the issue and payment-details pair used above, but with a change
    // request and a single endpoint each, with no on-hold or flag branching.
    override suspend fun changeOrder(request: ChangeOrderRequestDTO): ChangeOrderDTO {
        return try {
            issueOrderService.changeOrder(request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun changeOrderPaymentDetails(request: ChangeOrderRequestDTO): ChangeOrderDTO {
        return try {
            issueOrderService.changeOrderPaymentDetails(request)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun checkNewPaymentAvailable(
        market: String,
        realm: String
    ): NewPaymentAvailableDTO {
        return try {
            // This call goes to the payment service but, unlike the other payment service calls,
            // reports failures through the payment error handler rather than the remote one.
            paymentService.checkNewPaymentAvailable(market, realm)
        } catch (ex: Exception) {
            throw paymentDataSourceErrorHandler.handle(ex)
        }
    }

}
