/*
 * Turns errors thrown by payment calls into PaymentDataSourceException values so callers get a
 * typed payment outcome instead of a raw HTTP failure. handle first reports most HTTP errors as
 * non-fatal, then picks a branch by status code. Each branch reads the error body and decodes it
 * with Moshi into a DTO, which becomes the payload of the chosen exception. Any status not matched
 * below, and any non-HTTP throwable, becomes Other(Maintenance).
 */
package com.quanorex.android.data.datasource.payment.error

import com.quanorex.android.common.common.utils.extension.fromJsonOrNull
import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.dto.error.ServiceErrorsDTO
import com.quanorex.android.data.dto.payment.issue.IssueOrderResponseDTO
import com.quanorex.android.data.dto.payment.issue.IssueRetryDTO
import com.quanorex.android.data.dto.payment.threeds.RedirectPaymentDTO
import com.quanorex.android.data.helpers.CrashlyticsManagerInterface
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

/**
 * moshi defaults to null; with no Moshi instance every body-decoding branch returns Unknown.
 */
class PaymentDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi? = null,
    private val crashlyticsManager: CrashlyticsManagerInterface
) : ErrorHandler<Exception> {
    override fun handle(e: Throwable): PaymentDataSourceException {
        // 451 is left out of crash reporting because it carries a redirect the user must follow.
        if (e is HttpException && e.code() != 451) crashlyticsManager.sendNonFatalException(e)

        // The branches are tested in order. For example, a 412 skips 417 and 428 and is handled as
        // a payment error, while a 500 falls through to Maintenance.
        return when {
            e is HttpException && e.code() == 417 -> handleBrokenComms(e)
            e is HttpException && e.code() == 428 -> PaymentDataSourceException.ResidentValidationFailed(
                e.tryGetServiceErrorMsg()
            )
            e is HttpException && listOf(409, 412, 449).contains(e.code()) -> e.handleOtherPaymentError() // Failure, Retry, NeedsConfirmation, MaxRetriesExceeded, PartnerFailedRetry
            e is HttpException && e.code() == 451 -> e.handle451() // Forward redirect (3Ds, AFOP)
            else -> PaymentDataSourceException.Other(RemoteDataSourceException.Maintenance)
        }
    }

    private fun handleBrokenComms(e: HttpException): PaymentDataSourceException {
        // A missing body or a body that fails to parse gives Unknown wrapping the original
        // exception, not BrokenComms.
        val json = e.response()?.errorBody()?.string() ?: return PaymentDataSourceException.Unknown(e)
        val dto = moshi?.adapter(IssueOrderResponseDTO::class.java)?.fromJsonOrNull(json) ?: return PaymentDataSourceException.Unknown(e)
        return PaymentDataSourceException.BrokenComms(dto)
    }

    private fun HttpException.tryGetServiceErrorMsg() : String? {
        // Returns null when there is no body or no errors, and otherwise the description of only
        // the first listed error.
        val json = response()?.errorBody()?.string() ?: return null
        val dto = moshi?.adapter(ServiceErrorsDTO::class.java)?.fromJson(json)
        val error = dto?.errors?.firstOrNull()
        return error?.description
    }

    private fun HttpException.handleOtherPaymentError(): PaymentDataSourceException {
        val json = response()?.errorBody()?.string() ?: return PaymentDataSourceException.Unknown(this)
        // This adapter is null only when moshi is null, so moshi can be used directly on the next
        // line.
        val serviceErrorDataAdapter = moshi?.adapter(ServiceErrorsDTO::class.java) ?: return PaymentDataSourceException.Unknown(this)
        val retryDTOAdapter = moshi.adapter(IssueRetryDTO::class.java)
        val dto = serviceErrorDataAdapter.fromJsonOrNull(json)
        val error = dto?.errors?.firstOrNull() ?: return PaymentDataSourceException.Unknown(this)

        // Only the first error's code picks the outcome, and an unlisted code counts as a plain
        // Failure.
        return when (error.code) {
            "PMT_PPM_9007", "PMT_PPM_9010" -> PaymentDataSourceException.MaxRetriesExceeded(error.description)
            "PMT_PPM_8014" -> PaymentDataSourceException.NeedsConfirmation(error.description?:"")
            "PMT_PPM_8015", "PMT_PPM_8033" ->
                PaymentDataSourceException.Failure(error.description)
            "PMT_PPM_8009" -> {
                // The same body is decoded a second time as IssueRetryDTO to read the payment
                // options that can be offered for a retry.
                val retryDTO = retryDTOAdapter.fromJson(json)?:return PaymentDataSourceException.Unknown(this)
                val tuiPaymentMethods = retryDTO.paymentOptions
                PaymentDataSourceException.Retry(tuiPaymentMethods, error.description)
            }
            "PMT_PPM_8031", "PMT_PPM_8032" -> {
                val retryDTO = retryDTOAdapter.fromJson(json)?:return PaymentDataSourceException.Unknown(this)
                val tuiPaymentMethods = retryDTO.paymentOptions
                return PaymentDataSourceException.PartnerFailedRetry(tuiPaymentMethods, error.description)
            }
            else -> PaymentDataSourceException.Failure(error.description)
        }
    }

    private fun HttpException.handle451(): PaymentDataSourceException {
        val json = response()?.errorBody()?.string() ?: return PaymentDataSourceException.Unknown(this)
        val dto = moshi?.adapter(RedirectPaymentDTO::class.java)?.fromJson(json) ?: return PaymentDataSourceException.Unknown(this)
        // Only the exact type REDIRECT_AFOP gives AFOP; any other type goes to the 3DS path.
        return if (dto.type == "REDIRECT_AFOP") {
            PaymentDataSourceException.AFOP(dto)
        } else {
            PaymentDataSourceException.NeedsThreeDS(dto)
        }
    }
}
