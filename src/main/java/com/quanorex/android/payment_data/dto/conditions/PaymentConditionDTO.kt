/*
 * Carries a payment condition's code and message and maps them to the PaymentCondition domain
 * type.
 */
package com.quanorex.android.payment_data.dto.conditions

import com.quanorex.android.domain.common.entities.payment.conditions.PaymentCondition
import com.quanorex.android.domain.core.DomainMappeable

data class PaymentConditionDTO(
    val code: String?,
    val message: String?,
) : DomainMappeable<PaymentCondition> {

    /**
     * A null code or message becomes an empty string, so the domain object never holds null.
     */
    override fun toDomain() =
        PaymentCondition(
            code ?: "",
            message ?: "",
        )
}
