/*
 * Maps an on-hold payment method DTO to the domain Free method, keeping only the on-hold option
 * id.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Always mapped to [AvailablePaymentMethods.PaymentMethod.Free]
 */
internal class OnHoldPaymentMethodDTO(
    type: String,
    val onholdOptionId: String,
    description: String?
) : PaymentMethodDTO(type, description), DomainMappeable<AvailablePaymentMethods.PaymentMethod.Free> {
    /**
     * The type and description are dropped here, so only onholdOptionId reaches the domain object.
     */
    override fun toDomain(): AvailablePaymentMethods.PaymentMethod.Free {
        return AvailablePaymentMethods.PaymentMethod.Free(onholdOptionId)
    }
}
