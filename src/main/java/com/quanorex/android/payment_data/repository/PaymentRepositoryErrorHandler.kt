/*
 * Turns exceptions from the payment data source into domain payment errors. Each listed
 * PaymentDataSourceException subtype becomes its matching PaymentError, carrying the exception's
 * message or reason and, for some subtypes, data mapped from an attached DTO. Other hands its
 * wrapped exception to the general RepositoryErrorHandler, and so does every unlisted exception.
 */
package com.quanorex.android.payment_data.repository

import com.quanorex.android.data.core.repository.error.RepositoryErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsMapper

/**
 * A stateless object, so every caller of this ErrorHandler shares the same instance.
 */
internal object PaymentRepositoryErrorHandler : ErrorHandler<IberiaError> {
    override fun handle(e: Throwable): IberiaError {
        return try {
            when (e) {
                is PaymentDataSourceException.BrokenComms -> {
                    // Each payment item is mapped with the response's contextMetadata and a fixed
                    // 0.0 second argument.
                    PaymentError.BrokenComms(
                        reason = e.message,
                        order = e.issueOrderResponseDTO.order.toDomain(),
                        paymentItems = e.issueOrderResponseDTO.paymentItems.map { it.toDomain(e.issueOrderResponseDTO.contextMetadata, 0.0) }
                    )
                }
                is PaymentDataSourceException.NeedsConfirmation -> PaymentError.NeedsConfirmation(e.errorMsg)
                is PaymentDataSourceException.MaxRetriesExceeded -> PaymentError.MaxRetriesExceeded(e.reason)
                is PaymentDataSourceException.Retry -> PaymentError.Retry(
                    availablePaymentMethods = PaymentMethodsMapper.map(e.dto, null),
                    reason = e.message
                )
                is PaymentDataSourceException.FreeOnHold -> PaymentError.FreeOnHold(
                    availablePaymentMethods = PaymentMethodsMapper.map(e.dto, null),
                    reason = e.message
                )
                is PaymentDataSourceException.PartnerFailedRetry -> PaymentError.PartnerFailedRetry(
                    availablePaymentMethods = PaymentMethodsMapper.map(e.dto, null),
                    reason = e.message
                )
                is PaymentDataSourceException.ResidentValidationFailed -> PaymentError.ResidentValidationFailed(e.reason)
                is PaymentDataSourceException.Failure -> PaymentError.Failure(e.reason)
                is PaymentDataSourceException.Other -> RepositoryErrorHandler.handle(e.exception)
                else -> throw e
            }
        } catch (e: Throwable) {
            RepositoryErrorHandler.handle(e)
        }
    }
}
