/*
 * Converts throwables raised by the payment data source into domain payment errors, with
 * RepositoryErrorHandler as the single fallback. Known PaymentDataSourceException subtypes map one
 * to one onto PaymentError cases, copying the reason text and mapping any attached DTOs. Anything
 * unrecognised, and any failure while mapping, ends up in RepositoryErrorHandler.
 */
package com.quanorex.android.data.repository.payment.error

import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceException
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsMapper
import com.quanorex.android.data.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.error.IberiaError.PaymentError

object PaymentRepositoryErrorHandler : ErrorHandler<IberiaError> {
    /**
     * Given a [Throwable], tries to handle it and transform into
     * a [IberiaError].
     * If unable to transform, it falls back to [RepositoryErrorHandler]
     */
    override fun handle(e: Throwable): IberiaError = try {
        // Unknown throwables are rethrown on purpose so that the surrounding catch passes them to
        // RepositoryErrorHandler, while Other unwraps its inner exception and hands that over
        // directly.
        when (e) {
            is PaymentDataSourceException.BrokenComms -> {
                // Builds the order and every payment item from the same response DTO, giving each
                // item the response's contextMetadata and 0.0; if any of these conversions throws,
                // the catch replaces the whole result with the generic repository error.
                PaymentError.BrokenComms(
                    e.message,
                    e.issueOrderResponseDTO.order.toDomain(),
                    e.issueOrderResponseDTO.paymentItems.map { dto ->
                        dto.toDomain(e.issueOrderResponseDTO.contextMetadata, 0.0)
                    },
                )
            }
            is PaymentDataSourceException.NeedsConfirmation -> PaymentError.NeedsConfirmation(reason = e.errorMsg)
            is PaymentDataSourceException.MaxRetriesExceeded -> PaymentError.MaxRetriesExceeded(reason = e.reason)
            is PaymentDataSourceException.Retry -> PaymentError.Retry(PaymentMethodsMapper.map(e.dto, null), reason = e.message)
            is PaymentDataSourceException.PartnerFailedRetry -> PaymentError.PartnerFailedRetry(
                availablePaymentMethods = PaymentMethodsMapper.map(e.dto, null),
                reason = e.message
            )
            is PaymentDataSourceException.ResidentValidationFailed -> PaymentError.ResidentValidationFailed(reason = e.reason)
            is PaymentDataSourceException.Failure -> PaymentError.Failure(reason = e.reason)
            is PaymentDataSourceException.Other -> RepositoryErrorHandler.handle(e.exception)
            else -> throw e
        }
    } catch (e: Throwable) {
        RepositoryErrorHandler.handle(e)
    }
}
