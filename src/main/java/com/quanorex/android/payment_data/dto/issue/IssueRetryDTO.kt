package com.quanorex.android.payment_data.dto.issue

import com.quanorex.android.data.core.dto.shared.error.ErrorDTO
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsDTO
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsMapper

/**
 * Response received when issuing must be retried: an error plus the payment options still
 * available.
 */
data class IssueRetryDTO(
    val error: ErrorDTO,
    val paymentOptions: PaymentMethodsDTO,
) : DomainMappeable<AvailablePaymentMethods> {
    /**
     * Only the payment options reach the domain; the error is not part of the result.
     */
    override fun toDomain(): AvailablePaymentMethods {
        return PaymentMethodsMapper.map(paymentOptions, null)
    }

}
