/*
 * Turns failures from payment remote calls into PaymentDataSourceException values. handle first
 * sends every HttpException except status 451 to crash reporting. It then sends the exception to a
 * helper chosen by HTTP status. Each helper reads the error body once as a string, parses it with
 * Moshi into an error or payment DTO, and picks a case from the parsed fields. When the body is
 * absent or parsing yields null, the result is Unknown. Throwables that are not HttpException, and
 * status codes not listed, become Other(Maintenance).
 */
package com.quanorex.android.payment_data.datasource.error

import com.quanorex.android.common.common.utils.extension.fromJsonOrNull
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.core.dto.shared.error.ServiceErrorsDTO
import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.AFOP
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.BrokenComms
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.Failure
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.FreeOnHold
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.MaxRetriesExceeded
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.NeedsConfirmation
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.NeedsThreeDS
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.Other
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.PartnerFailedRetry
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.ResidentValidationFailed
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.Retry
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException.Unknown
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.dto.issue.IssueRetryDTO
import com.quanorex.android.payment_data.dto.threeds.RedirectPaymentDTO
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

/**
 * moshi defaults to null. In that case every adapter lookup is null, so the body-based helpers
 * return Unknown, and a 428 carries a null message.
 */
class PaymentDataSourceErrorHandler @Inject constructor(private val moshi: Moshi? = null, private val crashlyticsManager: CrashlyticsManagerInterface) :
    ErrorHandler<Exception> {

    /**
     * Each branch tests a different status, so their order does not change the result. For
     * example, a 409 whose first error code is PMT_PPM_8014 becomes NeedsConfirmation, and an
     * IOException becomes Other(Maintenance).
     */
    override fun handle(e: Throwable): PaymentDataSourceException {
        // 451 responses are not reported
        if ((e is HttpException) && e.code() != 451) {
            crashlyticsManager.sendNonFatalException(e)
        }

        return when {
            e is HttpException && e.code() == 417 ->
                handleBrokenComms(e)
            e is HttpException && e.code() == 428 ->
                ResidentValidationFailed(tryGetServiceErrorMsg(e))
            e is HttpException && listOf(409, 412, 449).contains(e.code()) ->
                handleOtherPaymentError(e)
            e is HttpException && e.code() == 451 ->
                handle451(e)
            e is HttpException && e.code() == 410 ->
                Other(RemoteDataSourceException.SessionExpired)
            else ->
                Other(RemoteDataSourceException.Maintenance)
        }
    }

    private fun handleBrokenComms(throwable: HttpException): PaymentDataSourceException {
        // errorBody().string() consumes the body, so each helper reads it only once and reuses the
        // resulting string.
        val brokenCommsBody = throwable.response()?.errorBody()?.string() ?: return Unknown(throwable)
        val adapterBrokenComms = moshi?.adapter(IssueOrderResponseDTO::class.java)
        return adapterBrokenComms?.fromJsonOrNull(brokenCommsBody)?.let {
            BrokenComms(it)
        } ?: Unknown(throwable)
    }

    private fun tryGetServiceErrorMsg(throwable: HttpException): String? {
        val errorResponseJson =
            throwable.response()?.errorBody()?.string() ?: return null
        // Only the first error's description is used. An empty errors list gives a null message.
        return moshi?.adapter(ServiceErrorsDTO::class.java)?.fromJson(errorResponseJson)
            ?.errors?.firstOrNull()?.description
    }

    private fun handleOtherPaymentError(throwable: HttpException): PaymentDataSourceException {
        // The same string is parsed twice: first as ServiceErrorsDTO to choose by error code, then
        // as IssueRetryDTO to obtain payment options.
        val brokenCommsBody = throwable.response()?.errorBody()?.string() ?: return Unknown(throwable)
        val adapterErrors = moshi?.adapter(ServiceErrorsDTO::class.java)
        val adapterIssueRetry = moshi?.adapter(IssueRetryDTO::class.java)

        val serviceErrors = adapterErrors?.fromJsonOrNull(brokenCommsBody)
        // If the body does not parse or has no errors, the result falls through to Unknown.
        return serviceErrors?.errors?.firstOrNull()?.let { error ->
            when (error.code) {
                "PMT_PPM_9010",
                "PMT_PPM_9007" -> {
                    MaxRetriesExceeded(error.description)
                }
                "PMT_PPM_8014" -> {
                    // orEmpty turns a missing description into an empty string.
                    NeedsConfirmation(error.description.orEmpty())
                }
                "PMT_PPM_8033",
                "PMT_PPM_8015" -> {
                    Failure(error.description)
                }
                "PMT_PPM_8032",
                "PMT_PPM_8031" -> {
                    // If the retry body does not parse here, the result is Unknown. The 8009
                    // branch below falls back to Failure instead.
                    adapterIssueRetry?.fromJson(brokenCommsBody)?.let {
                        PartnerFailedRetry(it.paymentOptions, error.description)
                    } ?: Unknown(throwable)
                }
                "PMT_PPM_8009",
                "SSE_ORM_900606" -> {
                    adapterIssueRetry?.fromJsonOrNull(brokenCommsBody)?.let {
                        // For example, payment method types [CARD, ONHOLD] give FreeOnHold, while
                        // [CARD] alone gives Retry.
                        if (it.paymentOptions.paymentMethods.any { payment -> payment.type == "ONHOLD" }) {
                            FreeOnHold(it.paymentOptions, error.description)
                        } else {
                            Retry(it.paymentOptions, error.description)
                        }
                    } ?: Failure(error.description)
                }
                else -> {
                    // Any unrecognised error code also becomes Failure carrying its description.
                    Failure(error.description)
                }
            }
        } ?: Unknown(throwable)
    }

    private fun handle451(throwable: HttpException): PaymentDataSourceException {
        val threeDSBody = throwable.response()?.errorBody()?.string() ?: return Unknown(throwable)
        val adapterRedirectPayment = moshi?.adapter(RedirectPaymentDTO::class.java)
        // The body is decoded directly as RedirectPaymentDTO, with no service error wrapper in
        // between.
        return adapterRedirectPayment?.fromJson(threeDSBody)?.let { redirectPayment ->
            if (redirectPayment.type == "REDIRECT_AFOP") {
                AFOP(redirectPayment)
            } else {
                NeedsThreeDS(redirectPayment)
            }
        } ?: Unknown(throwable)
    }
}
