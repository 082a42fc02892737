/*
 * Sealed set of payment failures, each carrying what its handler needs. The retry cases carry
 * fresh payment methods, the redirect cases the redirect data, and BrokenComms the issue-order
 * response. A when over it must cover every case.
 */
package com.quanorex.android.data.datasource.payment.error

import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.data.dto.payment.issue.IssueOrderResponseDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsDTO
import com.quanorex.android.data.dto.payment.threeds.RedirectPaymentDTO

/**
 * Describes payment error sources from our data, as PaymentDataSourceErrorHandler builds them
 * (same cases as payment_data's PaymentDataSourceException, over this layer's DTOs).
 */
sealed class PaymentDataSourceException : Exception {
    /**
     * Only the two retry cases pass a message; the other cases leave it null and keep their data
     * in fields.
     */
    constructor(message: String? = null) : super(message)

    class PartnerFailedRetry(
        val dto: PaymentMethodsDTO,
        message: String?
    ) : PaymentDataSourceException(message)

    class Retry(
        val dto: PaymentMethodsDTO,
        message: String?
    ) : PaymentDataSourceException(message)

    /**
     * reason may be null when no reason is given.
     */
    data class Failure(val reason: String?) : PaymentDataSourceException()

    data class NeedsThreeDS(val dto: RedirectPaymentDTO) : PaymentDataSourceException()

    data class AFOP(val dto: RedirectPaymentDTO) : PaymentDataSourceException()

    data class NeedsConfirmation(val errorMsg: String) : PaymentDataSourceException()

    data class ResidentValidationFailed(val reason: String?) : PaymentDataSourceException()

    data class MaxRetriesExceeded(val reason: String?) : PaymentDataSourceException()

    /**
     * Wraps a remote failure that matches none of the payment cases.
     */
    data class Other(val exception: RemoteDataSourceException) : PaymentDataSourceException()

    /**
     * Holds any other throwable as it was caught.
     */
    data class Unknown(val error: Throwable) : PaymentDataSourceException()

    data class BrokenComms(val issueOrderResponseDTO: IssueOrderResponseDTO) : PaymentDataSourceException()
}
