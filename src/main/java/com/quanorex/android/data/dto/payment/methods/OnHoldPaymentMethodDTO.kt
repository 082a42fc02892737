/*
 * Converts an on-hold payment method into the domain Free method, passing on only the on-hold
 * option id; type and description are dropped.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods

class OnHoldPaymentMethodDTO(
    type: String,
    val onholdOptionId: String,
    description: String?
) : PaymentMethodDTO(type, description),
    DomainMappeable<AvailablePaymentMethods.PaymentMethod.Free> {

    override fun toDomain() = AvailablePaymentMethods.PaymentMethod.Free(
        onHoldOptionId = onholdOptionId
    )
}
