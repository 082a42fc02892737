/*
 * Response that returns a payment context id together with any warnings.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

import com.quanorex.android.data.core.dto.shared.common.WarningDTO

data class PaymentContextResponseDTO(
        val contextId: String?,
        val warnings: List<WarningDTO>?,
)
