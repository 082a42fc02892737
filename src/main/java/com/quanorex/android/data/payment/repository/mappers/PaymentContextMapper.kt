/*
 * Merges a payment context response and its detail response into a single PaymentContextResult.
 */
package com.quanorex.android.data.payment.repository.mappers

import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextDetailResponseDTO
import com.quanorex.android.data.payment.dto.paymentcontext.PaymentContextResponseDTO
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.payment.entities.PaymentContextResult

object PaymentContextMapper {

    /**
     * The context id and warnings come from the first argument, and the currency and total from
     * the second. Null fields become an empty string or 0.0, and a null warnings list yields no
     * warnings.
     */
    fun toDomain(paymentContext: PaymentContextResponseDTO,
                 paymentContextDTO: PaymentContextDetailResponseDTO): PaymentContextResult = PaymentContextResult(
        contextId = paymentContext.contextId ?: "",
        warnings = paymentContext.warnings.orEmpty().map { Warning.Generic(it.code ?: "", it.description ?: "") },
        currencyCode = paymentContextDTO.paymentContext?.order?.currency?.code ?: "",
        total = paymentContextDTO.paymentContext?.order?.total?.value ?: 0.0)
}
