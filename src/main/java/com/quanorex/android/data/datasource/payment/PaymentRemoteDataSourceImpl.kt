/*
 * Wraps the payment, order-issuing and card-vault HTTP services behind PaymentRemoteDataSource,
 * and turns any thrown exception into the one returned by one of two injected error handlers.
 * Order issuing and payment detail calls use paymentDataSourceErrorHandler.
 * getPaymentAdditionalFields returns an empty list instead of throwing, and every other call uses
 * remoteDataSourceErrorHandler. Calls to iberiaPayService need a bearer token: most methods fetch
 * a fresh one through getIberiaPayToken, which sends the Basic header built at construction, while
 * two accept a caller token and fetch only when it is null. getPaymentMethods also waits for
 * device profiling to end, and pollIssueOrder retries a failing poll at a fixed interval.
 */
package com.quanorex.android.data.datasource.payment

import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.utils.EncodingUtils
import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceErrorHandler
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
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.data.services.payment.IberiaPayService
import com.quanorex.android.data.services.payment.IssueOrderService
import com.quanorex.android.data.services.payment.PaymentService
import com.quanorex.android.domain.entities.payment.DeviceFingerprint
import com.dalsalio.TrustDefender.EndNotifier
import com.dalsalio.TrustDefender.TrustDefender
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * Holds no state besides the injected services, handlers and the authorization header, so no
 * response or token is cached between calls.
 */
class PaymentRemoteDataSourceImpl @Inject constructor(
    private val paymentService: PaymentService,
    val issueOrderService: IssueOrderService,
    private val iberiaPayService: IberiaPayService,
    private val encodingUtils: EncodingUtils,
    private val paymentDataSourceErrorHandler: PaymentDataSourceErrorHandler,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
): PaymentRemoteDataSource {

    /**
     * Computed once when the instance is created, so the environment in effect at injection time
     * picks the credential for the object's whole life. The client id and credential are joined by
     * a colon and Base64-encoded, as the HTTP Basic scheme expects.
     */
    private val iberiaPayAuthorization =
        "Basic " + encodingUtils.encodeToBase64(
            when (Environment.currentEnvironment) {
                AppEnvironment.Environments.PROD -> "android-client:<CLIENT_SECRET>"
                else -> "android-client:secret"
            }
        )

    override suspend fun getPaymentMethods(
        flowId: String,
        countryCode: String
    ): PaymentMethodsDTO {
        return try {
            // The methods response is returned only after doFingerprinting resumes, so profiling
            // time is added to the time this call takes.
            paymentService.getPaymentMethods(flowId, countryCode).also {
                doFingerprinting(flowId)
            }
        } catch (exception: Exception) {
            // The handler builds the exception that is thrown here, so callers see the mapped
            // exception and not the raw one.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun postPaymentAdditionalFields(
        request: PaymentAdditionalFieldRequestDTO,
        flowId: String,
        paymentId: String
    ) {
        try {
            paymentService.postPaymentAdditionalFields(flowId, paymentId, request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getPaymentAdditionalFields(
        flowId: String,
        paymentId: String
    ): List<AdditionalFieldDTO> {
        return try {
            paymentService.getPaymentAdditionalFields(flowId, paymentId)
        } catch (exception: Exception) {
            // Any Exception is caught and reported as no additional fields, so a caller cannot
            // tell a failed request from an empty answer.
            emptyList()
        }
    }

    /**
     * Suspends until the profiling request reports its end through the notifier.
     */
    private suspend fun doFingerprinting(flowId: String) {
        // The profile id is a fixed prefix followed by DeviceFingerprint(flowId).id. The
        // EndNotifier lambda ignores its argument and always resumes with Unit, so profiling ends
        // the wait whatever its outcome.
        suspendCoroutine { cont ->
            TrustDefender.getInstance().doProfileRequest(
                "IBERIA" + DeviceFingerprint(flowId).id,
                EndNotifier { cont.resume(Unit) }
            )
        }
    }

    override suspend fun postAvios(
        flowId: String,
        paymentMethodId: String,
        request: AviosRequestDTO
    ): FullAviosDTO {
        try {
            return paymentService.postAviosSelected(flowId, paymentMethodId, request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun issueOrder(
        request: IssueOrderRequestDTO,
        isForced: Boolean,
        isOrderBin: Boolean
    ): IssueOrderResponseDTO {
        try {
            // Branch order sets precedence: an on-hold option wins over both flags, and isOrderBin
            // wins over isForced. Example: onHoldOptionId set with isForced true calls
            // issueOnHoldOrder; onHoldOptionId null with isOrderBin and isForced both true calls
            // issueOrderBin; both flags false calls issueOrder.
            val flow = when {
                request.onHoldOptionId != null -> issueOrderService::issueOnHoldOrder
                isOrderBin -> issueOrderService::issueOrderBin
                !isForced -> issueOrderService::issueOrder
                else -> issueOrderService::issueOrderForced
            }
            // The chosen member reference is invoked with the same request, so all four endpoints
            // share one request type and one response type.
            return flow(request)
        } catch (exception: Exception) {
            // Issuing errors go to the payment-specific handler, not the general one used by the
            // vault and lookup calls.
            throw paymentDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun paymentDetail(request: IssueOrderRequestDTO): IssueOrderResponseDTO {
        try {
            // A request with an on-hold option calls the same issueOnHoldOrder endpoint that
            // issueOrder uses. Only requests without one ask for payment details.
            val flow = when {
                request.onHoldOptionId != null -> issueOrderService::issueOnHoldOrder
                else -> issueOrderService::issueOrderPaymentDetails
            }
            return flow(request)
        } catch (exception: Exception) {
            throw paymentDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun issueHoldedOrderPaymentDetails(request: IssueOrderRequestDTO): IssueOrderResponseDTO {
        try {
            return issueOrderService.issueHoldedOrderDetails(request)
        } catch (exception: Exception) {
            throw paymentDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun issueHoldedOrder(
        request: IssueOrderRequestDTO,
        isForced: Boolean,
        isOrderBin: Boolean,
    ): IssueOrderResponseDTO {
        try {
            // Here isForced is checked before isOrderBin, the reverse of issueOrder, so both flags
            // true calls confirmIssueOnHoldOrder. Both flags false falls through to
            // issueHoldedOrder.
            val flow = when {
                isForced -> issueOrderService::confirmIssueOnHoldOrder
                isOrderBin -> issueOrderService::confirmIssueOnHoldOrderBin
                else -> issueOrderService::issueHoldedOrder
            }
            return flow(request)
        } catch (exception: Exception) {
            throw paymentDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getIberiaPayToken(): IberiaPayDTO.Token {
        try {
            // A new token is requested on every call, so each card lookup below that fetches a
            // token costs an extra request.
            return iberiaPayService.getIberiaPayToken(
                auth = iberiaPayAuthorization,
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun tryGetVaultBin(
        vault: String,
        cardNum: String?,
        cvv: String?,
        token: String?
    ): IberiaPayDTO.UpdateVaultResponse {
        return try {
            // A caller-supplied token is used as is. A fresh token is fetched only when the
            // argument is null.
            val bearerAccessToken = token ?: getIberiaPayToken().bearerAccessToken
            val updateVaultRequest = IberiaPayDTO.UpdateVaultRequest(
                number = cardNum,
                cvv = cvv
            )

            // A null cvv selects the number-only update. Any result of that call is discarded, and
            // the returned bin is the cardNum passed in, which may itself be null. With a cvv, the
            // service's own response is returned.
            if (cvv == null) {
                iberiaPayService.updateIberiaPayVaultNumber(
                    vault = vault,
                    token = bearerAccessToken,
                    request = updateVaultRequest
                )
                IberiaPayDTO.UpdateVaultResponse(bin = cardNum)
            } else {
                iberiaPayService.updateIberiaPayVault(
                    vault = vault,
                    token = bearerAccessToken,
                    request = updateVaultRequest
                )
            }
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCardDetail(
        vault: String,
        token: String?
    ): IberiaPayDTO.CardDetail {
        return try {
            // Same token rule as tryGetVaultBin: the caller's token is used unless it is null.
            val bearerAccessToken = token ?: getIberiaPayToken().bearerAccessToken
            iberiaPayService.getIberiaPayCardInfo(
                vault = vault,
                token = bearerAccessToken
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): IssueOrderResponseDTO =
        try {
            // asResult turns a failure into a failed result instead of throwing, which lets the
            // loop test isFailure.
            var flowResult = asResult { issueOrderService.pollIssueOrder(flowId, isOnHold) }
            // Retry up to 18 more times, waiting 5 seconds after each failed attempt
            var attempts = 18
            // The first call plus 18 retries gives at most 19 calls. The 5000 ms delay follows
            // every retry, whether it succeeded or not, so 18 failing retries add about 90 seconds
            // of waiting on top of the calls themselves.
            while (attempts > 0 && flowResult.isFailure){
                attempts--
                flowResult = asResult { issueOrderService.pollIssueOrder(flowId, isOnHold) }
                delay(5000)
            }
            // If the last attempt still failed, its exception is rethrown here and mapped by the
            // catch like any other error.
            flowResult.getOrThrow()
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }

    override suspend fun getCardType(
        request: IberiaPayDTO.CreditCardBinRequest
    ): IberiaPayDTO.CreditCardBinResponse {
        return try {
            // Each of these lookups fetches its own token first, so one lookup makes two
            // sequential requests.
            val bearerAccessToken = getIberiaPayToken().bearerAccessToken
            iberiaPayService.getCardType(
                token = bearerAccessToken,
                request = request
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCardFee(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardFeeResponse {
        return try {
            val bearerAccessToken = getIberiaPayToken().bearerAccessToken
            iberiaPayService.getCardFee(
                token = bearerAccessToken,
                request = request
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCardInfo(request: IberiaPayDTO.CreditCardBinFeeRequest): IberiaPayDTO.CreditCardResponse {
        return try {
            val bearerAccessToken = getIberiaPayToken().bearerAccessToken
            // The type lookup sends only request.bin, while the fee lookup sends the whole
            // request. Both use one token and run one after the other, so a failure in either
            // throws away both results.
            val cardType = iberiaPayService.getCardType(
                token = bearerAccessToken,
                request = IberiaPayDTO.CreditCardBinRequest(request.bin)
            )
            val cardFee = iberiaPayService.getCardFee(
                token = bearerAccessToken,
                request = request
            )
            IberiaPayDTO.CreditCardResponse(
                type = cardType,
                fee = cardFee
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getTokenizedCardInfo(token: String): IberiaPayDTO.TokenizedCardCheck {
        return try {
            val bearerAccessToken = getIberiaPayToken().bearerAccessToken
            // The method's token parameter is the tokenized bin, sent as binTokenized. The bearer
            // token is fetched separately.
            iberiaPayService.getTokenizedCardInfo(
                binTokenized = token,
                token = bearerAccessToken
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCreditCardTypes(country: String): CreditCardTypeListDTO {
        try {
            return paymentService.getCreditCardTypes(country)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun createVault(
        token: String
    ): IberiaPayDTO.Vault {
        try {
            // Unlike the other vault calls, the given token is passed straight through and no
            // token is ever fetched here.
            return iberiaPayService.createVault(token = token)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCreditCardsFee(
        request: CreditCardsFeeDTO
    ): CreditCardsFeeBinPricesDTO {
        try {
            // This call and getCreditCardsBin go through paymentService, not iberiaPayService, so
            // no bearer token is fetched.
            return paymentService.getCreditCardsFee(request)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getCreditCardsBin(creditCardNumber: String): CreditCardBinDTO {
        try {
            return paymentService.getCreditCardsBin(creditCardNumber)
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

}
