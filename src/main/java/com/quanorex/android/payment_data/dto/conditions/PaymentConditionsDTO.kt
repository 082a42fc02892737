/*
 * Holds payment conditions and available payment method codes; only the conditions are mapped into
 * the PaymentConditions domain object.
 */
package com.quanorex.android.payment_data.dto.conditions

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.core.DomainMappeable

data class PaymentConditionsDTO(
    val conditions: List<PaymentConditionDTO>?,
    val availablePaymentMethods: List<AvailablePaymentMethodDTO> = emptyList(),
) : DomainMappeable<PaymentConditions> {

    data class AvailablePaymentMethodDTO(
        val paymentMethodCode: String?,
    )

    override fun toDomain() =
        PaymentConditions(
            conditions?.toDomain() ?: emptyList(),
        )
}
