/*
 * Defines a closed set of payment failure outcomes, each an exception subtype carrying what a
 * caller needs to react. Because the base is sealed, a when over it can be exhaustive.
 */
package com.quanorex.android.payment_data.datasource.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceException
import com.quanorex.android.payment_data.dto.issue.IssueOrderResponseDTO
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsDTO
import com.quanorex.android.payment_data.dto.threeds.RedirectPaymentDTO

/**
 * Describes error sources from our data
 */

sealed class PaymentDataSourceException : Exception {
    /**
     * Message defaults to null; only the three subtypes that take a message pass one on, so the
     * rest report a null message.
     */
    constructor(message: String? = null) : super(message)

    /**
     * Plain class, not data, so instances compare by identity rather than by dto and message.
     */
    class PartnerFailedRetry(
        val dto: PaymentMethodsDTO,
        message: String?
    ) : PaymentDataSourceException(message)

    class Retry(
        val dto: PaymentMethodsDTO,
        message: String?
    ) : PaymentDataSourceException(message)

    class FreeOnHold(
        val dto: PaymentMethodsDTO,
        message: String?
    ) : PaymentDataSourceException(message)

    data class Failure(
        val reason: String?
    ) : PaymentDataSourceException()

    data class NeedsThreeDS(
        val dto: RedirectPaymentDTO
    ) : PaymentDataSourceException()

    data class AFOP(
        val dto: RedirectPaymentDTO
    ) : PaymentDataSourceException()

    data class NeedsConfirmation(
        val errorMsg: String
    ) : PaymentDataSourceException()

    data class ResidentValidationFailed(val reason: String?) : PaymentDataSourceException()

    data class MaxRetriesExceeded(val reason: String?) : PaymentDataSourceException()

    data class Other(
        val exception: RemoteDataSourceException
    ) : PaymentDataSourceException()

    /**
     * The wrapped Throwable is not set as the exception cause, so it is reachable only through
     * error.
     */
    data class Unknown(
        val error: Throwable
    ) : PaymentDataSourceException()

    data class BrokenComms(val issueOrderResponseDTO: IssueOrderResponseDTO) :
        PaymentDataSourceException()
}
