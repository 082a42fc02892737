/*
 * Wraps an error together with payment options; the domain conversion uses only the options and
 * maps them to AvailablePaymentMethods, so the error is left out of the result.
 */
package com.quanorex.android.data.dto.payment.issue

import com.quanorex.android.data.dto.error.ErrorDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsDTO
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsMapper
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods

data class IssueRetryDTO(val error: ErrorDTO, val paymentOptions: PaymentMethodsDTO) : DomainMappeable<AvailablePaymentMethods> {

    override fun toDomain(): AvailablePaymentMethods {
        // Passes null as the second argument to PaymentMethodsMapper.map.
        return PaymentMethodsMapper.map(paymentOptions, null)
    }
}
